package com.android.lib2;

import android.app.Application;

import com.zenmetor.tools.helper.KKActivityStack;

/**
 * The application object and the renter server's address, for the framework's parts.
 */
public class App {

    /**
     * A system property that, when given, overrides the host the application sets.
     */
    public static final String HOST_PROPERTY = "renter.host";

    private static Application mApplication;
    private static String mHost;

    public static void init(Application application, KKActivityStack stack) {
        mApplication = application;
        // From here on the stack sees every activity's lifecycle.
        application.registerActivityLifecycleCallbacks(stack);
    }

    public static Application getInstant() {
        return mApplication;
    }

    public static void setHost(String host) {
        // A set renter.host system property wins over the host passed in; without it, the given
        // host is kept.
        mHost = System.getProperty(HOST_PROPERTY, host);
    }

    public static String getHost() {
        return mHost;
    }
}

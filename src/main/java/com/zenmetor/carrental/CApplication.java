/*
 * Initialises the app's shared services once per process. It records itself as the global
 * instance, configures the network library's host and token interceptor, and starts push
 * registration. It then enables the component framework with verbose logging and installs logging
 * and an RxJava error handler.
 */
package com.zenmetor.carrental;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.android.lib2.App;
import com.billy.cc.core.component.CC;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.alipush.PushUtil;
import com.zenmetor.carrental.reset.intercept.TokenInterceptor;
import com.zenmetor.tools.helper.KKActivityStack;

import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public class CApplication extends Application {

    private static CApplication mInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static CApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        App.init(this, KKActivityStack.getStack());
        App.setHost(BuildConfig.host);
        //token拦截
        ResetProvider.provideOkHttpClient(new TokenInterceptor());

        //推送初始化
        PushUtil.initCloudChannel(this);
        //组件化
        CC.init(this);
        CC.enableVerboseLog(true);
        Timber.plant(new Timber.DebugTree());
        // RxJava errors that cannot be delivered are logged here instead of being rethrown, which
        // would otherwise crash the process.
        RxJavaPlugins.setErrorHandler(Timber::e);
    }

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // MultiDex must be installed before classes from secondary dex files load on pre-5.0
        // devices, so it runs here, ahead of onCreate.
        MultiDex.install(this);
    }
}

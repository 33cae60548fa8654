/*
 * Keeps one shared list of activities: onActivityCreated appends to it, onActivityDestroyed
 * removes from it, and top returns its last entry. The list only fills once this instance is
 * registered as the application's lifecycle callbacks; until then, top returns null.
 */
package com.zenmetor.tools.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The activities that are started and not yet destroyed, newest last; kept through the
 * application's activity-lifecycle callbacks.
 */
public class KKActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final KKActivityStack STACK = new KKActivityStack();

    private final LinkedList<Activity> activities = new LinkedList<>();

    public static KKActivityStack getStack() {
        // getStack and build return the same single instance.
        return STACK;
    }

    public static KKActivityStack build() {
        return STACK;
    }

    public Activity top() {
        // Returns the last created activity that is still alive, which is not necessarily the one
        // in front. An older activity brought forward again stays lower in the list.
        return activities.isEmpty() ? null : activities.getLast();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

/*
 * Static helpers for showing toasts, building bundle keys, starting activities and finishing with
 * an exit animation. Toasts go through show, which does its work on the main thread and may reuse
 * one cached Toast. The jump methods start an Activity either from a given Context or from the
 * Activity returned by KKActivityStack.build().top(). They do nothing when the class or the
 * context is null.
 */
package com.zenmetor.tools.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.android.lib2.App;
import com.zenmetor.tools.R;
import com.zenmetor.tools.helper.KKActivityStack;

public class UI {

    public enum ExistDirection {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
    }

    /**
     * A shared Toast that getToast creates lazily with the App.getInstant() instance; it is reused
     * when show is asked to reuse.
     */
    private static Toast toast;

    private static Toast getToast() {
        if (toast == null) {
            toast = Toast.makeText(App.getInstant(), "", Toast.LENGTH_LONG);
        }
        return toast;
    }

    /**
     * 统一的Toast实现
     * 只在UI线程弹出
     */
    public static void show(final String text, final boolean reuseToast) {
        // Runs at once on the main thread, else posts there, as an Activity's runOnUiThread does;
        // it needs no Activity on the stack.
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (reuseToast) {
                    // The cached Toast is reused only up to API 26 (O); on newer releases a fresh
                    // Toast is made each time, even when reuse is requested.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                        getToast().setText(text);
                        getToast().show();
                    } else {
                        Toast.makeText(App.getInstant(), text, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(App.getInstant(), text, Toast.LENGTH_LONG).show();
                }
            }
        };
        // Runs inline when already on the main looper, so the toast is queued before show returns;
        // calls from other threads are posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(String text) {
        show(text, true);
    }

    public static String getBundleKey(Class<?> clazz1, Class<?> clazz2) {
        if (clazz1 == null || clazz2 == null)
            throw new NullPointerException("bundleKey class params is null");
        // Concatenates the two class names in argument order, hashes the result and returns the
        // hash as a decimal string; swapping the classes changes the concatenated input.
        return "" + (clazz1.getName() + clazz2.getName()).hashCode();
    }

    public static void jump(Context content, Class<?> cls) {
        if (cls == null || content == null) return;
        Intent it = new Intent(content, cls);
        content.startActivity(it);
    }

    public static void jump(Class<?> cls) {
        // Starts from whichever Activity KKActivityStack reports as top; when that is null, no
        // Activity is started.
        Activity content = KKActivityStack.build().top();
        if (cls == null || content == null) return;
        Intent it = new Intent(content, cls);
        content.startActivity(it);
    }

    public static void jumpWithArgs(Class<?> cls, Bundle paramsArgs) {
        Activity content = KKActivityStack.build().top();
        if (cls == null || content == null) return;
        Intent it = new Intent(content, cls);
        if (paramsArgs != null) {
            it.putExtras(paramsArgs);
        }
        content.startActivity(it);
    }

    public static void jumpWithArgs(Context content, Class<?> cls, Bundle paramsArgs) {
        if (cls == null || content == null) return;
        Intent it = new Intent(content, cls);
        if (paramsArgs != null) {
            it.putExtras(paramsArgs);
        }
        content.startActivity(it);
    }

    /**
     * The slide-down exit animation is applied only for BOTTOM; any other direction, including
     * null, keeps the system's default transition.
     */
    public static void finish(@NonNull Activity activity, ExistDirection direction) {
        activity.finish();
        if (direction == ExistDirection.BOTTOM) {
            activity.overridePendingTransition(R.anim.exit_none, R.anim.activity_translate_bottom_exit);
        }
    }

}

package com.zenmetor.carrental.reset.provider;

import com.zenmetor.tools.helper.KKActivityStack;
import com.zenmetor.tools.widgets.UI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Server calls of the CC components, which have no view: the result is handed on the main thread
 * and a failure shows its message as a toast.
 */
public class BaseProvider {

    /**
     * Runs the call on an io thread and onNext on the main thread; the subscription is not
     * returned, so callers cannot cancel it.
     */
    protected <T> void makeRestCall(Observable<T> observable, Consumer<T> onNext) {
        // An exception without a message, such as a bare NullPointerException, shows its
        // toString() instead.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> UI.show(e.getMessage() != null ? e.getMessage() : e.toString()));
    }

    /**
     * Finishes the activity on top (the screen that made the call).
     */
    protected void topActivityFinish() {
        // Requires an activity on the stack: top() returns null when none is tracked.
        KKActivityStack.build().top().finish();
    }
}

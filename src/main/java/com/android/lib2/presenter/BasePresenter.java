package com.android.lib2.presenter;

import android.os.Handler;
import android.os.Looper;

import com.android.lib2.ui.base.mvp.BaseMvp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen's presenter: created once, its view attached while the screen is started. Actions for
 * the view run on the main thread and wait while no view is attached.
 */
public class BasePresenter<V extends BaseMvp.FAView> implements BaseMvp.FAPresenter {

    public interface ViewAction<V> {
        void call(V view);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ViewAction<V>> pending = new ArrayList<>();
    private boolean created;
    private V view;

    public final void create() {
        // create may be called any number of times; onCreate runs only on the first call.
        if (!created) {
            created = true;
            onCreate();
        }
    }

    protected void onCreate() {
    }

    public final void attachView(V view) {
        this.view = view;
        onAttachView(view);
        // The list is copied and cleared first, so an action that queues another during replay
        // does not change the list being iterated.
        List<ViewAction<V>> actions = new ArrayList<>(pending);
        pending.clear();
        for (ViewAction<V> action : actions) {
            sendToView(action);
        }
    }

    protected void onAttachView(V view) {
    }

    public final void detachView() {
        view = null;
    }

    public void sendToView(ViewAction<V> action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the call re-enters on the main thread, so the view is called and
            // pending is filled only there.
            mainHandler.post(() -> sendToView(action));
        } else if (view == null) {
            // With no view attached, actions are kept in order until the next attachView.
            pending.add(action);
        } else {
            action.call(view);
        }
    }

    /**
     * Subscribes off the main thread and hands the result on the main thread; a failure hides the
     * progress and shows its message through the view.
     */
    public <T> void makeRestCall(Observable<T> observable, Consumer<T> onNext) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> sendToView(v -> {
                    v.hideProgress();
                    // Some errors carry no message; toString at least gives the exception class.
                    v.showErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                }));
    }
}

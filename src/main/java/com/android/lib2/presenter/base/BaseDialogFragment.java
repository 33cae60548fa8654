/*
 * onCreate makes the presenter before any view exists, onCreateView inflates and binds the layout,
 * and onViewCreated then calls the subclass hook. The presenter is attached in onStart and
 * detached in onStop, so view actions sent while the dialog is stopped wait in BasePresenter and
 * run on the next onStart.
 */
package com.android.lib2.presenter.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.tools.widgets.UI;

import butterknife.ButterKnife;

/**
 * A dialog fragment screen: fragmentLayout() bound with ButterKnife, then onFragmentCreated;
 * its presenter made once and attached while the dialog is started.
 */
public abstract class BaseDialogFragment<V extends BaseMvp.FAView, P extends BasePresenter<V>> extends DialogFragment
        implements BaseMvp.FAView {

    /**
     * Null until onCreate; getPresenter returns null before that.
     */
    private P presenter;

    protected abstract int fragmentLayout();

    protected abstract void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState);

    @NonNull
    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
        // create() runs the presenter's onCreate only the first time for that presenter object.
        presenter.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        // After binding, the bound fields can be used from onFragmentCreated on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragmentCreated(view, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        super.onStart();
        // The unchecked cast holds only if the subclass implements V; attaching also runs the
        // actions queued while detached.
        presenter.attachView((V) this);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop makes later view actions queue instead of reaching a
        // stopped dialog.
        presenter.detachView();
        super.onStop();
    }

    /**
     * Both progress calls do nothing here; a subclass overrides them to show progress.
     */
    @Override
    public void showBlockingProgress(int resId) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMessage(@NonNull String msg) {
        UI.show(msg);
    }
}

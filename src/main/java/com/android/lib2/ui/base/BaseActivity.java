package com.android.lib2.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.tools.widgets.UI;

import butterknife.ButterKnife;

/**
 * A screen: its layout bound with ButterKnife, its presenter made once and attached while the
 * screen is started. Messages show as a toast; progress calls do nothing unless overridden.
 */
public abstract class BaseActivity<V extends BaseMvp.FAView, P extends BasePresenter<V>>
        extends AppCompatActivity implements BaseMvp.FAView {

    private P presenter;

    protected abstract int layout();

    @NonNull
    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        // Binding comes after setContentView, since the views are looked up in the content set
        // just above.
        ButterKnife.bind(this);
        presenter = providePresenter();
        presenter.create();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached once started. Actions sent while stopped wait in the presenter
        // until this point.
        presenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        // The view is detached before super.onStop; actions sent while stopped queue until
        // onStart.
        presenter.detachView();
        super.onStop();
    }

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

package com.android.lib2.ui.base.mvp;

import android.support.annotation.NonNull;

import net.grandcentrix.thirtyinch.TiView;

/**
 * The view calls every presenter can make, and the presenter side of the contract.
 */
public interface BaseMvp {

    interface FAView extends TiView {

        void showBlockingProgress(int resId);

        void hideProgress();

        /**
         * msg is never null; presenters fall back to the exception's text.
         */
        void showErrorMessage(@NonNull String msg);
    }

    interface FAPresenter {
    }
}

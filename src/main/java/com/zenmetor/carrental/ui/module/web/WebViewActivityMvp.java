/*
 * Empty view and presenter contracts that tie the web activity to its presenter.
 */
package com.zenmetor.carrental.ui.module.web;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface WebViewActivityMvp {
    interface View extends BaseMvp.FAView {
    }
    interface Presenter extends BaseMvp.FAPresenter {
    }
}

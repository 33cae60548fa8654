/*
 * Empty view and presenter contracts for the payment result screen, beyond the base MVP types.
 */
package com.zenmetor.carrental.ui.module.pay.result;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface PayResultActivityMvp {

    interface View extends BaseMvp.FAView {

    }

    interface Presenter extends BaseMvp.FAPresenter {

    }
}

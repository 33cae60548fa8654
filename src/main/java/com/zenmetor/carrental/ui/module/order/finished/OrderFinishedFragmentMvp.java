/*
 * Declares empty view and presenter contracts tying the finished-order screen to BaseMvp.
 */
package com.zenmetor.carrental.ui.module.order.finished;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface OrderFinishedFragmentMvp {
    interface View extends BaseMvp.FAView {
    }

    interface Presenter extends BaseMvp.FAPresenter {
    }
}

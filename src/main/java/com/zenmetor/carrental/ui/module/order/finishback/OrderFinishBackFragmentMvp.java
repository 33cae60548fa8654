/*
 * Declares empty view and presenter contracts that tie the finish-back screen to BaseMvp.
 */
package com.zenmetor.carrental.ui.module.order.finishback;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface OrderFinishBackFragmentMvp {
    interface View extends BaseMvp.FAView {
    }
    interface Presenter extends BaseMvp.FAPresenter {
    }
}

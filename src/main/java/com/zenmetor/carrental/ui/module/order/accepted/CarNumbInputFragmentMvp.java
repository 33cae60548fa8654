/*
 * Declares the empty view and presenter contracts for the plate-input dialog.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface CarNumbInputFragmentMvp {
    interface View extends BaseMvp.FAView {

    }

    interface Presenter extends BaseMvp.FAPresenter {
    }
}

/*
 * Declares empty view and presenter contracts for the canceled-order fragment.
 */
package com.zenmetor.carrental.ui.module.order.canceled;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface OrderCanceledFragmentMvp {
    interface View extends BaseMvp.FAView{}
    interface Presenter extends BaseMvp.FAPresenter{}
}

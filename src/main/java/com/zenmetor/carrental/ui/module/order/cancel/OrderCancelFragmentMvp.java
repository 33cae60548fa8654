/*
 * Declares empty view and presenter contracts for the cancel-reason fragment.
 */
package com.zenmetor.carrental.ui.module.order.cancel;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface OrderCancelFragmentMvp {
    interface View extends BaseMvp.FAView{}
    interface Presenter extends BaseMvp.FAPresenter{}
}

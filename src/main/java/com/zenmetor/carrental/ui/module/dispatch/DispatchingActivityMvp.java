/*
 * Contract for the dispatching screen. The view adds only the cancel-result callback, and the
 * presenter interface adds nothing.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.CommonModel;

interface DispatchingActivityMvp {
    interface View extends BaseMvp.FAView{
        void onCancelOrderSuccess(CommonModel model);
    }
    interface Presenter extends BaseMvp.FAPresenter{
    }
}

/*
 * Contract for the cancel-reason screen. The view takes the fragment's chosen reason and the
 * server's cancel result, and the presenter adds no methods of its own.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.CommonModel;

public interface CancelReasonActivityMvp {
    interface View extends BaseMvp.FAView{
        void onCancelOrderSuccess(CommonModel model);
        void onClickCancelBt(String reason);
    }
    interface Presenter extends BaseMvp.FAPresenter{
    }
}

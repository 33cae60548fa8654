/*
 * Contract for the payment screen: the view receives fetched pay parameters and the confirmation
 * that a result was recorded; onPayInfoResult is the presenter's entry point for the server reply.
 */
package com.zenmetor.carrental.ui.module.pay.method;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.PayMethodInfoModel;

interface PaymentMethodActivityMvp {
    interface View extends BaseMvp.FAView {
        void onPayInfoSuccess(PayMethodInfoModel model);

        void onFeedbackSuccess();
    }

    interface Presenter extends BaseMvp.FAPresenter {

        void onPayInfoResult(PayMethodInfoModel model);
    }
}

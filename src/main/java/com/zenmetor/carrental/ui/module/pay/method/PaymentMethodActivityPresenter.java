/*
 * Makes the two server calls of the payment screen: requesting pay parameters for an order and
 * reporting a completed Alipay trade. Each call shows blocking progress first and hides it when
 * the reply arrives, then forwards the outcome to the view through sendToView.
 */
package com.zenmetor.carrental.ui.module.pay.method;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.PayMethodInfoModel;
import com.zenmetor.carrental.reset.request.PostPayInfoRequest;
import com.zenmetor.carrental.reset.request.PostPayResultRequest;

public class PaymentMethodActivityPresenter extends BasePresenter<PaymentMethodActivityMvp.View> implements PaymentMethodActivityMvp.Presenter {

    /**
     * The pay type is copied onto the reply so the view can tell which SDK to start; couponId may
     * be null.
     */
    public void getPayInfo(String orderNo, String couponId, String payType) {
        sendToView(v -> v.showBlockingProgress(0));
        PostPayInfoRequest infoRequest = new PostPayInfoRequest();
        infoRequest.setOrderNo(orderNo);
        infoRequest.setCouponId(couponId);
        infoRequest.setPayChannel(payType);
        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost()).create(GistService.class).getPayInfo(infoRequest),
                model -> {
                    model.setPayType(payType);
                    onPayInfoResult(model);
                }
        );
    }

    @Override
    public void onPayInfoResult(PayMethodInfoModel model) {
        // Progress is hidden before either outcome; a reply not marked successful shows its msg
        // instead.
        sendToView(v -> v.hideProgress());
        if (model.isSuccess())
            sendToView(v -> v.onPayInfoSuccess(model));
        else
            sendToView(v -> v.showErrorMessage(model.getMsg()));
    }


    public void feedbackResult(String payId, String tradeNo) {
        sendToView(v -> v.showBlockingProgress(0));
        PostPayResultRequest resultRequest = new PostPayResultRequest();
        resultRequest.setTradeNo(tradeNo);
        resultRequest.setPayId(payId);
        // Any reply reaching this callback counts as recorded: progress is hidden and
        // onFeedbackSuccess opens the result screen.
        makeRestCall(ResetProvider.provideRetrofit(App.getHost()).create(GistService.class).postPayResult(resultRequest),
                model -> {
                    sendToView(v -> v.hideProgress());
                    sendToView(v -> v.onFeedbackSuccess());
                }
        );

    }
}

/*
 * Cancels a pending payment for an order on the server and shows a blocking progress on the view
 * while the request runs.
 */
package com.zenmetor.carrental.ui.module.pay;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.AliPayModel;
import com.zenmetor.carrental.reset.request.PostCancelPayRequest;

public class PayAmountActivityPresenter
  extends BasePresenter<PayAmountActivityMvp.View>
  implements PayAmountActivityMvp.Presenter{

    public void cancelPay(String orderNo, AliPayModel unfinishedPay){
        // Nothing is sent and no progress is shown when there is no pending payment or the order
        // number is empty.
        if (unfinishedPay == null || TextTool.isEmpty(orderNo)) return;
        sendToView(v -> v.showBlockingProgress(0) ); /* 正在提交 */
        PostCancelPayRequest request = new PostCancelPayRequest();
        request.setOrderNo(orderNo);
        request.setPayId(unfinishedPay.getPayId());
        // The progress is hidden by the response handler given to makeRestCall, once the cancel
        // request has answered.
        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                        .postCancelPay(request),
                response -> sendToView(v -> v.hideProgress()));
    }
}

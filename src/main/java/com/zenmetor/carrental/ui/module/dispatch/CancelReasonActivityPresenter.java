/*
 * Sends an order cancellation with its reason and reports back to the view. postCancelOrder builds
 * a CancelOrderRequest and shows the blocking dialog. When the response arrives, it hides the
 * dialog, shows the server message and passes the model on.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.support.annotation.NonNull;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.request.CancelOrderRequest;

public class CancelReasonActivityPresenter extends BasePresenter<CancelReasonActivityMvp.View> implements CancelReasonActivityMvp.Presenter{
    public void postCancelOrder(@NonNull String orderNo, @NonNull String reason) {
        CancelOrderRequest request = new CancelOrderRequest();
        request.setOrderNo(orderNo);
        request.setReason(reason);
        sendToView(viewMvp -> viewMvp.showBlockingProgress(0));
        // that lets the response lambda refer to this presenter.
        CancelReasonActivityPresenter that = this;
        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class).postCancelOrder(request),
                model -> {
                    // The view receives three calls in order: close the dialog, show the message
                    // for success and failure alike, then decide whether to finish.
                    that.sendToView(viewMvp -> viewMvp.hideProgress());
                    that.sendToView(viewMvp -> viewMvp.showErrorMessage(model.getMsg()));
                    that.sendToView(viewMvp -> viewMvp.onCancelOrderSuccess(model));
                }
        );
    }
}

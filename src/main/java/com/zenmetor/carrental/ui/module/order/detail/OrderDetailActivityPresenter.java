/*
 * Fetches one order's detail through Retrofit and routes the outcome to the view. A blocking
 * progress dialog is shown before the call and hidden when the result arrives. The view then gets
 * either the model or a null-response notice.
 */
package com.zenmetor.carrental.ui.module.order.detail;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.OrderDetailModel;

public class OrderDetailActivityPresenter extends BasePresenter<OrderDetailActivityMvp.View> implements OrderDetailActivityMvp.Presenter {
    public void getOrderDetail(String orderNo) {
        sendToView((res) -> res.showBlockingProgress(0));
        makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .getOrderDetail(orderNo),
                this::onOrderResult
        );
    }

    @Override
    public void onOrderResult(OrderDetailModel model) {
        // Progress is hidden first, so the dialog is closed whichever callback follows.
        sendToView(BaseMvp.FAView::hideProgress);
        //请求成功但数据为空
        if (model == null || model.getData() == null) {
            sendToView((res) -> res.onGetNullResponse());
        } else {
            sendToView((res) -> res.onGetOrderSuccess(model));
        }

    }
}

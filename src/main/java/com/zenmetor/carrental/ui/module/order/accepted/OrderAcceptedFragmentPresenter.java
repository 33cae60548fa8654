/*
 * Runs the screen's two network calls: one fetches the rental platforms, the other posts the
 * chosen platform and plate for an order. Each call shows a blocking progress and builds a
 * GistService on the App.getHost() base URL. It then hands the reply to a callback that hides the
 * progress and forwards the result to the view through sendToView.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import android.support.annotation.NonNull;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.CarPlatformModel;
import com.zenmetor.carrental.reset.request.PostAcceptedCarInfoRequest;

import retrofit2.Retrofit;

public class OrderAcceptedFragmentPresenter extends BasePresenter<OrderAcceptedFragmentMvp.View> implements
        OrderAcceptedFragmentMvp.Presenter {

    public void getPlatformInfo() {
        sendToView(view -> view.showBlockingProgress(0));
        Retrofit retrofit = ResetProvider.provideRetrofit(App.getHost());
        GistService service = retrofit.create(GistService.class);
        // makeRestCall passes the reply to onGetPlatformResult, which has to hide the progress
        // shown above.
        makeRestCall(service.getPlatformInfo(), this::onGetPlatformResult);
    }

    @Override
    public void onGetPlatformResult(CarPlatformModel platformModel) {
        // The progress is hidden before either outcome, so neither branch leaves the wait dialog
        // up.
        sendToView(view -> view.hideProgress());
        // A null reply, a null data list and an empty list end in an error message instead of
        // opening the sheet.
        if (null == platformModel || null == platformModel.getData() || platformModel.getData().isEmpty()) {
            String msg = "暂无租用平台信息";
            if (null != platformModel && null != platformModel.getData() && !platformModel.getData().isEmpty()) {
                msg = platformModel.getMsg();
            }
            String finalMsg = msg;
            sendToView(view -> view.showErrorMessage(finalMsg));
            return;
        }
        sendToView(view -> view.onGetCarPlatformSuccess(platformModel));
    }

    public void postAcceptedCarInfo(@NonNull PostAcceptedCarInfoRequest request) {
        sendToView(view -> view.showBlockingProgress(0));
        Retrofit retrofit = ResetProvider.provideRetrofit(App.getHost());
        GistService service = retrofit.create(GistService.class);
        makeRestCall(service.postCarAcceptedInfo(request), commonModel -> {
            // The reply is forwarded as it is, without checking its status; the view only shows
            // its message.
            sendToView(view -> view.hideProgress());
            sendToView(view -> view.onConfirmAcceptedCarInfo(commonModel));
        });
    }
}

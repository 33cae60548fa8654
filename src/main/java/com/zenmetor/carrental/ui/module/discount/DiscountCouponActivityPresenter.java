/*
 * Loads the coupon list for the coupon screen. getCouponList shows the blocking dialog and starts
 * a REST call. makeRestCall routes the parsed response to onGetCouponListResult, which hides the
 * dialog and hands the data list to the view.
 */
package com.zenmetor.carrental.ui.module.discount;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.DiscountCouponModel;

public class DiscountCouponActivityPresenter extends BasePresenter<DiscountCouponActivityMvp.View> implements DiscountCouponActivityMvp.Presenter {
    public void getCouponList() {
        sendToView(viewMvp -> viewMvp.showBlockingProgress(0));
        // The argument "0" is sent unchanged. The service interface is created from the current
        // host on each call.
        makeRestCall(ResetProvider.provideRetrofit(App.getHost()).create(GistService.class).getCouponList("0"), this::onGetCouponListResult);
    }

    @Override
    public void onGetCouponListResult(DiscountCouponModel discountCouponModel) {
        // hideProgress is sent before the list so the dialog closes first. The view calls isEmpty
        // on getData(), so that value must not be null.
        sendToView(BaseMvp.FAView::hideProgress);
        sendToView(viewMvp -> viewMvp.onGetCouponListSuccess(discountCouponModel.getData()));
    }
}

/*
 * Fetches the coupon list for the account screen and passes it to the view. A blocking progress is
 * shown before the request and hidden on the result path.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.DiscountCouponModel;

public class AcountActivityPresenter extends BasePresenter<AcountActivityMvp.View> implements AcountActivityMvp.Presenter {

    public void getCouponList() {
        sendToView(v -> v.showBlockingProgress(0));
        GistService service = ResetProvider.provideRetrofit(App.getHost()).create(GistService.class);
        // makeRestCall runs the request and hands the response model to onGetCouponListResult.
        makeRestCall(service.getCouponList("0"), this::onGetCouponListResult);
    }

    @Override
    public void onGetCouponListResult(DiscountCouponModel discountModel) {
        // Progress is hidden before the list reaches the view.
        sendToView(BaseMvp.FAView::hideProgress);
        sendToView(v -> v.onGetCouponListSuccess(discountModel.getData()));
    }
}

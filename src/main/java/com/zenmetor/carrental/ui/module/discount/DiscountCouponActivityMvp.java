/*
 * Contract between the coupon screen and its presenter. The view receives list results, pull
 * requests and item clicks, and the presenter receives the network model. The two
 * @CallOnMainThread methods touch views, so ThirtyInch delivers them on the main thread.
 */
package com.zenmetor.carrental.ui.module.discount;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.reset.model.DiscountCouponModel;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface DiscountCouponActivityMvp {
    interface View extends BaseMvp.FAView{
        @CallOnMainThread
        void onGetCouponListSuccess(List<CouponItemBean> list);
        void pullList(boolean loadMore);
        @CallOnMainThread
        void onListItemClick(CouponItemBean bean);
    }
    interface Presenter extends BaseMvp.FAPresenter{
        /**
         * Receives the whole response model, whose data list the presenter passes on to the view.
         */
        void onGetCouponListResult(DiscountCouponModel discountCouponModel);
    }
}

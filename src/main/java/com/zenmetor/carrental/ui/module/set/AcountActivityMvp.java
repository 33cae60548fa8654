/*
 * Contracts for the account screen: the presenter receives the coupon response model and hands its
 * coupon list to the view.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.reset.model.DiscountCouponModel;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

interface AcountActivityMvp {

    interface View extends BaseMvp.FAView {

        /**
         * ThirtyInch delivers this call on the main thread.
         */
        @CallOnMainThread
        void onGetCouponListSuccess(List<CouponItemBean> coupons);
    }

    interface Presenter extends BaseMvp.FAPresenter {

        void onGetCouponListResult(DiscountCouponModel discountModel);
    }
}

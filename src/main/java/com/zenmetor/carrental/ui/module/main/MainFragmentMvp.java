/*
 * Declares the contracts between the home map fragment and its presenter. The View receives driver
 * results, dispatch-order state, a location to move to and the outcome of posting an order, while
 * the Presenter side exposes hooks taking the same response types.
 */
package com.zenmetor.carrental.ui.module.main;

import com.amap.api.location.AMapLocation;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.GetDirverModel;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import retrofit2.Response;

interface MainFragmentMvp {


    interface View extends BaseMvp.FAView {
        @CallOnMainThread
        public void onGetDriversSuccess(GetDirverModel s);

        void onGetDispatchingOrderSuccess(boolean success, DisPatchingOrderModel processModel);
        public void moveMap(AMapLocation aMapLocation);

        void onPostDeliverOrderSuccess(Response<Void> voidResponse);
    }

    interface Presenter extends BaseMvp.FAPresenter {
        void onGetNearbyByDriver(GetDirverModel s);

        void onDispatchingOrderResponse(DisPatchingOrderModel processModel);

        void onPostDeliverOrderResult(Response<Void> result);
    }


}

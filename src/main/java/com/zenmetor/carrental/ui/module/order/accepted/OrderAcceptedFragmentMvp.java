/*
 * Declares the contract between the accepted-order screen and its presenter; the two view
 * callbacks carry the fetched platforms and the submit reply.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.CarPlatformModel;
import com.zenmetor.carrental.reset.model.CommonModel;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

interface OrderAcceptedFragmentMvp {
    interface View extends BaseMvp.FAView {
        /**
         * Marked to run on the main thread, because the presenter calls these from its network
         * callbacks.
         */
        @CallOnMainThread
        void onGetCarPlatformSuccess(CarPlatformModel platformModel);

        @CallOnMainThread
        void onConfirmAcceptedCarInfo(CommonModel commonModel);
    }

    interface Presenter extends BaseMvp.FAPresenter {
        void onGetPlatformResult(CarPlatformModel platformModel);
    }
}

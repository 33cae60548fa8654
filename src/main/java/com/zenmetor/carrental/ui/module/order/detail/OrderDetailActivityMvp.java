/*
 * Declares the contract between the order detail screen and its presenter. The view receives
 * either the loaded detail or a notice that the response held no usable data, and the presenter
 * receives the raw result of the request.
 */
package com.zenmetor.carrental.ui.module.order.detail;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.OrderDetailModel;

interface OrderDetailActivityMvp {

    interface View extends BaseMvp.FAView {

        /**
         * 得到订单详情
         *
         * @param model
         */
        void onGetOrderSuccess(OrderDetailModel model);

        /**
         * 请求成功 但是数据有异常
         */
        void onGetNullResponse();
    }


    interface Presenter extends BaseMvp.FAPresenter {

        /**
         * 得到订单详情的回调
         *
         * @param model
         */
        void onOrderResult(OrderDetailModel model);
    }
}

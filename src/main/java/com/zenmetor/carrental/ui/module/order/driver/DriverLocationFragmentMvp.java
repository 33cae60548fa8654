/*
 * Declares the contract for the driver-location screen, in the same shape as the order detail
 * contract. The presenter hands the view each fetched order detail, or a notice that the response
 * carried no usable data.
 */
package com.zenmetor.carrental.ui.module.order.driver;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.OrderDetailModel;

interface DriverLocationFragmentMvp {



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

/*
 * Contract between the order presenter and OrderActivity. The view requests pages with pullList
 * and receives list results, item taps and dispatch lookups, while the presenter receives each
 * loaded page in onOrderListResult before it is forwarded.
 */
package com.zenmetor.carrental.ui.module.order;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.bean.OrderItemBean;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.OrderModel;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

interface OrderActivityMvp {

    interface Presenter extends BaseMvp.FAPresenter{

        /**
         * Called with each loaded page so paging state is updated before the view sees it.
         */
        void onOrderListResult( OrderModel orderModel );

    }

    interface View extends BaseMvp.FAView{

        void pullList( boolean fresh );

        /**
         * The main-thread annotations mark callbacks that update views or start screens.
         */
        @CallOnMainThread
        void onPullListSuccess(OrderModel orderModel);

        @CallOnMainThread
        void onListItemClick( OrderItemBean orderItemBean );

        @CallOnMainThread
        void onDispatchingModelSuccess(DisPatchingOrderModel model);

    }

}

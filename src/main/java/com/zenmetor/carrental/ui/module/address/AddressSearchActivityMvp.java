/*
 * Contracts between the address search presenter and its screen. The presenter takes the raw
 * history response. The view fills in history, shows search results, returns a chosen address and
 * runs the search again on pull. ThirtyInch runs the methods marked CallOnMainThread on the main
 * thread.
 */
package com.zenmetor.carrental.ui.module.address;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.bean.PoitSearchItemBean;
import com.zenmetor.carrental.reset.model.GetHistoryAddressModel;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

interface AddressSearchActivityMvp
{
    interface Presenter extends BaseMvp.FAPresenter
    {
        void onGetHistoryAddressResult(GetHistoryAddressModel address);
    }

    interface View extends BaseMvp.FAView
    {
        boolean pullList(boolean isPull);

        @CallOnMainThread
        void onGetMapPoiSearchSuccess(List<PoitSearchItemBean> lists);

        @CallOnMainThread
        void onClickAddress(PostDeliveryOrderRequest address);

        void onGetHistoryAddressSuccess(List<GetHistoryAddressModel.DataBean> datas);
    }

}

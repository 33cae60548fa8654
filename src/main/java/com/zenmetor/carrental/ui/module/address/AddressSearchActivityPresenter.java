/*
 * Drives the data for the address search screen. On attach it creates the paging indicator and
 * requests recent addresses over REST. makeRestCall routes the response to
 * onGetHistoryAddressResult, which hides progress and passes non-null data to the view. A keyword
 * search builds a map POI query and runs it asynchronously, then wraps each returned POI in a
 * PoitSearchItemBean and sends the list to the view.
 */
package com.zenmetor.carrental.ui.module.address;

import android.support.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.bean.PoitSearchItemBean;
import com.zenmetor.carrental.reset.model.GetHistoryAddressModel;
import com.zenmetor.carrental.ui.base.recycler.ListIndicator;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchActivityPresenter extends BasePresenter<AddressSearchActivityMvp.View> implements AddressSearchActivityMvp.Presenter
{

    private static final int PAGE_SIZE = 10;

    /**
     * Created in onAttachView, so getKeyWordSearch must not run before the view is attached.
     */
    ListIndicator indicator;

    @Override
    protected void onAttachView(@NonNull AddressSearchActivityMvp.View view)
    {
        super.onAttachView(view);
        indicator = ListIndicator.build();

        getSearchHistoryAddress();
    }

    public void getKeyWordSearch(boolean isPull, String info)
    {
        PoiSearch.Query query = new PoiSearch.Query(info, "");
        query.setCityLimit(true);
        // The page number is the indicator minus one, so an indicator of 1 asks for page 0.
        query.setPageNum(getCurrentIndex());
        query.setPageSize(PAGE_SIZE);

        PoiSearch poiSearch = new PoiSearch(App.getInstant(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener()
        {
            @Override
            public void onPoiSearched(PoiResult result, int rCode)
            {
                List<PoitSearchItemBean> list = new ArrayList<>();
                // A null result still sends an empty list, so the view still stops its refresh
                // indicator.
                if (result != null)
                {
                    for (PoiItem poiItem : result.getPois())
                    {
                        PoitSearchItemBean bean = new PoitSearchItemBean();
                        bean.setItem(poiItem);
                        list.add(bean);
                    }
                }

                sendToView(v -> v.onGetMapPoiSearchSuccess(list));
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i)
            {

            }
        });

        poiSearch.searchPOIAsyn();
    }

    private int getCurrentIndex()
    {
        return indicator.getIndicatorNumb() - 1;
    }

 /***********************************获取历史地址-start***********************************************************/
    private void getSearchHistoryAddress()
    {

        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost()).create(GistService.class).getHistoryAddr(), this::onGetHistoryAddressResult);

    }

    @Override
    public void onGetHistoryAddressResult(GetHistoryAddressModel value)
    {
        // Progress is hidden even when the response or its data is null. In that case the history
        // views stay as they were.
        sendToView(v -> v.hideProgress());

        if (value != null && value.getData() != null)
        {
            sendToView(v -> v.onGetHistoryAddressSuccess(value.getData()));
        }
    }

 /***********************************获取历史地址-end***********************************************************/
}

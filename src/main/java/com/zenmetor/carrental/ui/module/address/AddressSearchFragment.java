/*
 * Shows map search results as a vertical list inside the address search screen and reports the
 * user's choice back to it. On attach it treats the host as the screen's view contract. A tapped
 * row becomes an address built from its POI's longitude, latitude and title, and is handed to
 * onClickAddress. Pull to refresh asks the host to search again, while loading more is turned off.
 */
package com.zenmetor.carrental.ui.module.address;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenmetor.carrental.reset.bean.PoitSearchItemBean;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;
import com.zenmetor.carrental.ui.base.KKRecyclerFragment;
import com.zenmetor.carrental.ui.base.recycler.KKRecyclerAdapter;
import com.zenmetor.carrental.ui.base.recycler.RecyclerUtils;
import com.zenmetor.carrental.ui.itemview.PoitSearchItemView;

public class AddressSearchFragment extends KKRecyclerFragment
{

    KKRecyclerAdapter mAdapter;

    /**
     * Has the same name as onFragmentCreated's parameter, which is why the click handler writes
     * this.view.
     */
    AddressSearchActivityMvp.View view;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host activity must implement the view contract, otherwise this cast throws.
        view = (AddressSearchActivityMvp.View) context;
    }

    @Override
    public void onFragmentCreated(View view)
    {
        mAdapter = new KKRecyclerAdapter(this);
        RecyclerUtils.initVerticalNoDivider(recyclerView, getContext());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, itemView, position) ->{
            // Assumes every row is a PoitSearchItemView holding a PoitSearchItemBean.
            PoitSearchItemBean bean = (PoitSearchItemBean) ((PoitSearchItemView) itemView).getBean();

            PostDeliveryOrderRequest address = new PostDeliveryOrderRequest();
            address.setLng(bean.getItem().getLatLonPoint().getLongitude());
            address.setLat(bean.getItem().getLatLonPoint().getLatitude());
            address.setAddr(bean.getItem().getTitle());
            this.view.onClickAddress(address);

        });

        refreshLayout.setIsShowLoadingMoreView(false);
    }

    public KKRecyclerAdapter getAdapter()
    {
        return mAdapter;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // Null until onAttach has run.
        if (view != null)
        {
            view.pullList(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        return false;
    }

    public BGARefreshLayout getRefreshLayout()
    {
        return refreshLayout;
    }
}

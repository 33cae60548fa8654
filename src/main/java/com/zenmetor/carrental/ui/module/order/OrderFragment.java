/*
 * Order list fragment that relays refresh and load-more gestures from its BGARefreshLayout to the
 * host activity's pullList, passing true for refresh and false for load-more. onFragmentCreated
 * sets up the adapter, starts the first refresh and forwards item clicks to onListItemClick with
 * the row's bean. The host comes from onAttach, cast to the MVP view.
 */
package com.zenmetor.carrental.ui.module.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenmetor.carrental.reset.bean.OrderItemBean;
import com.zenmetor.carrental.ui.base.KKRecyclerFragment;
import com.zenmetor.carrental.ui.base.recycler.KKRecyclerAdapter;
import com.zenmetor.carrental.ui.base.recycler.RecyclerUtils;
import com.zenmetor.carrental.ui.itemview.OrderItemView;

public class OrderFragment extends KKRecyclerFragment {

    KKRecyclerAdapter mAdapter;
    OrderActivityMvp.View view;

    /**
     * Creates the fragment directly; OrderActivity itself uses the build overload that takes a
     * context and class name.
     */
    public static OrderFragment build( Bundle bundle ){
        OrderFragment fragment = new OrderFragment();
        // A null bundle leaves the arguments unset.
        if( bundle != null ) fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentCreated( View root){
        mAdapter = new KKRecyclerAdapter(this);
        RecyclerUtils.initVerticalNoDivider(recyclerView, getActivity() );
        recyclerView.setAdapter(mAdapter);
        // Beginning a refresh here fires onBGARefreshLayoutBeginRefreshing, which requests the
        // first page.
        refreshLayout.beginRefreshing();

        // The lambda's view parameter shadows the field, so the host is reached through this.view.
        // The clicked row is cast to OrderItemView, so every row must be that type.
        mAdapter.setOnItemClickListener( (adapter, view, position) -> {
            if( this.view != null ){
                OrderItemView orderItemView = (OrderItemView) view;
                this.view.onListItemClick( (OrderItemBean) orderItemView.getBean() );
            }
        });
    }

    public KKRecyclerAdapter getAdapter(){
        return  mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the view interface fails here with ClassCastException.
        view = ( OrderActivityMvp.View) context;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if( view != null ){
            view.pullList(false);
        }
        // Returning true keeps the load-more indicator running until onPullListSuccess ends it.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if( view != null ){
            view.pullList( true );
        }
    }

    public BGARefreshLayout getRefreshLayout(){
        return refreshLayout;
    }
}

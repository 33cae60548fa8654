/*
 * List fragment for notifications that turns refresh-layout gestures into pullList calls on its
 * host activity, which onAttach casts to the MVP view. onFragmentCreated builds the adapter, wires
 * it to the recycler and starts a refresh at once, and that refresh is what triggers the first
 * load.
 */
package com.zenmetor.carrental.ui.module.notify;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenmetor.carrental.ui.base.KKRecyclerFragment;
import com.zenmetor.carrental.ui.base.recycler.KKRecyclerAdapter;
import com.zenmetor.carrental.ui.base.recycler.RecyclerUtils;

public class NotifycationFragment extends KKRecyclerFragment {

    KKRecyclerAdapter mAdapter;
    NofificationActivityMvp.View view;

    @Override
    public void onFragmentCreated( View root){
        mAdapter = new KKRecyclerAdapter(this);
        RecyclerUtils.initVerticalNoDivider(recyclerView, getActivity() );
        recyclerView.setAdapter(mAdapter);
        // Starting the refresh here leads to onBGARefreshLayoutBeginRefreshing, which loads the
        // first page.
        refreshLayout.beginRefreshing();
    }

    public KKRecyclerAdapter getAdapter(){
        return  mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement the view
        // interface.
        view = (NofificationActivityMvp.View) context;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if( view != null ){
            // True asks the presenter to reset paging and replace the rows.
            view.pullList( true );
        }
    }

    public BGARefreshLayout getRefreshLayout(){
        return refreshLayout;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if( view != null ){
            view.pullList( false );
        }
        // Returning true keeps the load-more indicator running until the activity ends it in
        // onListSuccess.
        return true;
    }
}

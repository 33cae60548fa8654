/*
 * A recycler list of coupons whose loading is driven through the host activity. onAttach casts the
 * host to DiscountCouponActivityMvp.View. onFragmentCreated sets up a vertical list with its
 * adapter and click listener, then starts a refresh. The refresh callback asks the host to pull
 * the list, and the host fills the rows through getAdapter and getRefreshLayout.
 */
package com.zenmetor.carrental.ui.module.discount;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.ui.base.KKRecyclerFragment;
import com.zenmetor.carrental.ui.base.recycler.KKRecyclerAdapter;
import com.zenmetor.carrental.ui.base.recycler.RecyclerUtils;
import com.zenmetor.carrental.ui.itemview.CouponItemView;

public class DiscountCouponFragment extends KKRecyclerFragment {

    KKRecyclerAdapter mAdapter;
    DiscountCouponActivityMvp.View view;

    public BGARefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public DiscountCouponFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the view interface.
        view = (DiscountCouponActivityMvp.View) context;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if(view != null){
            view.pullList(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so the list only ever has one page.
        return false;
    }

    @Override
    public void onFragmentCreated(View contentView) {
        mAdapter = new KKRecyclerAdapter(getActivity());
        RecyclerUtils.initVertical(recyclerView,getActivity());
        recyclerView.setAdapter(mAdapter);
        // Fires onBGARefreshLayoutBeginRefreshing, which performs the first load.
        refreshLayout.beginRefreshing();
        mAdapter.setOnItemClickListener((parent, itemView, position)->{
            if(view != null)
                view.onListItemClick((CouponItemBean)((CouponItemView)itemView).getBean());

        });
    }

    public KKRecyclerAdapter getAdapter(){
        return mAdapter;
    }
}

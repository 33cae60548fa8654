/*
 * Supplies a fixed layout and a plain BasePresenter. When the view is created, it binds the list
 * and the refresh layout and sets up the refresh holder and delegate. Only after that does it call
 * the one-argument onFragmentCreated that the subclass implements.
 */
package com.zenmetor.carrental.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.presenter.base.BaseFragment;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.R;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * A list fragment: a RecyclerView inside a BGARefreshLayout whose refresh and load-more callbacks
 * go to the subclass.
 */
public abstract class KKRecyclerFragment extends BaseFragment<BaseMvp.FAView, BasePresenter<BaseMvp.FAView>>
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    protected RecyclerView recyclerView;
    protected BGARefreshLayout refreshLayout;

    public abstract void onFragmentCreated(View root);

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_kk_recycler;
    }

    @NonNull
    @Override
    public BasePresenter<BaseMvp.FAView> providePresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // The second argument enables load-more in the BGA holder, so the delegate's load-more
        // callback can fire as well as refresh.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        // Called last, after both fields are bound, so subclass code may use recyclerView and
        // refreshLayout right away.
        onFragmentCreated(view);
    }
}

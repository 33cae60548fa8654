/*
 * Static helpers that set up a RecyclerView as a vertical list, with fixed size, the default item
 * animator and a vertical LinearLayoutManager. initVertical also adds a CommonItemDecoration of 20
 * dp converted to pixels. Each helper throws a NullPointerException with a message when the
 * RecyclerView is null.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenmetor.tools.base.DensityUtils;

/**
 *  文件描述：recyclerUtils 工具
 */
public class RecyclerUtils {

    /**
     *
     * 初始化recycler，竖直方向
     */
    public static void initVertical(RecyclerView mRecycler, Activity activity) {
        if (mRecycler == null) {
            throw new NullPointerException("recycler  is  null" + ":" + "not found Object");
        }
        // Tells the RecyclerView that adapter changes don't change its own size.
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Each call adds another decoration, so calling it twice on one RecyclerView doubles the
        // gaps. If the conversion yields 60 px, items get 45 px sides and bottoms and the first
        // item gets a 60 px top.
        mRecycler.addItemDecoration(new CommonItemDecoration(DensityUtils.dip2px(activity,20.0F)));
    }
    /**
     *
     * 初始化recycler，竖直方向,无divider
     */
    public static void initVerticalNoDivider(RecyclerView mRecycler, Activity activity) {
        if (mRecycler == null) {
            throw new NullPointerException("recycler  is  null" + ":" + "not found Object");
        }
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
    }


    /**
     *
     * 初始化recycler，竖直方向,无divider
     */
    public static void initVerticalNoDivider(RecyclerView mRecycler, Context  context) {
        if (mRecycler == null) {
            throw new NullPointerException("recycler  is  null" + ":" + "not found Object");
        }
        mRecycler.setHasFixedSize(true);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
    }



}

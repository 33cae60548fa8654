/*
 * Gives each RecyclerView item side and bottom gaps of three quarters of the given pixel space,
 * and adds a full-space top gap only above the item at adapter position 0, so the list starts with
 * one leading gap and items are separated by their bottom gaps.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *  文件描述：通用的recyclerView item decoration
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 具体的偏移值
     */
    private int space;

    /**
     * 构造函数
     *
     * @param space 外界传入偏移的值
     */
    public CommonItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.space;
        outRect.right = this.space;
        outRect.bottom = this.space;

        // Add top margin only for the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = this.space;
            // The multiplication runs before the integer division, so space 20 gives 15 and space
            // 10 gives 7 (30 / 4 truncated).
            outRect.left = this.space * 3 / 4;
            outRect.right = this.space * 3 / 4;
            outRect.bottom = this.space * 3 / 4;
        } else {
            outRect.left = this.space * 3 / 4;
            outRect.right = this.space * 3 / 4;
            outRect.bottom = this.space * 3 / 4;
        }
    }
}

/*
 * Holds the KKView that KKRecyclerAdapter creates, so onBindViewHolder reaches it through getmView
 * without casting itemView.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.support.v7.widget.RecyclerView;

public class KKViewHolder extends RecyclerView.ViewHolder {

    KKView mView;

    public KKViewHolder(KKView view) {
        super(view);
        this.mView = view;
    }

    public KKView getmView() {
        return mView;
    }
}

/*
 * Shows an order bean's address, time and status text in three TextViews. getBean returns the
 * bound bean, which the list test checks with assertSame.
 */
package com.zenmetor.carrental.ui.itemview;

import android.content.Context;
import android.widget.TextView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.OrderItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKBean;
import com.zenmetor.carrental.ui.base.recycler.KKView;

/**
 * The list item that shows a {@link OrderItemBean}.
 */
public class OrderItemView extends KKView {

    private TextView tvAddr, tvTime, tvStatus;
    private OrderItemBean bean;

    public OrderItemView(Context context) {
        super(context);
        tvAddr = findViewById(R.id.tvAddr);
        tvTime = findViewById(R.id.tvTime);
        tvStatus = findViewById(R.id.tvStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    protected void dataBind(KKBean data) {
        // The cast ties this view to the order bean type, so the list adapter must hand it nothing
        // else.
        bean = (OrderItemBean) data;
        tvAddr.setText(bean.getAddr());
        tvTime.setText(bean.getTime());
        tvStatus.setText(bean.getStatusTxt());
    }

    @Override
    public KKBean getBean() {
        // Null until dataBind runs.
        return bean;
    }
}

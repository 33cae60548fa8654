/*
 * Fills four TextViews from a coupon bean with its name, deduction, expiry text and status text.
 * The bound bean is kept so that getBean can return it.
 */
package com.zenmetor.carrental.ui.itemview;

import android.content.Context;
import android.widget.TextView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKBean;
import com.zenmetor.carrental.ui.base.recycler.KKView;

/**
 * The list item that shows a {@link CouponItemBean}.
 */
public class CouponItemView extends KKView {

    private TextView tvName, tvDeduction, tvExpires, tvStatus;
    private CouponItemBean bean;

    public CouponItemView(Context context) {
        super(context);
        tvName = findViewById(R.id.tvName);
        tvDeduction = findViewById(R.id.tvDeduction);
        tvExpires = findViewById(R.id.tvExpires);
        tvStatus = findViewById(R.id.tvStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    protected void dataBind(KKBean data) {
        // The cast fails with ClassCastException for any other bean type.
        bean = (CouponItemBean) data;
        tvName.setText(bean.getName());
        // The deduction is turned into a string and followed by the character 元, so the layout
        // shows the value and its unit as one text.
        tvDeduction.setText(bean.getDeduction() + "元");
        tvExpires.setText(bean.getExpires());
        tvStatus.setText(bean.getStatusTxt());
    }

    @Override
    public KKBean getBean() {
        // Returns null until dataBind has run.
        return bean;
    }
}

/*
 * Shows, in one TextView, the title of the item nested in a search bean, and keeps the bean for
 * getBean.
 */
package com.zenmetor.carrental.ui.itemview;

import android.content.Context;
import android.widget.TextView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.PoitSearchItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKBean;
import com.zenmetor.carrental.ui.base.recycler.KKView;

/**
 * The list item that shows a {@link PoitSearchItemBean}.
 */
public class PoitSearchItemView extends KKView {

    private TextView tvTitle;
    private PoitSearchItemBean bean;

    public PoitSearchItemView(Context context) {
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_poit_search;
    }

    @Override
    protected void dataBind(KKBean data) {
        bean = (PoitSearchItemBean) data;
        // Reads through getItem(), so a bean whose item is null fails here with a
        // NullPointerException.
        tvTitle.setText(bean.getItem().getTitle());
    }

    @Override
    public KKBean getBean() {
        // Null until the first bind.
        return bean;
    }
}

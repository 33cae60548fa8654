/*
 * Binds a bean's content text into one TextView: dataBind keeps the bean and fills tvContent, and
 * getBean returns the kept bean.
 */
package com.zenmetor.carrental.ui.itemview;

import android.content.Context;
import android.widget.TextView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.ChoiceItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKBean;
import com.zenmetor.carrental.ui.base.recycler.KKView;

/**
 * The list item that shows a {@link ChoiceItemBean}.
 */
public class ChoiceItemView extends KKView {

    private TextView tvContent;
    private ChoiceItemBean bean;

    public ChoiceItemView(Context context) {
        super(context);
        // Looked up right after the superclass constructor, so the item layout must already be in
        // place by then; otherwise the field stays null.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choice;
    }

    @Override
    protected void dataBind(KKBean data) {
        // Any other bean type fails this cast with ClassCastException.
        bean = (ChoiceItemBean) data;
        tvContent.setText(bean.getContent());
    }

    @Override
    public KKBean getBean() {
        return bean;
    }
}

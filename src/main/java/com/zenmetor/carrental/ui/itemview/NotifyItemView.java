/*
 * Fills title, content and time TextViews from the bound bean and keeps the bean for getBean. The
 * test shows the adapter turning a NotifyItemBean into this view.
 */
package com.zenmetor.carrental.ui.itemview;

import android.content.Context;
import android.widget.TextView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.NotifyItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKBean;
import com.zenmetor.carrental.ui.base.recycler.KKView;

/**
 * The list item that shows a {@link NotifyItemBean}.
 */
public class NotifyItemView extends KKView {

    private TextView tvTitle, tvContent, tvTime;
    private NotifyItemBean bean;

    public NotifyItemView(Context context) {
        // The lookups follow super(context), so the layout must already exist at that point or the
        // fields stay null.
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvTime = findViewById(R.id.tvTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notify;
    }

    @Override
    protected void dataBind(KKBean data) {
        bean = (NotifyItemBean) data;
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        tvTime.setText(bean.getTime());
    }

    @Override
    public KKBean getBean() {
        // Null before the first dataBind; after that, the last bean bound.
        return bean;
    }
}

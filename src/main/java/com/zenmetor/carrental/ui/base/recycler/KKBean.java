/*
 * Base class for list item data that ties each bean to its item view by naming convention. During
 * construction it takes the subclass's simple name, removes "ItemBean", and builds a class name in
 * the itemview package ending in "ItemView". The adapters later read this name to create the view
 * by reflection. A subclass whose name doesn't end with ItemBean fails in the constructor.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.text.TextUtils;

public abstract class KKBean {

    /**
     * 检索的规则
     */
    private static final String tagBean = "ItemBean";
    /**
     * 实体类名字
     */
    private final String tagCls;

    /**
     * 被初始化之后将显示聚合类名称
     */
    private String className;

    {
        // This instance initializer runs before the constructor body, so tagCls already holds the
        // runtime subclass name when the constructor calls clsName.
        tagCls = getClass().getName();
    }

    /**
     * The view class name is fixed at construction. The bean's class simple name must end with
     * ItemBean. For OrderItemBean the view class is
     * com.zenmetor.carrental.ui.itemview.OrderItemView.
     */
    public KKBean(){
        if (TextUtils.isEmpty(clsName())){
            throw new NullPointerException("recycler itemView belong to" +
                    this.getClass().getName() + "is null" +
                    "make sure you have create kkView for this bean");
        }

        // endsWith already implies contains, so the suffix test alone decides this branch.
        if (tagCls.contains(tagBean) && tagCls.endsWith(tagBean)){
            className = clsName();
        }else{
            throw new IllegalArgumentException("KKBean must be  end with ItemBean");
        }
    }

    /**
     * 获取对应的VIEW
     */
    String getViewClsName() {
        // Package-private, read by KKAdapter and KKRecyclerAdapter to choose the view class.
        return className;
    }

    /**
     * 加载完成 className 或者 build
     */
    private String clsName(){
        // During construction className is still null, so this always builds the name there.
        return isEmpty(this.className) ? buildViewClsName() : this.className;
    }

    private String buildViewClsName(){
        String temp = getClsSplice();
        return isEmpty(temp) ? null : "com.zenmetor.carrental.ui.itemview." + temp + "ItemView";
    }
    /**
     * 将Bean 的类名进行归类
     */
    private String getClsSplice(){
        String tag = this.tagCls;
        if (isEmpty(tag)) return null;
        // replace removes every occurrence, not only the suffix: ItemBeanListItemBean becomes
        // List. A nested class keeps its outer name, so Outer$InnerItemBean becomes Outer$Inner,
        // and the view class becomes Outer$InnerItemView in the itemview package.
        tag = tag.substring(tag.lastIndexOf(".") + 1).replace(tagBean, "");
        if (isEmpty(tag)) return null;
        if (tag.contains(".")) return null;
        return tag;
    }

    public boolean isEmpty(CharSequence str) {
        return null == str || str.length() == 0;
    }

}

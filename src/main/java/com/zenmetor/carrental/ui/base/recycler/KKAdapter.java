/*
 * A ListView adapter over a list of KKBean items. For each row it picks the KKView subclass named
 * by the bean's view class name, builds it by reflection or reuses the recycled row, then binds
 * the bean into it. Rows are tagged with their view class name, and the tag decides whether a
 * recycled row can be reused. The add and refresh methods only change the list; they call no
 * notify method, so the caller must notify the ListView afterwards.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * KK框架，只用来管理adapter数据，和实现recycler 的一些功能，其他功能交由和recycler 绑定的对象完成
 */
public class KKAdapter extends BaseAdapter {


    /**
     * getDataArr returns this same list, so changes made through it show up directly in getCount
     * and getView.
     */
    public ArrayList<KKBean> dataArr = new ArrayList<KKBean>();

    public Object object;

    public int mViewType;
    /**
     * 设置ViewType
     */
    public void setViewType(int type) {
        mViewType = type;
    }

    private Context mContext;

    public KKAdapter(Context cxt) {

        this.mContext=cxt;
    }


    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public ArrayList<KKBean> getDataArr() {
        return dataArr;
    }

    public <T extends KKBean> void addAdapterData(ArrayList<T> dataArr) {
        this.dataArr.addAll(dataArr);
    }
    /**
     * Clears before copying, so passing the list returned by getDataArr leaves the adapter empty.
     */
    public <T extends KKBean> void refreshAdapterData(ArrayList<T> dataArr) {
        this.dataArr.clear();
        this.dataArr.addAll(dataArr);
    }

    @Override
    public int getCount() {
        return dataArr.size();
    }

    @Override
    public Object getItem(int i) {
        // Only negative indexes give null; an index at or past the size still throws from
        // ArrayList.get.
        if (i < 0) {
            return null;
        }
        return dataArr.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it moves when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        /**
         * 如果tag 对比不成功，同样直接创建新的
         */
        KKBean item=dataArr.get(i);
        if (TextUtils.isEmpty(item.getViewClsName())){
            throw new NullPointerException("recycler itemView belong to" +
                    item.getClass().getName() + "is null" +
                    "make sure you have create kkView for this bean");
        }

        KKView dataView;

        // A recycled row is reused only when its tag equals this bean's view class name. For
        // example, a row tagged with an OrderItemView class shown for a bean that needs a
        // different view is dropped and a new view is built.
        if (view == null || view.getTag() == null || !item.getViewClsName().equals(view.getTag())) {
            // If reflection fails, getAdapterView throws, naming the view class.
            dataView = getAdapterView(item.getViewClsName(), mContext);
            // The tag is what the reuse check above compares on the next call.
            dataView.setTag(item.getViewClsName());
        }else {
            dataView = (KKView) view;
        }
        dataView.dataBind(item);
        return dataView;
    }

    /**
     * 通过ViewType 来自动创建对应的item
     */
    public KKView getAdapterView(String cls, Context context) {
        try {
            // The view class must have a public constructor taking only a Context. Any reflection
            // failure is printed and an IllegalStateException naming the class is thrown.
            return (KKView) Class.forName(cls).getConstructor(Context.class).newInstance(context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("cannot create the item view " + cls);
    }



}

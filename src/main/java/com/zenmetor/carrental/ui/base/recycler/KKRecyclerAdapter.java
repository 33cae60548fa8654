/*
 * RecyclerView adapter over KKBean items where every position is its own view type.
 * onCreateViewHolder builds the view for the bean at index viewType by reflection, and
 * onBindViewHolder binds the bean, the UiOperate owner and any click listeners. Clicks and long
 * clicks share one time check per view. The list-update methods send no notify, whereas notify and
 * notifyRemove replace or remove one item found by equals and then notify for that index. The
 * context for new views comes from the Fragment, Activity or View passed to the constructor.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.ui.base.uiinter.UiOperate;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用RecyclerView
 */
public class KKRecyclerAdapter extends RecyclerView.Adapter<KKViewHolder> {

    /**
     * 列表对象，所有需要使用KK框架的RecyclerView和ListView view Bean
     */
    private final ArrayList<KKBean> adapterList = new ArrayList<>();

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * UIEvent 对象
     */
    private UiOperate mUIOperate;

    /**
     * If object is a UiOperate, it is handed to each bound view through bindObj. Any object that
     * is not a Fragment, Activity or View leaves mContext null, and that null is then passed to
     * every item view constructor.
     */
    public KKRecyclerAdapter(Object object) {
        if (object == null){
            throw  new NullPointerException("the structure params must be not empty!::parent ");
        }
        if (object instanceof UiOperate){
            this.mUIOperate = (UiOperate) object;
        }
        this.mContext = (object instanceof Fragment) ? ((Fragment) object).getContext() : (
                object instanceof Activity) ? (Activity) object : (object instanceof View) ? ((View) object)
                .getContext() : null;
    }

    private KKRecyclerAdapter(Context cxt) {
        this.mContext = cxt;
    }

    public void lisFresh(List<? extends KKBean> data) {
        updateList(true, data);
    }

    public void listAdd(List<? extends KKBean> data) {
        updateList(false, data);
    }

    /**
     * When replace is true the list is replaced, otherwise data is appended. The clear happens
     * outside the lock, and no notify is sent.
     */
    public void updateList(boolean replace, List<? extends KKBean> data) {
        // Null data is ignored even when replace is true, so the old list stays.
        if (data == null) return;
        if (replace) {
            this.adapterList.clear();
        }
        synchronized (adapterList) {
            this.adapterList.addAll(data);
        }
    }

    @Override
    public KKViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KKView dataView;
        synchronized (adapterList) {
            // Returns null when the list has shrunk below viewType.
            if (adapterList.size() <= viewType) return null;
            // viewType equals the position (see getItemViewType), so the bean at that index picks
            // the view class.
            dataView = getAdapterView(adapterList.get(viewType).getViewClsName(), mContext);
        }
        // getAdapterView throws when reflection fails, so the holder always gets a view.
        dataView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new KKViewHolder(dataView);
    }

    @Override
    public void onBindViewHolder(KKViewHolder holder, int position) {
        if (holder.getmView() != null && adapterList.size() > position) {
            holder.getmView().dataBind(adapterList.get(position));
        }
        // The owner is bound again on each bind, so a view never keeps the owner of an earlier
        // bind.
        if (holder.getmView() != null && mUIOperate != null) {
            holder.getmView().bindObj(mUIOperate);
        }
        if (holder.getmView() == null) return;
        if (this.mItemClickListener != null) {
            // The listener is set again on every bind; the position is read at click time, so
            // inserts or removals without a rebind don't make it stale.
            holder.getmView().setOnClickListener(v -> {
                if (KKRecyclerAdapter.this.effectClick(holder.getmView())) {
                    KKRecyclerAdapter.this.mItemClickListener.onAdapterItemClick(KKRecyclerAdapter.this,
                            holder.getmView(), holder.getAdapterPosition());
                }
            });
        }
        if (this.mItemLongClickListener != null) {
            // A long click that fails the time check returns false, which reports the event as not
            // handled.
            holder.getmView().setOnLongClickListener(v -> {
                if (KKRecyclerAdapter.this.effectClick(holder.getmView())) {
                    return KKRecyclerAdapter.this.mItemLongClickListener.onAdapterItemLongClick
                            (KKRecyclerAdapter.this, holder.getmView(), holder.getAdapterPosition());
                }
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    public KKView getAdapterView(String cls, Context context) {
        try {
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

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own type, so 50 items mean 50 view types, and a holder made for
        // position 3 is reused only for position 3.
        return position;
    }

    // 定义接口，当后期activity或者fragment需注册item点击事件时，必须实现该接口
    public interface OnItemClickListener {
        void onAdapterItemClick(KKRecyclerAdapter parent, KKView view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onAdapterItemLongClick(KKRecyclerAdapter parent, KKView view, int position);
    }

    // 声明接口
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    /**
     * 防止多次点击
     */
    private boolean effectClick(KKView view) {
        // One stored time per view serves both click and long click, so a long click within 6000
        // ms of a passing click is rejected. Example: a click at 1000 passes and stores 1000; one
        // at 4000 fails (3000 ms); one at 7001 passes (6001 ms). Failed clicks store nothing.
        synchronized (view) {
            Object obj = view.getTag(R.id.kkAdapter_click_tag);
            long time = System.currentTimeMillis();

            // A click passes when no earlier click was stored, or the last one that passed is
            // more than 6000 ms ago; a passing click stores its time.
            boolean passes = !(obj instanceof Long) || time - (Long) obj > 6000;
            if (passes) {
                view.setTag(R.id.kkAdapter_click_tag, time);
            }
            return passes;
        }
    }


    public int indexOf(KKBean bean) {
        // Uses equals, which for beans that don't override it means identity.
        return adapterList.indexOf(bean);
    }

    public void notify(KKBean bean) {
        if (bean == null) return;
        // Finds the first bean equal to the given one and puts the given bean in its place.
        // remove(item) drops that same first match, so the new bean lands at index i.
        int i = indexOf(bean);
        if (i == -1) return;
        KKBean item = adapterList.get(i);
        adapterList.remove(item);
        adapterList.add(i, bean);
        // Rebinds only that position; the view type stays i, so the same view class is kept.
        notifyItemChanged(i);
    }


    /**
     * Same replacement as notify but without notifyItemChanged, so the screen shows the old data
     * until the next bind of that position.
     */
    public void notifyOnlyBean(KKBean bean) {
        if (bean == null) return;
        int i = indexOf(bean);
        if (i == -1) return;
        KKBean item = adapterList.get(i);
        adapterList.remove(item);
        adapterList.add(i, bean);
    }

    public void notifyRemove(KKBean bean) {
        if (bean == null) return;
        int i = indexOf(bean);
        if (i == -1) return;
        KKBean item = adapterList.get(i);
        adapterList.remove(item);
        // Positions after i shift down by one. Because view types equal positions, the holders for
        // those positions are typed by their old indexes.
        notifyItemRemoved(i);
    }

}

/*
 * Abstract FrameLayout base for the views that show KKBean items. The Context-only constructor,
 * which both adapters call by reflection, inflates the layout from getLayoutId into this view and
 * binds ButterKnife fields. The adapters then call dataBind with the bean and bindObj with the
 * UiOperate owner. setUiAction wraps a type and a payload in an Operate and passes it with a token
 * to that owner, or drops it when no owner is bound.
 */
package com.zenmetor.carrental.ui.base.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zenmetor.carrental.ui.base.uiinter.UiOperate;

/**
 *  所有和listItem 绑定的视图，都必须继承这个抽象类，不允许直接提供KKAdapter 的对象给Ui 绑定
 */
public abstract class KKView extends FrameLayout {

    /**
     * view 绑定了一些Object的标识码
     */
    public enum ViewBindObjType {
        LISTENER_CONTROL,
        LISTENER_FRAGMENT,
        POSITION,
        BEAN,
        OTHER;
    }
    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * uiOperate 对象
     */
    private UiOperate mOperateInterface;

    /**
     * create this view
     */
    public KKView(Context context) {

        // Delegates to the XML constructor, which does not inflate, so views built from XML stay
        // empty unless getView is called.
        this(context, null);
        this.mContext=context;
        // Runs inside the superclass constructor, before subclass fields are set, so getLayoutId
        // must not depend on subclass fields.
        getView(this);
    }

    /**
     * xml
     */
    public KKView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;

    }

    /**
     * over write this method to inflate the layout
     */
    protected abstract int getLayoutId();

    /**
     * 进行数据适配
     */
    protected abstract void dataBind(KKBean data);

    /**
     * 获取Bean 对象
     */
    public abstract KKBean getBean();

    /**
     * get view
     */
    public View getView(View view) {
        // With this as root and attachment on, inflate adds the layout to this view and returns
        // this view.
        View temp = LayoutInflater.from(mContext).inflate(getLayoutId(), this);
        // Binds the subclass's annotated fields to children found in this view.
        ButterKnife.bind(temp, view);
        return temp;
    }

    public Context context(){
        return mContext;
    }

    /**
     * binds control
     */
    public void bindObj(UiOperate object) {
        this.mOperateInterface = object;

    }

    /**
     * return UiOperate
     *
     * @return UIOperate
     */
    public UiOperate getUiListener() {
        return this.mOperateInterface;
    }

    /**
     * 向ui 传递操作transfer
     */
    public void setUiAction(@NonNull ViewBindObjType type, Object transfer, UiOperate.Token token) {
        final UiOperate listener = getUiListener();
        if (listener == null) {
            return;
        }
        final UiOperate.Operate operate = new UiOperate.Operate();
        operate.setType(type);
        operate.setTransfer(transfer);
        listener.operate(token, operate);
    }

}

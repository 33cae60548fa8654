/*
 * Builds a confirm dialog whose title, message, button labels, colours, backgrounds and click
 * handlers are stored by setter calls and only applied to the views in onViewCreated, so the
 * setters have to run before the dialog's view is created. onClick routes taps on the OK and
 * cancel buttons to the listeners stored by singleButton, doubleButton or setClickListener.
 * onActivityResult passes results on to an optional listener, and the static close helper
 * dismisses a dialog even after its host has saved state.
 */
package com.zenmetor.tools.widgets.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenmetor.tools.R;

/**
 * Description: 通用双按钮对话框
 * 1.兼容BaseDialog设置其他
 * 2.dialog分为普通和单按钮两类
 * 3.外加标题/内容/按钮文本/按钮颜色/回调等设置
 */
public class CommonDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Drawable resource ids for the button backgrounds; 0 leaves the layout's background, and a
     * non-zero id replaces any colour from setBtColor because it is applied later in
     * onViewCreated.
     */
    private int mCancelBtBackgroundRes;
    private int mOkBtBackgroundRes;

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private OnActivityResultListener mOnActivityResultListener;

    /**
     * Gravity flags for the message text; 0 leaves the layout's gravity in place.
     */
    private int gravity;
    private String mTitleStr;
    private String mContentStr;
    /**
     * 确定取消文本
     */
    private String mOKStr;
    private String mCancelStr;
    /**
     * When true, onViewCreated hides the cancel button and the divider so only OK shows;
     * singleButton sets it and nothing in this class resets it.
     */
    private boolean mSingleStyle = false;
    private View.OnClickListener vListener;
    private View.OnClickListener vCancelListener;
    /**
     * Colour resource ids resolved with getResources().getColor() when the view is built; 0 keeps
     * the layout's colours.
     */
    private int mBtTextColorRes;
    private int mBtColorRes;
    /**
     * A non-null listener makes the close icon visible; with null the icon keeps its layout
     * visibility.
     */
    private View.OnClickListener mCloseListener;
    protected Button btnOK;
    protected Button btnCancel;
    protected TextView tvTitle;
    protected TextView tvContent;
    protected View middleLine;
    protected ImageButton ibClose;

    public void setOnActivityResultListener(OnActivityResultListener listener) {
        mOnActivityResultListener = listener;
    }

    public CommonDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.dialog_custom_define, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up by ids in dialog_custom_define; the cancel button's id is spelled
        // btnCancle there and in onClick.
        tvTitle = (TextView) this.getView().findViewById(R.id.tvTitle);
        tvContent = (TextView) this.getView().findViewById(R.id.tvContent);
        btnOK = (Button) this.getView().findViewById(R.id.btnOK);
        btnCancel = (Button) this.getView().findViewById(R.id.btnCancle);
        ibClose = (ImageButton) this.getView().findViewById(R.id.ibClose);
        middleLine = this.getView().findViewById(R.id.middleLine);

        if (mSingleStyle) {
            middleLine.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitleStr)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitleStr);
        } else {
            // With no title the title row is removed and the message drops to 15sp, e.g. after
            // setInfo(null, msg) or setInfo("", msg).
            tvTitle.setVisibility(View.GONE);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        if (mCloseListener != null) {
            ibClose.setVisibility(View.VISIBLE);
            ibClose.setOnClickListener(mCloseListener);
        }

        tvContent.setText(mContentStr);
        // Measuring with both specs 0 (UNSPECIFIED) sizes the text at its natural height, which
        // becomes the min height.
        tvContent.measure(0, 0);
        tvContent.setMinHeight(tvContent.getMeasuredHeight());

        // The dialog itself receives both button clicks and dispatches them by id in onClick.
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        // Null or empty labels keep the text from the layout.
        if (!TextUtils.isEmpty(mOKStr)) {
            btnOK.setText(mOKStr);
        }
        if (!TextUtils.isEmpty(mCancelStr)) {
            btnCancel.setText(mCancelStr);
        }
        if (mBtTextColorRes != 0) {
            btnOK.setTextColor(getResources().getColor(mBtTextColorRes));
            btnCancel.setTextColor(getResources().getColor(mBtTextColorRes));
        }

        if (mBtColorRes != 0) {
            btnOK.setBackgroundColor(getResources().getColor(mBtColorRes));
            btnCancel.setBackgroundColor(getResources().getColor(mBtColorRes));
        }

        // Runs after the colour step, so when both setBtColor and setOKBtBackgroundRes are set,
        // the drawable wins.
        if(mOkBtBackgroundRes != 0){
            btnOK.setBackgroundResource(mOkBtBackgroundRes);
        }

        if(mCancelBtBackgroundRes != 0){
            btnCancel.setBackgroundResource(mCancelBtBackgroundRes);
        }


        if (gravity != 0) {
            tvContent.setGravity(gravity);
        }
        // Reapplies the flags held in the inherited fields now that the dialog's view exists.
        this.setOnOutAndBackCancel(outCancleFlag, backCancleFlag);
    }

    @Override
    public void setOnOutAndBackCancel(Boolean outCancel, Boolean backCancel) {
        super.setOnOutAndBackCancel(outCancel, backCancel);
        // Records the flags so onViewCreated can apply them again once the view is created.
        outCancleFlag = outCancel;
        backCancleFlag = backCancel;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are routed here; with no listener set a tap does nothing, and this
        // method does not dismiss the dialog.
        int id = v.getId();
        if (id == R.id.btnOK) {
            if (vListener != null) {
                vListener.onClick(v);
            }
        } else if (id == R.id.btnCancle) {
            if (vCancelListener != null) {
                vCancelListener.onClick(v);
            }
        }
    }

    public void setInfo(String title, String content) {
        mTitleStr = title;
        mContentStr = content;
    }

    public void setContentGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Sets the OK label and listener and switches to single-button style; the cancel listener is
     * left as it was.
     */
    public void singleButton(String okStr, View.OnClickListener listener) {
        mOKStr = okStr;
        mSingleStyle = true;
        this.vListener = listener;
    }

    public void setBtTextColor(int res) {
        this.mBtTextColorRes = res;
    }

    public void setOKBtBackgroundRes(int res){
        this.mOkBtBackgroundRes = res;
    }

    public void setCancelBtBackgroundRes(int res){
        this.mCancelBtBackgroundRes = res;
    }

    public void setBtColor(int res) {
        this.mBtColorRes = res;
    }

    public void doubleButton(String okStr, View.OnClickListener okListener, String cancelStr, View.OnClickListener cancelListener) {
        mOKStr = okStr;
        mCancelStr = cancelStr;
        this.vListener = okListener;
        this.vCancelListener = cancelListener;
    }

    /**
     * Resolves labels with getString, which needs the fragment attached to a context, so this
     * overload must be called after attachment.
     */
    public void doubleButton(int okStrResId, View.OnClickListener okListener, int cancelStrResId, View.OnClickListener cancelListener) {
        mOKStr = this.getString(okStrResId);
        mCancelStr = this.getString(cancelStrResId);
        this.vListener = okListener;
        this.vCancelListener = cancelListener;
    }

    /**
     * Replaces only the OK listener; labels and style stay unchanged.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.vListener = listener;
    }

    public void setCloseIvListener(View.OnClickListener listener) {
        this.mCloseListener = listener;
    }

    public static void close(CommonDialog dialog) {
        // isRemoving skips a dialog already being removed; dismissAllowingStateLoss lets this run
        // after the host saved its state, and any exception it throws is swallowed.
        if (dialog != null && !dialog.isRemoving()) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then hands the result to the listener if one is set.
        super.onActivityResult(requestCode, resultCode, data);
        if (mOnActivityResultListener != null) {
            mOnActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}

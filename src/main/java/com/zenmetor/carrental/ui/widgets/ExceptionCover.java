package com.zenmetor.carrental.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetor.carrental.R;

import net.grandcentrix.thirtyinch.TiView;

/**
 * Overlay that covers a container with an image and a message for no-network, empty-result or
 * missing-page states, and hides itself otherwise. buildBind creates one, appends it as the last
 * child of the target container so it draws above the existing content, and returns it.
 * setErrorCover then picks the state, and setCoverClickListener receives taps on the message text,
 * for example to retry. The cover starts out GONE until a visible state is set.
 */
public class ExceptionCover extends FrameLayout implements TiView, View.OnClickListener {
    /**
     * Cover types accepted by setErrorCover.
     */
    public static final int COVER_NO_NET = 1;
    public static final int COVER_NO_DATE = 2;
    public static final int COVER_NON_FOUND = 3;
    public static final int COVER_INVISIBLE = 4;

    TextView tvCover;
    ImageView ivCover;
    LinearLayout coverContainer;
    private OnCoverClickListener mCoverClickListener;


    public interface OnCoverClickListener {
        void onCoverClick(View v);
    }

    private Context mContext;

    public ExceptionCover(Context context) {
        this(context, null);
    }

    public ExceptionCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Inflates with this view as the root, so the layout's contents become children of the
        // cover.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_cover, this);
        coverContainer = view.findViewById(R.id.coverContainer);
        tvCover = view.findViewById(R.id.tvCover);
        tvCover.setOnClickListener(this);
        ivCover = view.findViewById(R.id.ivCover);
        tvCover.setOnClickListener(this);
        // Stretches the inner container to fill the cover in both directions.
        ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        coverContainer.setLayoutParams(layoutParams);
        setVisibility(GONE);
    }


    public void setErrorCover(int errorType) {

        // Each visible case sets visibility, text and image together. COVER_INVISIBLE hides the
        // cover, and any other value changes nothing.
        switch (errorType) {
            case COVER_NO_NET:
                setVisibility(VISIBLE);
                tvCover.setText("网络有些问题哦");
                ivCover.setImageResource(R.mipmap.img_wifi_error);
                break;
            case COVER_NO_DATE:
                setVisibility(VISIBLE);
                tvCover.setText("没有订单哦");
                ivCover.setImageResource(R.mipmap.img_empty);
                break;
            case COVER_NON_FOUND:
                setVisibility(VISIBLE);
                tvCover.setText("页面不存在哦");
                ivCover.setImageResource(R.mipmap.img_404);
                break;
            case COVER_INVISIBLE:
                hide();
                break;
        }
    }


    /**
     * Changes only the text, so call it after setErrorCover to replace that state's default
     * message.
     */
    public void setErrorTips(String errorTip) {
        tvCover.setText(errorTip);
    }


    private void hide() {
        ExceptionCover.this.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set.
        if (mCoverClickListener != null) {
            mCoverClickListener.onCoverClick(v);
        }
    }

    public void setCoverClickListener(OnCoverClickListener coverClickListener) {
        mCoverClickListener = coverClickListener;
    }

    public static ExceptionCover buildBind(@NonNull int targetId, @NonNull View view) {
        ExceptionCover bindCover = new ExceptionCover(view.getContext());
        ViewGroup parent = view.findViewById(targetId);
        // Index getChildCount() places the cover last, above its siblings in drawing order.
        parent.addView(bindCover, parent.getChildCount());
        return bindCover;
    }

    public static ExceptionCover buildBind(@NonNull int targetId, @NonNull Activity activity) {
        ExceptionCover bindCover = new ExceptionCover(activity);
        // Here the target must be a FrameLayout, unlike the View variant, which accepts any
        // ViewGroup.
        FrameLayout parent =  activity.findViewById(targetId);
        parent.addView(bindCover, parent.getChildCount());
        return bindCover;
    }

}

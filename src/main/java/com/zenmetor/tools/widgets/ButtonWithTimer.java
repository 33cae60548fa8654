package com.zenmetor.tools.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zenmetor.tools.R;

/**
 * 支持倒计时文本显示的验证码按钮
 * {@link ButtonWithTimer#format}支持格式化文本
 * <p>
 * Demo:
 * <p>
 * <ButtonWithTimer
 * android:id="@+id/btn_sendcode"
 * android:enabled="false"
 * android:text="获取验证码"
 * app:ButtonWithTimer_show_timer_str_format="重试(%02d秒)"
 * app:ButtonWithTimer_time="60" />
 */


public class ButtonWithTimer extends AppCompatTextView implements Handler.Callback {

    /**
     * 定时器，默认60s
     */
    int retryTime;

    /**
     * 剩余多少重试
     */
    int count;

    /**
     * 默认文本
     */
    String orgStr;

    /**
     * 当前格式化的重试文本
     */
    String format;

    Handler mHandler;

    public ButtonWithTimer(Context context) {
        super(context);
    }

    public ButtonWithTimer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithTimer);
        retryTime = typedArray.getInteger(R.styleable.ButtonWithTimer_ButtonWithTimer_time, 60);

        format = typedArray.getString(R.styleable.ButtonWithTimer_ButtonWithTimer_show_timer_str_format);
        format = format == null ? "重试(%02d秒)" : format;
        orgStr = getText().toString();
        typedArray.recycle();

        // Only the XML constructor creates the handler, so setEnabled(false) after the
        // single-argument constructor starts no countdown.
        mHandler = new Handler(this);
    }

    public void setListener(OnTimerListener l) {
        this.mListener = l;
    }

    private OnTimerListener mListener;

    /**
     * 设置是否可点击，false表示开始倒计时
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Disabling starts a countdown from retryTime; enabling does nothing more than the base
        // class. While the parent constructor applies android:enabled there is no handler yet, and
        // no countdown starts.
        super.setEnabled(enabled);
        if (!enabled && mHandler != null) {
            count = retryTime;
            // The message code carries the seconds left; 0 or less ends the countdown.
            mHandler.sendEmptyMessage(count);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // On the end message, restore the original text and re-enable, then notify the listener.
        if (msg.what <= 0) {
            setText(orgStr);
            setEnabled(true);
            if (mListener != null) {
                mListener.timerEnd();
            }
        } else {
            // Shows the current count, then sends count-1 a second later; with 60, texts run 60 to
            // 1 and the 0 message ends it after about 60 seconds.
            setText(String.format(format, count--));
            mHandler.sendEmptyMessageDelayed(count, 1000);
        }
        return true;
    }

    public interface OnTimerListener {
        void timerEnd();
    }

}

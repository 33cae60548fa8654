package com.alsavia.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.alsavia.pay.JPay;

import java.util.Map;

/**
 * Pays a signed order string through Alipay's PayTask off the main thread and answers the
 * listener on the main thread by the result status: 9000 paid (with Alipay's result string),
 * 6001 cancelled, any other status an error with that status as its code.
 */
public class Alipay {
    private final Activity mActivity;

    private Alipay(Activity activity) {
        mActivity = activity;
    }

    public static Alipay getInstance(Activity activity) {
        return new Alipay(activity);
    }

    public void startAliPay(final String orderInfo, final JPay.JPayListener listener) {
        // This handler is created on the calling thread but bound to the main looper, so the
        // listener is answered on the main thread whichever thread started the payment.
        final Handler main = new Handler(Looper.getMainLooper());
        // payV2 blocks until the user leaves Alipay, so it must not run on the main thread.
        new Thread(() -> {
            // true lets PayTask show its own loading view while it works.
            Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
            main.post(() -> {
                String status = result.get("resultStatus");
                if ("9000".equals(status)) {
                    listener.onPaySuccess(result.get("result"));
                } else if ("6001".equals(status)) {
                    listener.onPayCancel();
                } else {
                    listener.onPayError(Integer.parseInt(status), result.get("memo"));
                }
            });
        }).start();
    }
}

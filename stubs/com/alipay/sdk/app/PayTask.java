// Billing stand-in for Alipay's SDK PayTask (com.alipay.sdk:alipaysdk-android is not served on
// Maven Central, and its pay call needs the Alipay app or Alipay's servers). payV2 answers unpaid
// (resultStatus 6001, cancelled) unless a test's own call to setNextResult has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> next;

    public PayTask(Activity activity) {
    }

    /** For tests: the next payV2 call, and only that one, answers with this status and result. */
    public static synchronized void setNextResult(String resultStatus, String result) {
        next = new HashMap<>();
        next.put("resultStatus", resultStatus);
        next.put("result", result);
        next.put("memo", "");
    }

    /**
     * orderInfo is ignored here; the real PayTask sends it to Alipay for payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            Map<String, String> answer = next;
            next = null;
            if (answer == null) {
                answer = new HashMap<>();
                answer.put("resultStatus", "6001");
                answer.put("result", "");
                answer.put("memo", "用户取消");
            }
            return answer;
        }
    }
}

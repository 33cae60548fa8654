package com.alsavia.pay;

/**
 * Payment entry points' shared listener: each payment is answered once with success, error or
 * cancel.
 */
public class JPay {

    public interface JPayListener {
        void onPaySuccess(String result);

        /**
         * For Alipay, code is the numeric resultStatus and msg is Alipay's memo text.
         */
        void onPayError(int code, String msg);

        void onPayCancel();
    }
}

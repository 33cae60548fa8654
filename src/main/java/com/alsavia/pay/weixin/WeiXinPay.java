/*
 * Starts a WeChat app payment and passes its result to a JPay listener. A single instance, built
 * from the first Activity's application context, holds the WeChat SDK API and the current
 * listener. startWXPay registers the app id, checks that WeChat is installed and supports payment,
 * then sends a PayReq. onResp must later be called with the SDK result code; it fires the matching
 * callback and drops the listener.
 */
package com.alsavia.pay.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alsavia.pay.JPay;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WeiXinPay {
    /**
     * Error codes passed to onPayError: PAY_ERROR for an ERR_COMM result, and WEIXIN_VERSION_LOW
     * when the install or version check fails before sending.
     */
    public final static int PAY_ERROR = 3;
    public final static int WEIXIN_VERSION_LOW = 1;
    public final static int PAY_PARAMETERS_ERROE = 2;
    private IWXAPI mIWXAPI;//微信提供的SDKAPI
    /**
     * Held from startWXPay until onResp, so only one payment is tracked at a time, and a second
     * startWXPay replaces the first listener.
     */
    private JPay.JPayListener mJPayListener;
    private Context mContext;

    private static WeiXinPay mWeiXinPay;

    /**
     * The first Activity's application context is kept for the life of the singleton, so no
     * Activity is held; later calls to getInstance ignore their argument.
     */
    private WeiXinPay(Activity context) {
        mContext = context.getApplicationContext();
    }

    public static WeiXinPay getInstance(Activity context) {
        if (mWeiXinPay == null) {
            synchronized (WeiXinPay.class) {
                if (mWeiXinPay == null) {
                    mWeiXinPay = new WeiXinPay(context);
                }
            }
        }
        return mWeiXinPay;
    }

    public void init(String appId) {
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, appId);
        mIWXAPI.registerApp(appId);//将应用的appId注册到微信
    }

    public IWXAPI getWXApi() {
        return mIWXAPI;
    }

    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, JPay.JPayListener l) {
        mJPayListener = l;
        // Runs on every payment so the API object is rebuilt and registered with this call's appId
        // before the check and send.
        init(appId);
        if (checkWx()) {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            // The package field is a fixed string, not taken from the caller.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            mIWXAPI.sendReq(req);
        } else {
            if (mJPayListener != null) {
                mJPayListener.onPayError(WEIXIN_VERSION_LOW, "未安装微信或者微信版本过低");
            }
        }
    }

    public void onResp(int payCode, String msg) {
        if (mJPayListener == null) {
            return;
        }
        switch (payCode) {
            case BaseResp.ErrCode.ERR_OK:
                mJPayListener.onPaySuccess(msg);
                break;
            case BaseResp.ErrCode.ERR_COMM:
                mJPayListener.onPayError(PAY_ERROR, msg);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mJPayListener.onPayCancel();
                break;
        }
        // Cleared after any code, so repeated responses are ignored; codes other than the three
        // handled drop the listener with no callback.
        mJPayListener = null;
    }


    private boolean checkWx() {
        // Checks in order and stops at the first false: the package scan first, then the SDK's own
        // install check and payment API level.
        return isWeixinAvilible() && mIWXAPI.isWXAppInstalled() && mIWXAPI.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    private boolean isWeixinAvilible() {
        return appIsAvilible("com.tencent.mm");
    }

    /**
     * 是否安装某应用程序
     */
    private boolean appIsAvilible(String packageName) {
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                PackageInfo pn = pinfo.get(i);
                if (pn.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}

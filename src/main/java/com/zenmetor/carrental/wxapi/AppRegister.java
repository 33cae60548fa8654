/*
 * Registers the app with the WeChat open SDK under APP_PAY_ID each time this receiver gets a
 * broadcast, creating a new API instance every time.
 */
package com.zenmetor.carrental.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    public static final String APP_PAY_ID = "YOUR_WECHAT_APP_ID";//微信支付id

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

        // 将该app注册到微信
        msgApi.registerApp(APP_PAY_ID);
    }
}

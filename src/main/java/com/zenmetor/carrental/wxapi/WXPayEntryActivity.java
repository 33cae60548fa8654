/*
 * Receives payment callbacks from the WeChat open SDK. On creation or on a new intent, it passes
 * the intent to the API held by WeiXinPay, which calls back onReq or onResp with this activity as
 * handler. Pay responses are forwarded to WeiXinPay with their error code and text, and then the
 * activity closes with an exit animation. If WeiXinPay or its API is unavailable at creation, the
 * activity closes at once.
 */
package com.zenmetor.carrental.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alsavia.pay.weixin.WeiXinPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenmetor.carrental.R;

import java.util.Random;

import timber.log.Timber;

//指定包名接入微信支付回调业务处理
public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        LinearLayout main = new LinearLayout(this);
        // nextInt(1000) + 1000 gives an id from 1000 to 1999.
        int id = new Random().nextInt(1000) + 1000;
        main.setId(id);
        main.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        setContentView(main, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (WeiXinPay.getInstance(this) != null && WeiXinPay.getInstance(this).getWXApi() != null) {
            WeiXinPay.getInstance(this).getWXApi().handleIntent(getIntent(), this);
            Timber.d("WXPayEntryActivity" + "handleIntent");
        } else {
            // With nothing to hand the intent to, the screen closes right away instead of waiting
            // for a callback.
            finish();
            overridePendingTransition(R.anim.exit_none, R.anim.view_bottom_exit);
            Timber.d("WXPayEntryActivity" + "empty");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent before it is dispatched.
        setIntent(intent);
        Timber.d("onNewIntent");
        if (WeiXinPay.getInstance(this) != null && WeiXinPay.getInstance(this).getWXApi() != null) {
            WeiXinPay.getInstance(this).getWXApi().handleIntent(intent, this);
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. Responses of any other type leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (WeiXinPay.getInstance(this) != null) {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    WeiXinPay.getInstance(this).onResp(baseResp.errCode, baseResp.errStr);
                } else {
                    WeiXinPay.getInstance(this).onResp(baseResp.errCode, baseResp.errStr);
                }
                // Closes only when WeiXinPay is available. Otherwise the activity stays open.
                finish();
                overridePendingTransition(R.anim.exit_none, R.anim.view_bottom_exit);
            }
        }
    }
}

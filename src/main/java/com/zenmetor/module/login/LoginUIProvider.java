/*
 * A component registered as "componentLogin" that opens the guide or the login screen when another
 * component asks, and lets the guide hand over to the main component. Each handled action reports
 * success before it starts its activity. Unknown actions report nothing.
 */
package com.zenmetor.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.zenmetor.module.login.modules.GuideActivity;
import com.zenmetor.module.login.modules.LoginActivity;

/**
 * 登陆模块
 */

public class LoginUIProvider implements IComponent {


    @Override
    public boolean onCall(CC cc) {

        switch (cc.getActionName()) {
            case "showGuide":
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                Intent intent = new Intent(cc.getContext(), GuideActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because cc.getContext() may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("imagesRes", (String) cc.getParamItem("imagesRes"));
                // The caller must pass showIndicator as a Boolean. A missing value throws when it
                // is unboxed.
                intent.putExtra("showIndicator", ((Boolean) cc.getParamItem("showIndicator")).booleanValue());
                String key = (String) cc.getParamItem("flagKey");
                String value = (String) cc.getParamItem("flagValue");
                intent.putExtra("flagKey", key);
                intent.putExtra("flagValue", value);
                // imagesRes travels in a Bundle that is merged into the extras, so GuideActivity
                // reads it like the other extras.
                intent.putExtras(bundle);
                cc.getContext().startActivity(intent);
                break;

            case "showLogin":
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                Intent login = new Intent(cc.getContext(), LoginActivity.class);
                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cc.getContext().startActivity(login);
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * 主页调用接口
     */
    public static void onGuildFinished(Activity activity) {
        // Calls the toMain action of the MainUIProvider component and finishes the given activity
        // on the main thread once any result arrives, success or not.
        CC.obtainBuilder("MainUIProvider")
                .setActionName("toMain")
                .build().callAsyncCallbackOnMainThread((cc, result) -> activity.finish());
    }

    @Override
    public String getName() {
        return "componentLogin";
    }
}

/*
 * Serves login-flow actions chosen by action name. "codeServer" requests an SMS code and
 * "loginServer" posts mobile and code; each shows a wait dialog on the top activity and replies
 * from the network callback. "finishActivity", "toMain", "loginAgree" and any unknown name reply
 * success at once. A successful login copies the returned profile into UserStore, and every login
 * reply posts login and order-state events on the EventBus.
 */
package com.zenmetor.carrental.reset;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.android.lib2.App;
import com.android.lib2.helper.Bundler;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.model.LoginModel;
import com.zenmetor.carrental.reset.provider.BaseProvider;
import com.zenmetor.carrental.reset.request.LoginRequest;
import com.zenmetor.carrental.ui.module.web.WebViewActivity;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.tools.helper.KKActivityStack;
import com.zenmetor.tools.widgets.UI;

import org.greenrobot.eventbus.EventBus;

/**
 * CC component that answers login-related actions; every branch sends a result back to the
 * caller.
 */
public class MainUIProvider extends BaseProvider implements IComponent {

    /**
     * Shared by both network actions: each passes the current value to getAndShow and stores what
     * it returns, and each callback closes whatever value the field holds when the callback runs.
     */
    private CarNetWaitDialog mDialog;

    @Override
    public String getName() {
        // Callers must address this component by exactly this string.
        return "MainUIProvider";
    }

    @Override
    public boolean onCall(CC cc) {
        // Action names are matched exactly; an unrecognised name still gets a success result, so
        // every call receives a reply.
        switch (cc.getActionName()) {
            case "codeServer":
                smsServer(cc.getParamItem("mobile"), cc);
                return true;
            case "loginServer":
                loginServer(cc);
                return true;
            case "finishActivity":
                topActivityFinish();
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "toMain":
                toMain(cc.getContext());
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "loginAgree":
                // Opens the agreement page with "key_url" and "encode" extras; success is sent
                // right after the page is started, not when it closes.
                UI.jumpWithArgs(
                        WebViewActivity.class,
                        Bundler.start()
                                .put("key_url", "user_register.html")
                                .put("encode","GBK")
                                .end());
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
        }
        // True (above) means the result is sent later from the network callback; false means it
        // has already been sent here.
        return false;
    }

    void smsServer(String mobile, CC cc) {
        // Requires the top activity to be a FragmentActivity; any other type throws
        // ClassCastException before the request is made.
        mDialog = CarNetWaitDialog.getAndShow(mDialog, (FragmentActivity) KKActivityStack.build().top());

        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                        .getSmsCode(mobile), (model) -> {
                    CarNetWaitDialog.close(mDialog);
                    UI.show(model.getMsg());
                    CCResult result;
                    // On success the reply carries the mobile and the server's data under "mobile"
                    // and "code"; on failure the server message becomes the error text.
                    if (model.isSuccess()) {
                        result = CCResult.success().addData("mobile", model.getMobile()).addData("code", model.getData());
                    } else {
                        result = CCResult.error(model.getMsg());
                    }
                    CC.sendCCResult(cc.getCallId(), result);
                });
    }

    private void toMain(Context context) {
        Intent intent = new Intent(App.getInstant(), MainActivity.class);
        // The flag allows starting the activity even when the passed context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void loginServer(CC cc) {
        mDialog = CarNetWaitDialog.getAndShow(mDialog, (FragmentActivity) KKActivityStack.build().top());
        LoginRequest request = new LoginRequest();
        // Code and mobile are taken straight from the caller's parameters with no check here.
        request.setCode(cc.getParamItem("code"));
        request.setMobile(cc.getParamItem("mobile"));
        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .postLogin(request), (LoginModel model) -> {
                    CarNetWaitDialog.close(mDialog);
                    UI.show(model.isSuccess() ? "登录成功" : model.getMsg());
                    // Profile fields are stored only on success, and the returned token is what
                    // setUserId receives.
                    if (model.isSuccess()) {
                        UserStore.setLoginState(true);
                        UserStore.setUserId(model.getData().getToken());
                        UserStore.setBirthday(model.getData().getBirthDay());
                        UserStore.setUserName(model.getData().getName());
                        UserStore.setUserPhone(model.getData().getMobile());
                        UserStore.setGender(model.getData().getGender());
                    }
                    // Both events are posted even after a failed login, so subscribers must check
                    // the login state themselves, for example with UserStore.isLogin().
                    EventBus.getDefault().post(EventUtil.createBean("KEY_LOGIN_SUCCESS", null));
                    EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE", null));
                    // The reply mirrors model.isSuccess(), so the caller sees the same outcome as
                    // the stored state.
                    ccSendBack(cc, model);
                });
    }


    /**
     * Maps a response to a reply: success with no data, or an error carrying the server's message.
     */
    private void ccSendBack(CC cc, CommonModel model) {
        CCResult result;
        if (model.isSuccess()) {
            result = CCResult.success();
        } else {

            result = CCResult.error(model.getMsg());
        }
        CC.sendCCResult(cc.getCallId(), result);
    }
}

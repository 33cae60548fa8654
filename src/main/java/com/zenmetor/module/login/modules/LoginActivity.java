/*
 * Checks a mobile number and a typed code, then sends every request through CC to the
 * MainUIProvider component under four action names. These are codeServer for the code, loginServer
 * for the login, finishActivity after a successful login, and loginAgree from the agreement text.
 * A failed check shows a toast and stops before any call.
 */
package com.zenmetor.module.login.modules;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.billy.cc.core.component.CC;
import com.zenmetor.carrental.R;
import com.zenmetor.tools.helper.CheckUtil;
import com.zenmetor.tools.widgets.ButtonWithTimer;
import com.zenmetor.tools.widgets.UI;

/**
 * 登录：手机号 + 短信验证码，全部通过 CC 调用 "MainUIProvider"
 */
public class LoginActivity extends AppCompatActivity {

    private static final String COMPONENT_MAIN = "MainUIProvider";

    EditText etMobile;
    EditText etCode;
    ButtonWithTimer btCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.etMobile);
        etCode = findViewById(R.id.etCode);
        btCode = findViewById(R.id.btCode);
        btCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvAgree).setOnClickListener(v ->
                CC.obtainBuilder(COMPONENT_MAIN).setActionName("loginAgree").build().callAsync());
    }

    /**
     * Trims the input, then validates it with CheckUtil.isPhone. "12345678901" fails because its
     * second digit is 2, and so does any 10-digit entry. A null return tells callers to stop.
     */
    private String mobile() {
        String mobile = etMobile.getText().toString().trim();
        if (!CheckUtil.isPhone(mobile)) {
            UI.show("请输入正确的手机号码");
            return null;
        }
        return mobile;
    }

    private void sendCode() {
        String mobile = mobile();
        if (mobile == null) {
            return;
        }
        CC.obtainBuilder(COMPONENT_MAIN)
                .setActionName("codeServer")
                .addParam("mobile", mobile)
                .build()
                .callAsyncCallbackOnMainThread((cc, result) -> {
                    // The callback runs on the main thread, so the button can be touched directly
                    // here. On failure the button stays enabled for another try.
                    if (result.isSuccess()) {
                        // 开始倒计时
                        btCode.setEnabled(false);
                    }
                });
    }

    private void login() {
        String mobile = mobile();
        if (mobile == null) {
            return;
        }
        String code = etCode.getText().toString().trim();
        // Only emptiness after trimming is checked here, so any non-blank code is sent.
        if (code.isEmpty()) {
            UI.show("请输入验证码");
            return;
        }
        CC.obtainBuilder(COMPONENT_MAIN)
                .setActionName("loginServer")
                .addParam("mobile", mobile)
                .addParam("code", code)
                .build()
                .callAsyncCallbackOnMainThread((cc, result) -> {
                    if (result.isSuccess()) {
                        // Fire-and-forget: the result of the finish call itself is ignored.
                        CC.obtainBuilder(COMPONENT_MAIN).setActionName("finishActivity").build().callAsync();
                    }
                });
    }
}

/*
 * Drives the login flow through real screens under Robolectric: each test opens an activity, types
 * into its fields, clicks, then waits with the inherited waitFor or settle for the server's reply
 * before checking toasts, EventBus events and UserStore. Login is opened the way other screens
 * open it, through Component.jumpLogin, and the started intent is taken from the application's
 * shadow. The test object subscribes to EventBus only around the login click, so events holds just
 * what that click posted. The other tests cover the WebView screen with the bundled agreement and
 * a server page, logout from SetActivity, the timer button, and a toast shown with no screen open.
 */
package com.zenmetor.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lib2.App;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.RenterTestBase;
import com.zenmetor.carrental.helper.Component;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.ui.module.set.SetActivity;
import com.zenmetor.carrental.ui.module.web.WebViewActivity;
import com.zenmetor.module.login.modules.LoginActivity;
import com.zenmetor.tools.helper.KKActivityStack;
import com.zenmetor.tools.widgets.ButtonWithTimer;
import com.zenmetor.tools.widgets.UI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

/** Login by SMS code, logout, and the web page, against the renter server. */
public class LoginTest extends RenterTestBase {

    /**
     * Filled by onEvent while this object is registered on EventBus; the login test compares the
     * whole list, so both order and count matter.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventUtil.Bean bean) {
        events.add(bean.getType());
    }

    private static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens login as the screens that need a user do, and shows it on top. */
    private static LoginActivity openLogin() {
        // settle(40) lets the queued start run before the intent is read; setup() then creates,
        // starts and resumes the screen so it is on top.
        Component.jumpLogin();
        settle(40);
        return Robolectric.buildActivity(LoginActivity.class, nextFromApp()).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The page's title as its WebView reports it, shown in the bar. */
    private static String titleShown(WebViewActivity web, String page) {
        WebView view = web.findViewById(R.id.webView);
        // No page is rendered under Robolectric, so the title is handed to the screen's
        // WebChromeClient as the WebView would hand it. (?s) lets . cross line breaks, so
        // "<html>\n<title>用户协议</title>\n…" reduces to "用户协议"; a page with no title tag is passed
        // on whole.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, page.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        return ((TextView) web.findViewById(R.id.tvCenterTitle)).getText().toString();
    }

    private static String read(InputStream in, String charset) {
        // \A matches only at the start of input, so next() returns the entire stream as one token,
        // decoded with the given charset.
        return new Scanner(in, charset).useDelimiter("\\A").next();
    }

    @Test
    public void loginWithTheCodeTheServerSentStoresTheUser() {
        LoginActivity login = openLogin();
        type(login, R.id.etMobile, "13700000001");
        ButtonWithTimer btCode = login.findViewById(R.id.btCode);
        btCode.performClick();
        // The click asks for a code; the button disables itself once the countdown starts, showing
        // the full 60 seconds.
        waitFor("countdown", () -> !btCode.isEnabled());
        assertEquals("重试(60秒)", btCode.getText().toString());
        AtomicReference<CCResult> sms = new AtomicReference<>();
        // Fetches the code the server sent to this number; the AtomicReference carries the result
        // from the main-thread callback to the waitFor check.
        CC.obtainBuilder(Component.COMPONENT_SELF).setActionName("codeServer").addParam("mobile", "13700000001")
                .build().callAsyncCallbackOnMainThread((cc, result) -> sms.set(result));
        waitFor("code", () -> sms.get() != null);
        assertEquals("13700000001", sms.get().getDataItem("mobile"));

        // Registered only after the code is fetched and unregistered before the asserts, so events
        // holds only what the login click posted: login success, then order state change.
        EventBus.getDefault().register(this);
        type(login, R.id.etCode, sms.get().getDataItem("code"));
        login.findViewById(R.id.btLogin).performClick();
        waitFor("login closed", login::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(EventUtil.KEY_LOGIN_SUCCESS, EventUtil.KEY_ORDER_STATE_CHANGE), events);
        assertTrue(UserStore.isLogin());
        assertEquals("13700000001", UserStore.getUserPhone());
        // A user-info request made with the stored user succeeds, so the server accepts the stored
        // login.
        assertTrue(gist()
                .getUserInfo().blockingFirst().isSuccess());
    }

    @Test
    public void theAgreementOpensFromAssetsInGbk() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tvAgree).performClick();
        settle(40);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // The agreement comes from the app's assets and is declared GBK, which is why the test
        // reads the same asset as GBK.
        assertEquals("file:///android_asset/user_register.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("GBK", view.getSettings().getDefaultTextEncodingName());
        assertEquals("用户注册协议", titleShown(web, read(web.getAssets().open("user_register.html"), "GBK")));
    }

    @Test
    public void aServerPageLoadsByItsUrl() throws Exception {
        String url = App.getHost() + GistService.webUrl;
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.KEY_URL, url)).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The server page must not load http resources inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webView)).getSettings().getMixedContentMode());
        assertTrue(web.findViewById(R.id.webView).getMeasuredHeight() > 0); // a WebView under Robolectric has no frame, only its measure
        assertEquals("用户协议", titleShown(web, read(new URL(url).openStream(), "UTF-8")));
    }

    @Test
    public void aBadMobileIsRefusedAndAWrongCodeStoresNothing() {
        LoginActivity login = openLogin();
        // Ten digits, one short of the eleven used elsewhere: the toast comes without a request,
        // the button stays enabled and no fragment is added; settle(300) leaves time for anything
        // wrongly started.
        type(login, R.id.etMobile, "1370000000");
        login.findViewById(R.id.btCode).performClick();
        settle(300);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.btCode).isEnabled());
        assertTrue(login.getSupportFragmentManager().getFragments().isEmpty());

        type(login, R.id.etMobile, "13700000002");
        type(login, R.id.etCode, "123456");
        login.findViewById(R.id.btLogin).performClick();
        // A well-formed number with a wrong code reaches the server, whose error toast is awaited;
        // the screen stays open and getUserId stays null, unlike the empty string left after
        // logout.
        waitFor("reply", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserStore.isLogin());
        assertNull(UserStore.getUserId());
    }

    @Test
    public void logoutEndsTheTokenClearsTheUserAndOpensLogin() {
        login("13700000003");
        // The stored user id is what the server takes as the token, so it is kept to send again
        // after logout.
        String token = UserStore.getUserId();
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        SetActivity set = controller.get();
        set.findViewById(R.id.btSubmit).performClick();
        if (set.isFinishing()) {
            controller.pause().stop(); // as the system stops a finished screen
        }
        // peek leaves the intent in place for nextFromApp on the next line.
        waitFor("login opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextFromApp().getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertFalse(UserStore.isLogin());
        assertEquals("", UserStore.getUserId());
        // The old token is put back so the request carries it; 请先登录 in reply shows the server
        // ended it, not only the app.
        UserStore.setUserId(token);
        assertEquals("请先登录", gist()
                .getUserInfo().blockingFirst().getMsg());
    }

    @Test
    public void aTimerButtonDeclaredDisabledInflatesWithoutACountdown() {
        // Built from an attribute set instead of a layout; after settle(100) the declared text and
        // disabled state must remain, so no countdown was started.
        ButtonWithTimer button = new ButtonWithTimer(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false")
                        .addAttribute(android.R.attr.text, "获取验证码").build());
        settle(100);
        assertFalse(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void aReplyToastShowsWhenNoScreenIsOpen() {
        KKActivityStack stack = KKActivityStack.build();
        // Each activity the stack tracks is reported destroyed until top() is null, leaving no
        // screen for the toast.
        while (stack.top() != null) {
            stack.onActivityDestroyed(stack.top()); // as when the user has left every screen
        }
        UI.show("验证码已发送");
        // Runs the work UI.show posted to the main looper, which shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }
}

package com.zenmetor.carrental;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.lib2.App;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.LoginModel;
import com.zenmetor.carrental.reset.request.LoginRequest;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;
import com.zenmetor.carrental.server.RenterServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's tests: the app under Robolectric with its real CApplication, pointed at a renter
 * server replacement on this machine and at a device position in 杭州.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class RenterTestBase {

    protected static RenterServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port. The app reaches the server through the host property.
        server = RenterServer.start(0);
        System.setProperty(App.HOST_PROPERTY, server.url());
        // The device position in 杭州 for every test. Tests that move it set these values back.
        System.setProperty("amap.latitude", "30.2717");
        System.setProperty("amap.longitude", "120.1636");
    }

    /** The app's static state lives as long as the JVM; each test starts as a fresh app would. */
    @Before
    public void resetStatics() {
        MainActivity.model = null;
        MainActivity.mFlagUploadLotion = false;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(App.HOST_PROPERTY);
    }

    /**
     * Static, so mobiles never repeat within the JVM: the first call gives "13710000001". Past
     * 9999, the number grows to 12 digits.
     */
    private static int users;

    public static GistService gist() {
        return ResetProvider.provideRetrofit(App.getHost()).create(GistService.class);
    }

    /** A new user, logged in; returns the mobile. */
    public static String newUser() {
        String mobile = String.format("1371000%04d", ++users);
        login(mobile);
        return mobile;
    }

    /** An order placed by the logged-in user at 西湖文化广场, dispatching; returns its number. */
    public static long order() {
        PostDeliveryOrderRequest r = new PostDeliveryOrderRequest();
        r.setAddr("西湖文化广场");
        r.setLat(30.2741);
        r.setLng(120.1551);
        r.setCityCode("0571");
        r.setCity("杭州");
        r.setOrderTime("2030-01-01 10:00:00");
        gist().postDeliveryOrder(r).blockingFirst();
        List<JSONObject> all = server.orders();
        // The newest entry of server.orders() is taken as this order.
        return all.get(all.size() - 1).getLongValue("orderNo");
    }

    /** A user logged in on the server with an SMS code, stored as the app stores a login. */
    protected static void login(String mobile) {
        GistService service = gist();
        LoginRequest request = new LoginRequest();
        request.setMobile(mobile);
        // The code is the one the server's SMS reply returns.
        request.setCode(service.getSmsCode(mobile).blockingFirst().getData());
        LoginModel model = service.postLogin(request).blockingFirst();
        UserStore.setLoginState(true);
        UserStore.setUserId(model.getData().getToken());
        UserStore.setUserPhone(model.getData().getMobile());
        UserStore.setUserName(model.getData().getName());
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds (server
     * replies come from other threads).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Fails after 10 seconds of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // In PAUSED mode the main looper runs only when idled. Each pass moves its clock 20
            // ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // Real time must pass too, for the server and network threads.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, its clock going on by that time. */
    protected static void settle(long millis) {
        // Runs in 20 ms steps, rounding up: settle(30) runs two steps, 40 ms.
        for (long step = 0; step < millis; step += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

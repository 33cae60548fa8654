/*
 * Drives MainActivity under Robolectric against the shared renter server, through driver markers,
 * drawer items and their login gate, the version prompt, location and device uploads with the push
 * city tag, a push message turned into a notification, and the to-driver button. Server state
 * lasts across tests. So a test that leaves a driver busy cancels its order at the end, and a test
 * that changes seed data or position restores it in a finally block.
 */
package com.zenmetor.carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.amap.api.maps.SupportMapFragment;
import com.zenmetor.alipush.PushUtil;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.request.CancelOrderRequest;
import com.zenmetor.carrental.ui.module.dispatch.DispatchingActivity;
import com.zenmetor.carrental.ui.module.notify.NotificatioinActivity;
import com.zenmetor.carrental.ui.module.order.OrderActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.module.service.LocationService;
import com.zenmetor.carrental.ui.module.set.AccountActivity;
import com.zenmetor.carrental.ui.module.set.SetActivity;
import com.zenmetor.carrental.ui.module.user.UserInformActivity;
import com.zenmetor.carrental.ui.module.web.WebViewActivity;
import com.zenmetor.module.login.modules.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The main screen, its drawer, version prompt and registrations, and push. */
public class MainTest extends RenterTestBase {

    /**
     * Cancels through the service directly rather than the UI, blocking until the server answers;
     * the order number is sent as its decimal string.
     */
    private static void cancel(long orderNo) {
        CancelOrderRequest cancel = new CancelOrderRequest();
        cancel.setOrderNo(String.valueOf(orderNo));
        gist().postCancelOrder(cancel).blockingFirst();
    }

    private static MainActivity main() {
        // Each call builds a fresh activity that has been created, started, resumed and made
        // visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The positions of the driver markers on the main map. */
    private static List<String> drivers(MainActivity main) {
        // The map sits in a fragment nested inside the one in R.id.container, so it is found
        // through that fragment's child manager.
        SupportMapFragment map = (SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentById(R.id.supportMap);
        // Keeps only markers drawn with the driver icon and renders each position as latitude,
        // comma, longitude; for example 30.2741 and 120.1551 give "30.2741,120.1551".
        return map.getMap().getMapScreenMarkers().stream().filter(m -> m.getOptions().getIcon().resourceId == R.mipmap.driver_man)
                .map(m -> m.getPosition().latitude + "," + m.getPosition().longitude).collect(Collectors.toList());
    }

    /** Clicks a view, lets the main looper run what it posts, and returns the screen it starts. */
    private static Intent click(View view, Class<?> opens) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each started screen is seen
        // once; if none was started, the next line fails with a null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String tags() {
        // A one-slot array lets the callback hand the tag string back; onFailed leaves it null, so
        // a failure shows up as the waitFor timeout.
        String[] tags = new String[1];
        PushUtil.getPushService().listTags(1, new CommonCallback() {
            public void onSuccess(String s) {
                tags[0] = s;
            }

            public void onFailed(String code, String message) {
            }
        });
        waitFor("tags", () -> tags[0] != null);
        return tags[0];
    }

    private static void orderChanged() {
        // Posts the order state change event with no payload on the default bus, so subscribed
        // screens reload the order state.
        EventBus.getDefault().post(EventUtil.createBean(EventUtil.KEY_ORDER_STATE_CHANGE, null));
    }

    @Test
    public void mainScreenShowsThePinAddressAndThatCitysDrivers() {
        // The base resets this static to null before each test; here it is filled from the server
        // before the screen is built.
        MainActivity.model = gist().getMarketingActivity().blockingFirst(); // as the splash leaves it
        MainActivity main = main();
        waitFor("drivers", () -> drivers(main).size() == 3);
        assertEquals("浙江省杭州市拱墅区武林广场武林广场", ((TextView) main.findViewById(R.id.tvReserveAddress)).getText().toString());
        assertEquals(List.of("30.2741,120.1551", "30.2632,120.1642", "30.2815,120.1418"), drivers(main));
        assertEquals("新用户注册即送15元优惠券", ((TextView) main.findViewById(R.id.tvAd)).getText().toString());
        Intent web = click(main.findViewById(R.id.topBanner), WebViewActivity.class);
        assertEquals(server.url() + "/renter/marketing/page", web.getStringExtra(WebViewActivity.KEY_URL));
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheOrderInProcess() {
        newUser();
        long orderNo = order();
        Application app = RuntimeEnvironment.getApplication();
        // Registers the LocationService binder with the shadow application, so a bindService call
        // for that component receives a real service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor("drivers", () -> drivers(main).size() == 3);

        server.accept(orderNo, 1);
        // The ext block's forward field and the order number in params decide where tapping the
        // notification leads, checked below as the order detail.
        String body = "{\"title\":\"订单已接单\",\"content\":\"司机已接单\",\"ext\":{\"forward\":\"order\",\"label\":\"已接单\","
                + "\"params\":{\"orderNo\":" + orderNo + "}}}";
        app.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").putExtra("body", body));
        waitFor("the busy driver to leave the map", () -> drivers(main).size() == 2);
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("订单已接单", shadowOf(notice).getContentTitle());
        // The notification reopens MainActivity rather than the detail screen; MainActivity then
        // starts the detail itself.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        controller.newIntent(open);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivMsgDot).getVisibility());
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the started intent, because
        // getNextStartedActivity removes it from the queue.
        waitFor("the order detail", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(String.valueOf(orderNo), next[0].getStringExtra(OrderDetailActivity.KEY_ORDER_ID));

        click(main.findViewById(R.id.llNotification), NotificatioinActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.ivMsgDot).getVisibility());
        controller.destroy();
        cancel(orderNo); // the driver is free for the other tests
    }

    @Test
    public void drawerItemsOpenTheirScreensAndAskForALoginFirst() {
        // With no user logged in, each of these four drawer items opens the login screen instead
        // of its own.
        MainActivity main = main();
        for (int id : new int[]{R.id.llOrder, R.id.llAccount, R.id.llNotification, R.id.llUserInfo}) {
            click(main.findViewById(id), LoginActivity.class);
        }
        Intent web = click(main.findViewById(R.id.llPrivacy), WebViewActivity.class);
        assertEquals(server.url() + GistService.webUrl, web.getStringExtra(WebViewActivity.KEY_URL));
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // The drawer is opened without animation, so it is open at once; the settings click is
        // then expected to slide it shut, which settle gives time for.
        drawer.openDrawer(GravityCompat.START, false);
        click(main.findViewById(R.id.llSetting), SetActivity.class);
        settle(700);
        drawer.computeScroll(); // the slide's step that drawing would run
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        newUser();
        click(main.findViewById(R.id.llOrder), OrderActivity.class);
        click(main.findViewById(R.id.llAccount), AccountActivity.class);
        click(main.findViewById(R.id.llUserInfo), UserInformActivity.class);
    }

    @Test
    public void versionPromptOnlyForANewerVersionNotIgnored() {
        MainActivity same = main();
        settle(1000);
        assertNull(same.getSupportFragmentManager().findFragmentByTag("dialogVersion"));
        // Raising the seed's version makes a newer version available; the finally block puts it
        // back so other tests see no prompt.
        server.seed().getJSONObject("version").put("version", "100001");
        try {
            MainActivity newer = main();
            waitFor("the prompt", () -> newer.getSupportFragmentManager().findFragmentByTag("dialogVersion") != null);
            View ignore = newer.getSupportFragmentManager().findFragmentByTag("dialogVersion").getView().findViewById(R.id.btnCancle);
            assertEquals("忽略此版本", ((TextView) ignore).getText().toString());
            // The ignore button stores the offered version, and a later screen shows no prompt for
            // that version.
            ignore.performClick();
            assertEquals("100001", UserStore.getIgnoreVersion());
            MainActivity again = main();
            settle(1000);
            assertNull(again.getSupportFragmentManager().findFragmentByTag("dialogVersion"));
        } finally {
            server.seed().getJSONObject("version").put("version", "100000");
        }
    }

    @Test
    public void locationUploadsOnceAndTheCityTagReplacesTheLastOne() {
        String mobile = newUser();
        // Two tags are bound beforehand; after the screen starts, only the current city's tag is
        // expected to remain.
        PushUtil.getPushService().bindTag(1, new String[]{"021", "0755"}, "BindTag", null); // left from earlier cities
        main();
        waitFor("uploads", () -> server.user(mobile).containsKey("location") && server.user(mobile).containsKey("device"));
        // With the base class's default position, both the uploaded location and the device's tag
        // are expected to carry the city code 0571.
        assertEquals("0571", server.user(mobile).getJSONObject("location").getString("cityCode"));
        assertEquals(PushUtil.deviceId, server.user(mobile).getJSONObject("device").getString("deviceId"));
        assertEquals("0571", server.user(mobile).getJSONObject("device").getString("tag"));
        // tags() returns the bound tags as one string, so equality with a single code means both
        // older tags were removed.
        assertEquals("0571", tags());

        server.user(mobile).remove("location");
        server.user(mobile).remove("device");
        main();
        waitFor("the next screen's device upload", () -> server.user(mobile).containsKey("device"));
        // Once the device record is back, 300 ms more pass so a second location upload would have
        // time to arrive. The base clears MainActivity.mFlagUploadLotion only before each test and
        // nothing clears it between the two screens here, and the location is expected to go up
        // only once.
        settle(300);
        assertFalse(server.user(mobile).containsKey("location"));
    }

    @Test
    public void theCityTagFollowsTheDeviceToAnotherCity() {
        main();
        waitFor("the city's tag", () -> "0571".equals(tags()));
        System.setProperty("amap.latitude", "31.2317"); // 人民广场, 上海
        System.setProperty("amap.longitude", "121.4726");
        try {
            // Two passes move the main looper's clock on by twenty seconds in all, running every
            // delayed task that falls due meanwhile.
            for (int fix = 0; fix < 2; fix++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            }
            waitFor("the new city's tag", () -> "021".equals(tags()));
        } finally {
            System.setProperty("amap.latitude", "30.2717");
            System.setProperty("amap.longitude", "120.1636");
        }
    }

    @Test
    public void toDriverShowsOnlyForAnOrderInProcessAndOpensIt() {
        newUser();
        MainActivity main = main();
        View toDriver = main.findViewById(R.id.btToDriver);
        waitFor("drivers", () -> drivers(main).size() == 3);
        assertFalse(toDriver.isShown());

        long orderNo = order();
        orderChanged();
        // After the order and the change event, the button appears and opens the dispatching
        // screen, whose parcelable model carries the order number.
        waitFor("the order in process", toDriver::isShown);
        Intent dispatching = click(toDriver, DispatchingActivity.class);
        assertEquals(String.valueOf(orderNo), ((DisPatchingOrderModel) dispatching.getParcelableExtra("dispatchingModel")).getOrderNo());

        server.accept(orderNo, 1);
        server.orders().get(server.orders().size() - 1).put("expires", "2000-01-01 00:00:00"); // accepted long ago
        orderChanged();
        waitFor("the busy driver to leave the map", () -> drivers(main).size() == 2);
        settle(500);
        // After the order is accepted, the button stays shown but now leads to the order detail
        // instead of dispatching.
        assertTrue(toDriver.isShown());
        assertEquals(String.valueOf(orderNo), click(toDriver, OrderDetailActivity.class).getStringExtra(OrderDetailActivity.KEY_ORDER_ID));

        cancel(orderNo);
        orderChanged();
        waitFor("no order in process", () -> !toDriver.isShown());
    }
}

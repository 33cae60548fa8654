/*
 * Places orders from the main screen as a user would: pick a time on the picker dialog's wheels,
 * choose an address through the search screen or keep the located pin, then submit. It checks the
 * server order, the toast, the dispatching countdown and cancel, the order in which submit asks
 * for missing input, and that a second submit reopens the order in process. Each test uses its own
 * mobile and reads only that mobile's server orders.
 */
package com.zenmetor.carrental.ui.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.RenterTestBase;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.ui.module.address.AddressSearchActivity;
import com.zenmetor.carrental.ui.module.dispatch.DispatchingActivity;
import com.zenmetor.module.login.modules.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;

public class OrderPlacingTest extends RenterTestBase {

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pin address label stays empty until the located position has an address, so this
        // waits for it before anything is clicked.
        waitFor("located", () -> !text(main, R.id.tvReserveAddress).isEmpty());
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View root, String text) {
        // Searches depth-first for a TextView whose text equals the label exactly; a match is
        // clicked and its click result is returned, and a false result lets the search continue
        // with later views.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks a time 90 minutes ahead on the main screen's time picker; returns it as shown. */
    private static String pickTime(MainActivity main) {
        click(main, R.id.llReserveTime);
        // Truncated to the minute, so the returned text always ends in 00 seconds.
        LocalDateTime t = LocalDateTime.now().plusMinutes(90).truncatedTo(ChronoUnit.MINUTES);
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag("onSelectedReserveCondition");
        // The root's second child holds the wheels; the three NumberPickers are every other child
        // and take day, hour and minute, in that order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.getView()).getChildAt(1);
        // The day value counts days from the date 15 minutes from now to the target date. At 23:00
        // the target 00:30 falls tomorrow while 23:15 is still today, giving 1; at 23:50 both
        // 01:20 and 00:05 fall tomorrow, giving 0.
        int[] values = {(int) ChronoUnit.DAYS.between(LocalDateTime.now().plusMinutes(15).toLocalDate(), t.toLocalDate()), t.getHour(), t.getMinute()};
        for (int i = 0; i < 3; i++) ((NumberPicker) wheels.getChildAt(2 * i)).setValue(values[i]);
        assertTrue(clickText(picker.getView(), "确定"));
        shadowOf(Looper.getMainLooper()).idle();
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The main screen of a new user who has just placed an order there (now being dispatched). */
    private static MainActivity orderInProcess(String mobile) {
        login(mobile);
        MainActivity main = main();
        // No address is picked here, so the order goes to the located pin address.
        pickTime(main);
        click(main, R.id.btReserveSubmit);
        waitFor("order in process", () -> main.findViewById(R.id.btToDriver).getVisibility() == View.VISIBLE);
        return main;
    }

    private static List<JSONObject> orders(String mobile) {
        return server.orders().stream().filter(o -> mobile.equals(o.getString("mobile"))).collect(Collectors.toList());
    }

    @Test
    public void anOrderWithAPickedTimeAndASearchedAddressReachesTheServer() {
        login("13790000001");
        MainActivity main = main();
        String time = pickTime(main);
        assertEquals(time, text(main, R.id.tvReserveTime));
        click(main, R.id.llReserveAddress);
        // The started screen is not run automatically, so the test builds it from the queued
        // intent and later hands its result back with receiveResult.
        Intent search = shadowOf(main).getNextStartedActivity();
        AddressSearchActivity address = Robolectric.buildActivity(AddressSearchActivity.class, search).setup().get();
        ((TextView) address.findViewById(R.id.etSearchInput)).setText("文化广场");
        RecyclerView list = address.findViewById(R.id.recyclerView);
        // Results arrive asynchronously, and the query is expected to give exactly one place.
        waitFor("places", () -> list.getAdapter().getItemCount() == 1);
        // A short settle lets the list lay out, since findViewHolderForAdapterPosition returns
        // null for an item that has no view yet.
        settle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(address.isFinishing());
        shadowOf(main).receiveResult(search, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        String addr = "浙江省杭州市拱墅区中山北路西湖文化广场";
        waitFor("pin address", () -> addr.equals(text(main, R.id.tvReserveAddress)));
        click(main, R.id.btReserveSubmit);
        waitFor("order", () -> !orders("13790000001").isEmpty());
        JSONObject o = orders("13790000001").get(0);
        // The server order keeps the picked time in the same format pickTime returns, the full
        // address, the city, and the chosen place's coordinates within 1e-6.
        assertEquals(time, o.getString("time"));
        assertEquals(addr, o.getString("addr"));
        assertEquals("0571", o.getString("cityCode"));
        assertEquals("杭州市", o.getString("city"));
        assertEquals(30.277496, o.getDoubleValue("lat"), 1e-6);
        assertEquals(120.165215, o.getDoubleValue("lng"), 1e-6);
        // The success toast follows the server reply, so it is read only after a short settle.
        settle(200);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        waitFor("order in process", () -> main.findViewById(R.id.btToDriver).getVisibility() == View.VISIBLE);
        click(main, R.id.llReserveAddress);
        AddressSearchActivity again = Robolectric.buildActivity(AddressSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("history address", () -> addr.equals(text(again, R.id.tvHistoryAddress1)));
    }

    @Test
    public void theDispatchingScreenCountsDownAndCancelsTheOrderOnTheServer() {
        MainActivity main = orderInProcess("13790000002");
        click(main, R.id.btToDriver);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<DispatchingActivity> controller = Robolectric.buildActivity(DispatchingActivity.class, intent).setup();
        DispatchingActivity dispatching = controller.get();
        AMap map = ((SupportMapFragment) dispatching.getSupportFragmentManager().findFragmentById(R.id.supportMap)).getMap();
        settle(100);
        assertTrue(dispatching.getSupportFragmentManager().findFragmentById(R.id.supportMap).getView().getHeight() > 0);
        // The first marker's icon is built from a TextView whose spanned text holds the countdown.
        TextView countdown = (TextView) map.getMapScreenMarkers().get(0).getOptions().getIcon().view;
        Spanned tips = (Spanned) countdown.getText();
        // The remaining time must read between 4:00 and 4:59, followed by the status label.
        assertTrue(tips.toString(), tips.toString().matches("0:04:\\d\\d 正在派单"));
        ForegroundColorSpan colour = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0];
        assertEquals("正在派单", tips.subSequence(tips.getSpanStart(colour), tips.getSpanEnd(colour)).toString());
        // Only the status label is coloured, with the opaque ARGB colour 0xFFFF8B30.
        assertEquals(0xFFFF8B30, colour.getForegroundColor());
        click(dispatching, R.id.vOperate);
        DialogFragment dialog = (DialogFragment) dispatching.getSupportFragmentManager().findFragmentByTag("cancelDialog");
        // OK in the cancel dialog cancels the order on the server; the screen finishes once that
        // succeeds.
        dialog.getDialog().findViewById(R.id.btnOK).performClick();
        waitFor("canceled", dispatching::isFinishing);
        // After the full teardown, the current icon is kept and 1.1 seconds pass; finding the same
        // icon object afterwards means the marker was not redrawn.
        controller.pause().stop().destroy();
        BitmapDescriptor icon = map.getMapScreenMarkers().get(0).getOptions().getIcon();
        settle(1100);
        assertSame("the countdown went on after the screen closed", icon, map.getMapScreenMarkers().get(0).getOptions().getIcon());
        assertEquals(0, orders("13790000002").get(0).getIntValue("status"));
        // The main screen, still alive, is expected to hide the to-driver button once it has
        // refreshed.
        waitFor("main refreshed", () -> main.findViewById(R.id.btToDriver).getVisibility() == View.GONE);
    }

    @Test
    public void submitAsksForLoginThenATimeThenAnAddress() {
        // At this latitude, the pin address is expected to stay empty, which is checked after 300
        // ms; the finally block restores the base latitude.
        System.setProperty("amap.latitude", "30.31");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle(300);
            assertEquals("", text(main, R.id.tvReserveAddress));
            // Submit asks first for a login, then a time, then an address, and sends no order
            // while any is missing.
            click(main, R.id.btReserveSubmit);
            settle(100);
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            login("13790000003");
            click(main, R.id.btReserveSubmit);
            assertEquals("请选择派单时间", ShadowToast.getTextOfLatestToast());
            pickTime(main);
            click(main, R.id.btReserveSubmit);
            assertEquals("请选择派单地点", ShadowToast.getTextOfLatestToast());
            settle(200);
            assertTrue(orders("13790000003").isEmpty());
        } finally {
            System.setProperty("amap.latitude", "30.2717");
        }
    }

    @Test
    public void aSecondSubmitOpensTheOrderInProcess() {
        MainActivity main = orderInProcess("13790000004");
        // With an order in process, submit opens the dispatching screen for that order instead of
        // placing another.
        click(main, R.id.btReserveSubmit);
        settle(200);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DispatchingActivity.class.getName(), intent.getComponent().getClassName());
        DisPatchingOrderModel model = intent.getParcelableExtra("dispatchingModel");
        assertEquals(orders("13790000004").get(0).getString("orderNo"), model.getOrderNo());
        assertEquals(1, orders("13790000004").size());
    }
}

/*
 * Tests the order list and the order detail screens against the shared fake server. Each test
 * seeds orders through the base class and the server's status steps, which it always calls in the
 * order accept, startReturning, finish and then pay. It then drives the screens with Robolectric
 * and checks both the views and the order JSON that the server stored. Screens load
 * asynchronously, so every read of a view comes after waitFor, settle or a looper idle. The public
 * static helpers here follow started activities, find views and fragments, tap rows and pay
 * through the API, and PayTest reuses them.
 */
package com.zenmetor.carrental.ui.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.PolylineOptions;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.RenterTestBase;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.request.CancelOrderRequest;
import com.zenmetor.carrental.reset.request.PostPayInfoRequest;
import com.zenmetor.carrental.reset.request.PostPayResultRequest;
import com.zenmetor.carrental.ui.module.dispatch.CancelReasonActivity;
import com.zenmetor.carrental.ui.module.dispatch.DispatchingActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.module.order.driver.DriverLocationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;


public class OrderTest extends RenterTestBase {

    // helpers, used by PayTest too

    public static JSONObject stored(long orderNo) {
        // Takes the first stored order with that number. Optional.get throws
        // NoSuchElementException when there is none, so a wrong number fails the test instead of
        // yielding null.
        return server.orders().stream().filter(o -> o.getLongValue("orderNo") == orderNo).findFirst().get();
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed
        // once. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The target is built with the recorded intent so that it receives the extras the caller
        // put in. setup() takes it through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static Fragment shown(FragmentActivity a) {
        // Stays null until the screen has added its fragment, which is why callers use it as a
        // waitFor condition.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click debouncing too). */
    public static void click(View view) {
        // performClick returns false for a view with no click listener, so an unwired view fails
        // here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view under root whose text is the given one. */
    static boolean clickText(View root, String text) {
        // Walks the tree depth first and clicks the first TextView whose text matches. A match
        // whose click returns false does not stop the walk: the parent loop goes on to later
        // siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static OrderActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reaches the list the same way a user does, from the main screen's order entry.
        click(main.findViewById(R.id.llOrder));
        return next(main, OrderActivity.class);
    }

    public static void tap(RecyclerView rv, int position) {
        // Rows that are not bound have no view holder and findViewHolderForAdapterPosition returns
        // null. The scroll and the settle let the row be laid out before it is looked up.
        rv.scrollToPosition(position);
        settle(100);
        // Clicks directly, unlike click(), so whatever the tap posts is not run here. Callers wait
        // for it themselves.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the list's row and opens the detail it starts, once its fragment shows. */
    static OrderDetailActivity openDetail(OrderActivity orders, int position) {
        tap(list(orders), position);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor("detail", () -> shown(detail) != null);
        return detail;
    }

    /** The detail screen as the list opens it for an order of this status. */
    public static OrderDetailActivity detail(long orderNo, int status, String statusTxt) {
        // The status travels as a string extra, the way the list passes it. The screen picks its
        // fragment from this status and not from the server's state: an accepted order opened with
        // status 0 shows OrderCanceledFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.KEY_ORDER_ID, String.valueOf(orderNo));
        intent.putExtra(OrderDetailActivity.KEY_ORDER_STATUS, String.valueOf(status));
        intent.putExtra(OrderDetailActivity.KEY_ORDER_STATUS_STR, statusTxt);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    public static void pay(long orderNo) {
        PostPayInfoRequest info = new PostPayInfoRequest();
        info.setOrderNo(String.valueOf(orderNo));
        // Pays through channel "1". The pay id comes from the pay info reply, and the trade number
        // is "T" plus the order number, so order 42 gets "T42".
        info.setPayChannel("1");
        PostPayResultRequest result = new PostPayResultRequest();
        result.setPayId(gist().getPayInfo(info).blockingFirst().getData().getPayId());
        result.setTradeNo("T" + orderNo);
        // blockingFirst waits for the reply, so the server already records the order as paid when
        // this returns.
        gist().postPayResult(result).blockingFirst();
    }

    @Test
    public void listPagesThroughOrdersAndRoutesTapsByStatus() {
        // Builds 13 orders: a canceled one, an expired one, an accepted one, nine plain ones and a
        // last one still being dispatched. The list shows the newest first, so positions 0 to 12
        // run dispatching, the nine plain ones, accepted (10), expired (11) and canceled (12).
        newUser();
        long canceled = order();
        CancelOrderRequest cancel = new CancelOrderRequest();
        cancel.setOrderNo(String.valueOf(canceled));
        gist().postCancelOrder(cancel).blockingFirst();
        long expired = order();
        server.expire(expired);
        long accepted = order();
        server.accept(accepted, 1);
        for (int i = 0; i < 9; i++) order();
        long dispatching = order();
        OrderActivity orders = openList();
        // The first page stops at 10 rows. Loading more brings in the other 3, for 13.
        waitFor("first page", () -> list(orders).getAdapter().getItemCount() == 10);
        ((OrderFragment) shown(orders)).getRefreshLayout().beginLoadingMore();
        waitFor("second page", () -> list(orders).getAdapter().getItemCount() == 13);
        tap(list(orders), 0);
        // Each row takes the full width of the list.
        assertEquals(list(orders).getWidth(), list(orders).getChildAt(0).getWidth());
        // A dispatching row fetches data before it starts its screen. peek leaves the intent
        // queued so that next() can still consume it.
        waitFor("dispatch info", () -> shadowOf(orders).peekNextStartedActivity() != null);
        DispatchingActivity dispatch = next(orders, DispatchingActivity.class);
        DisPatchingOrderModel info = dispatch.getIntent().getParcelableExtra("dispatchingModel");
        assertEquals(String.valueOf(dispatching), info.getOrderNo());
        // The expiry stored on the server has to reach DispatchingActivity unchanged, inside the
        // parcelable model.
        assertEquals(stored(dispatching).getString("expires"), info.getData().getExpires());
        tap(list(orders), 11);
        tap(list(orders), 12);
        // Waits before the null check, so a start posted late by the taps on the expired and
        // canceled rows would still be caught.
        settle(300);
        assertNull(shadowOf(orders).getNextStartedActivity());
        OrderDetailActivity detail = openDetail(orders, 10);
        assertEquals(String.valueOf(accepted), detail.getIntent().getStringExtra(OrderDetailActivity.KEY_ORDER_ID));
        assertEquals("已接单", text(detail, R.id.tvCenterTitle));
        tap(list(orders), 10); // a quick second tap opens nothing more
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void detailShowsEachStatusWithTheServersData() {
        // Seeds one order per status: accepted, returning, finished with 88.5 to pay, and paid
        // after finishing at 60. Each order is accepted by a different driver index.
        newUser();
        long accepted = order();
        server.accept(accepted, 2);
        long backing = order();
        server.accept(backing, 1);
        server.startReturning(backing);
        long finished = order();
        server.accept(finished, 3);
        server.startReturning(finished);
        server.finish(finished, 88.5);
        long paid = order();
        server.accept(paid, 4);
        server.startReturning(paid);
        server.finish(paid, 60);
        pay(paid);
        OrderActivity orders = openList();
        waitFor("list", () -> list(orders).getAdapter().getItemCount() == 4);
        // Rows in list order, newest first, so the paid order is at 0 and the accepted one at 3.
        // Each entry holds the title, the detail fragment's class, the driver name and the cost
        // text. Orders that are not finished show "0元".
        String[][] expected = {{"已支付", "OrderFinishedFragment", "赵师傅", "60元"}, {"待支付", "OrderFinishBackFragment", "陈师傅", "88.5元"},
                {"还车中", "OrderBackingFragment", "王师傅", "0元"}, {"已接单", "OrderAcceptedFragment", "李师傅", "0元"}};
        OrderDetailActivity detail = null;
        // The loop ends with i = 3, so detail is left on the accepted order, whose map the checks
        // below inspect.
        for (int i = 0; i < 4; i++) {
            detail = openDetail(orders, i);
            assertEquals(expected[i][0], text(detail, R.id.tvCenterTitle));
            assertEquals(expected[i][1], shown(detail).getClass().getSimpleName());
            assertEquals(expected[i][2], text(detail, R.id.driverName));
            assertEquals(expected[i][3], text(detail, R.id.tvCoast));
        }
        // the accepted order's map: the driver (李师傅's place) and the route to the order
        Fragment location = shown(detail).getChildFragmentManager().findFragmentById(R.id.mapOrderAccepted);
        // The map sits two fragment levels down: the accepted fragment holds the driver location
        // fragment, which holds the map fragment.
        AMap map = ((SupportMapFragment) location.getChildFragmentManager().findFragmentById(R.id.supportDriverLocation)).getMap();
        waitFor("route", () -> map.getPolylines().size() == 1);
        PolylineOptions first = map.getPolylines().get(0);
        ((DriverLocationFragment) location).getPresenter().getOrderDetail(String.valueOf(accepted)); // the minute's refresh
        // Waits until the newest polyline is a different object from the first route's, which
        // shows the refresh drew a new route.
        waitFor("refreshed route", () -> map.getPolylines().get(map.getPolylines().size() - 1) != first);
        // The refresh replaces the old route rather than adding to it, so one polyline remains.
        assertEquals(1, map.getPolylines().size());
        assertTrue(map.getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().latitude == 30.2632 && m.getPosition().longitude == 120.1642));
        OrderDetailActivity canceled = detail(accepted, 0, "已取消");
        waitFor("canceled", () -> shown(canceled) != null);
        assertEquals("OrderCanceledFragment", shown(canceled).getClass().getSimpleName());
    }

    @Test
    public void plateAndPlatformConfirmationReachesTheServer() {
        // Opens an accepted order with status 3, the screen where the renter confirms the rental
        // platform and the plate.
        newUser();
        long accepted = order();
        server.accept(accepted, 1);
        OrderDetailActivity detail = detail(accepted, 3, "待取车");
        waitFor("fragment", () -> shown(detail) != null);
        Fragment fragment = shown(detail);
        // Submitting before a platform is chosen only shows a toast.
        click(detail.findViewById(R.id.btnSubmit));
        assertEquals("请选择租用平台", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.llCarPlatform));
        waitFor("platforms", () -> fragment.getChildFragmentManager().findFragmentByTag("carPlatform") != null);
        settle(200);
        // The dialog's id names a recycler view, but the view is read as a ListView.
        ListView platforms = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("carPlatform")).getDialog().findViewById(R.id.recyclerView);
        assertEquals(3, platforms.getAdapter().getCount());
        // Picks the platform at index 1 of the three. The arguments are the row view, its position
        // and its id.
        platforms.performItemClick(platforms.getAdapter().getView(1, null, platforms), 1, 1);
        settle(200);
        assertEquals("一嗨租车", text(detail, R.id.tvPlatform));
        click(detail.findViewById(R.id.llCarNumb));
        settle(200);
        DialogFragment plate = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("carNumb");
        View keys = plate.getDialog().getWindow().getDecorView();
        // Opens the plate keyboard, whose keys are then found by their text in the dialog's window
        // and clicked. assertTrue carries the key as its message, so a missing key is named in the
        // failure.
        plate.getDialog().findViewById(R.id.input_view).performClick();
        for (String key : new String[]{"浙", "A", "1", "2", "3", "4", "5"}) {
            assertTrue(key, clickText(keys, key));
        }
        settle(200);
        assertEquals("浙A12345", text(detail, R.id.tvCarNumb));
        // After the seven keys the plate dialog is no longer in the fragment manager.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("carNumb"));
        click(detail.findViewById(R.id.btnSubmit));
        // Waits for the server to store the brand value that matches the platform at index 1, then
        // checks that the plate arrived with it.
        waitFor("confirmation", () -> "ehi".equals(stored(accepted).getString("rentalBrandValue")));
        assertEquals("浙A12345", stored(accepted).getString("plateNumber"));
        settle(200);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelSendsTheChosenReasonAndRefreshesTheList() {
        // Cancels an accepted order from its detail, then shows that a cancel the server refuses
        // leaves the reason screen open.
        newUser();
        long accepted = order();
        server.accept(accepted, 1);
        OrderActivity orders = openList();
        waitFor("list", () -> list(orders).getAdapter().getItemCount() == 1);
        OrderDetailActivity detail = openDetail(orders, 0);
        click(detail.findViewById(R.id.vOperate));
        settle(200);
        DialogFragment dialog = (DialogFragment) shown(detail).getChildFragmentManager().findFragmentByTag("cancelDialog");
        // Confirming the dialog starts the reason screen with the order number as a string extra.
        dialog.getDialog().findViewById(R.id.btnOK).performClick();
        CancelReasonActivity reason = next(detail, CancelReasonActivity.class);
        assertEquals(String.valueOf(accepted), reason.getIntent().getStringExtra("orderNo"));
        assertTrue(reason.findViewById(R.id.container).getHeight() > 0);
        click(reason.findViewById(R.id.btnSubmit));
        // Submitting with no reason chosen only shows a toast.
        assertEquals("请选择取消的原因", ShadowToast.getTextOfLatestToast());
        // This reason is the one the server stores as "费用太高".
        click(reason.findViewById(R.id.llCareMoney));
        click(reason.findViewById(R.id.btnSubmit));
        waitFor("canceled", () -> reason.isFinishing());
        // Status 0 is the canceled status, the same one the detail screen maps to
        // OrderCanceledFragment.
        assertEquals(0, stored(accepted).getIntValue("status"));
        assertEquals("费用太高", stored(accepted).getString("reason"));
        // Activities built one by one do not pass results to each other, so the reason screen's
        // result code is handed to the detail by hand, and the detail then finishes.
        shadowOf(detail).receiveResult(reason.getIntent(), shadowOf(reason).getResultCode(), null);
        assertTrue(detail.isFinishing());
        // Going back to the list reloads it, and the first row shows the canceled status.
        waitFor("list refreshed", () -> "已取消".equals(((TextView) list(orders).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus)).getText().toString()));
        // refused: the driver has started returning the car meanwhile
        long returning = order();
        server.accept(returning, 2);
        // The reason screen is built while the order is still accepted. The driver then starts
        // returning it, so the later submit is refused by the server.
        CancelReasonActivity refused = Robolectric.buildActivity(CancelReasonActivity.class,
                new Intent().putExtra("orderNo", String.valueOf(returning))).setup().get();
        server.startReturning(returning);
        click(refused.findViewById(R.id.llSelfDone));
        click(refused.findViewById(R.id.btnSubmit));
        waitFor("refusal", () -> "订单无法取消".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cancel keeps the screen open and sets no RESULT_OK.
        assertTrue(!refused.isFinishing() && shadowOf(refused).getResultCode() != Activity.RESULT_OK);
    }

    @Test
    public void coversShowForNoOrdersNoNetworkUnknownStatusAndEmptyReply() {
        // Checks each cover text: no orders, an unknown status, an empty reply and no network,
        // then a retry from the cover.
        newUser();
        OrderActivity orders = openList();
        waitFor("empty cover", () -> orders.findViewById(R.id.cover).getVisibility() == View.VISIBLE);
        assertEquals("没有订单哦", text(orders, R.id.tvCover));
        long accepted = order();
        server.accept(accepted, 1);
        OrderDetailActivity unknown = detail(accepted, 9, "未知");
        waitFor("unknown status", () -> unknown.findViewById(R.id.cover).getVisibility() == View.VISIBLE);
        assertEquals("页面不存在哦", text(unknown, R.id.tvCover));
        // An order number 1000 above a real one names no order on the server, and the empty reply
        // shows the same cover as a network problem.
        OrderDetailActivity empty = detail(accepted + 1000, 3, "待取车");
        waitFor("empty reply", () -> empty.findViewById(R.id.cover).getVisibility() == View.VISIBLE);
        assertEquals("网络有些问题哦", text(empty, R.id.tvCover));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so that it can be put back after the offline check.
        NetworkInfo active = cm.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(cm);
        net.setActiveNetworkInfo(null);
        OrderDetailActivity offline = detail(accepted, 3, "待取车");
        // With no active network the cover is there right after setup, without a wait, so no
        // request was waited on.
        assertEquals("网络有些问题哦", text(offline, R.id.tvCover));
        net.setActiveNetworkInfo(active);
        // With the network back, tapping the cover loads again. Once the fragment shows, the cover
        // is gone.
        click(offline.findViewById(R.id.tvCover));
        waitFor("retried", () -> shown(offline) != null);
        assertEquals(View.GONE, offline.findViewById(R.id.cover).getVisibility());
    }
}

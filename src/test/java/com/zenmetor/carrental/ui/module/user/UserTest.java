/*
 * Each test logs in with its own mobile number so that the server's user records do not mix, then
 * builds the screen under test directly. The local click helper follows whatever activity a click
 * started, so a test can chain from one screen to the next. Checks compare the shown texts and
 * toasts with the user record, feedback and coupons that the fake server holds.
 */
package com.zenmetor.carrental.ui.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.RenterTestBase;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.ui.module.discount.DiscountCouponActivity;
import com.zenmetor.carrental.ui.module.notify.NotificatioinActivity;
import com.zenmetor.carrental.ui.module.notify.NotifycationFragment;
import com.zenmetor.carrental.ui.module.set.AccountActivity;
import com.zenmetor.carrental.ui.module.set.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** User info, settings, account and notifications of a logged-in user. */
public class UserTest extends RenterTestBase {

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Follows the screen that a click on view id of the activity starts. */
    private static Activity click(Activity from, int id) {
        // Reads and removes the start that the click recorded. If the click started nothing, next
        // is null and the following line throws.
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded becomes an assertion failure, so the test fails rather
            // than throwing a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a name into the editor that the name row opens, and saves it. */
    private static Activity editName(UserInformActivity info, String name) {
        Activity edit = click(info, R.id.llName);
        ((TextView) edit.findViewById(R.id.etName)).setText(name);
        // This view saves the name. The editor finishes only when the save succeeds.
        edit.findViewById(R.id.vOperate).performClick();
        return edit;
    }

    private static RecyclerView.Adapter<?> notices(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void genderAndNameAreSavedOnTheServerAndShown() {
        login("13900000001");
        ActivityController<UserInformActivity> controller = Robolectric.buildActivity(UserInformActivity.class).setup();
        UserInformActivity info = controller.get();
        assertEquals("13900000001", text(info, R.id.tvMobile));

        info.findViewById(R.id.llSex).performClick();
        settle(200);
        ListView choices = ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("sexChoice"))
                .getDialog().findViewById(R.id.recyclerView);
        // The choice at index 1 is saved on the server as gender "2" and shown as "女".
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        waitFor("gender saved", () -> "2".equals(server.user("13900000001").getString("gender")));
        assertEquals("女", text(info, R.id.tvSex));

        Activity edit = editName(info, "张三");
        waitFor("editor closed", edit::isFinishing);
        assertEquals("张三", server.user("13900000001").getString("name"));
        // Saving the name leaves the gender saved earlier unchanged.
        assertEquals("2", server.user("13900000001").getString("gender"));
        // Pausing and resuming the info screen makes it show the new name.
        controller.pause().resume();
        assertEquals("张三", text(info, R.id.tvName));
    }

    @Test
    public void anEmptyNameShowsItsTipAndSendsNothing() {
        login("13900000002");
        Activity edit = editName(start(UserInformActivity.class, null), "");
        // An empty name is refused before any request: the tip shows, the editor stays open and
        // the server name stays "".
        settle(300);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("", server.user("13900000002").getString("name"));
    }

    @Test
    public void aRefusedNameShowsTheServerMessageAndIsNotStored() {
        login("13900000003");
        // Replaces the stored user id with one the server does not know, so the save comes back
        // with the login message and neither the local nor the server name changes.
        UserStore.setUserId("ended-token");
        Activity edit = editName(start(UserInformActivity.class, null), "李四");
        waitFor("reply", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("", UserStore.getUserName());
        assertEquals("", server.user("13900000003").getString("name"));
    }

    @Test
    public void theNoticesPageShowsTheFirstPageThenLoadsTheNext() {
        login("13900000004");
        // Each new order gives one notice, so 13 orders fill a first page of 10 and leave 3 for
        // loading more.
        for (int i = 0; i < 13; i++) {
            order();
        }
        NotificatioinActivity page = start(NotificatioinActivity.class, null);
        waitFor("notices", () -> notices(page).getItemCount() == 10);
        // Waits for the cover to be hidden after the list fills.
        settle(100);
        assertEquals(View.GONE, page.findViewById(R.id.cover).getVisibility());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The newest notice is the one for an order being dispatched.
        assertEquals("订单派单中", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        ((NotifycationFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getRefreshLayout().beginLoadingMore();
        waitFor("second page", () -> notices(page).getItemCount() == 13);
    }

    @Test
    public void noNoticesShowTheEmptyCover() {
        login("13900000005");
        NotificatioinActivity page = start(NotificatioinActivity.class, null);
        waitFor("empty cover", () -> page.findViewById(R.id.cover).getVisibility() == View.VISIBLE);
        // With no notices the cover shows its empty text and the list stays at 0 items.
        assertEquals("暂时没有任何消息哦", text(page, R.id.tvCover));
        assertEquals(0, notices(page).getItemCount());
    }

    @Test
    public void settingsShowAboutUsAndSendFeedback() {
        login("13900000006");
        SetActivity set = start(SetActivity.class, null);
        // About us shows the version text.
        assertEquals("Version 1.0.0", text(click(set, R.id.llAboutUs), R.id.tvVersion));
        Activity feedback = click(set, R.id.llFeedback);
        ((TextView) feedback.findViewById(R.id.tvContent)).setText("司机很准时");
        feedback.findViewById(R.id.btSubmit).performClick();
        waitFor("feedback sent", feedback::isFinishing);
        // The feedback is stored with the logged-in user's mobile number next to the text.
        assertEquals("司机很准时", server.feedback().get(0).getString("content"));
        assertEquals("13900000006", server.feedback().get(0).getString("mobile"));
    }

    @Test
    public void theAccountShowsTheCouponCountAndOpensTheCoupons() {
        login("13900000007");
        AccountActivity account = start(AccountActivity.class, null);
        // The account shows the count of the new user's two coupons as "2张", and its coupon row
        // opens the coupon list.
        waitFor("coupon count", () -> "2张".equals(text(account, R.id.tvAmount)));
        assertTrue(click(account, R.id.llDiscount) instanceof DiscountCouponActivity);
    }
}

/*
 * Tests paying a finished order through the detail, amount, coupon and method screens against the
 * fake server. finishedOrder moves a new order to the point where it can be paid. payAmount and
 * payMethod follow each submit button to the next screen, and pickCoupon hands the coupon screen's
 * result back by hand. Alipay answers with a result preset on PayTask, while WeChat is not
 * installed. Checks read shown texts, toasts and the server's stored order and coupons.
 */
package com.zenmetor.carrental.ui.module.pay;

import static com.zenmetor.carrental.ui.module.order.OrderTest.click;
import static com.zenmetor.carrental.ui.module.order.OrderTest.detail;
import static com.zenmetor.carrental.ui.module.order.OrderTest.list;
import static com.zenmetor.carrental.ui.module.order.OrderTest.next;
import static com.zenmetor.carrental.ui.module.order.OrderTest.pay;
import static com.zenmetor.carrental.ui.module.order.OrderTest.shown;
import static com.zenmetor.carrental.ui.module.order.OrderTest.stored;
import static com.zenmetor.carrental.ui.module.order.OrderTest.tap;
import static com.zenmetor.carrental.ui.module.order.OrderTest.text;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alipay.sdk.app.PayTask;
import com.android.lib2.App;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.RenterTestBase;
import com.zenmetor.carrental.reset.request.PostCancelPayRequest;
import com.zenmetor.carrental.ui.module.discount.DiscountCouponActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.module.pay.method.PaymentMethodActivity;
import com.zenmetor.carrental.ui.module.pay.result.PayResultActivity;
import com.zenmetor.carrental.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class PayTest extends RenterTestBase {

    /** An order of the logged-in user that the driver has brought back, to pay this amount. */
    static long finishedOrder(double amount) {
        // Steps run in the order accept, startReturning, finish. The finished amount becomes the
        // sum to pay.
        long orderNo = order();
        server.accept(orderNo, 1);
        server.startReturning(orderNo);
        server.finish(orderNo, amount);
        return orderNo;
    }

    /** The pay screen as the finished order's detail opens it. */
    static PayAmountActivity payAmount(OrderDetailActivity detail) {
        // The submit button can only be clicked once the detail's fragment has been added.
        waitFor("detail", () -> shown(detail) != null);
        click(detail.findViewById(R.id.btnSubmit));
        return next(detail, PayAmountActivity.class);
    }

    static PaymentMethodActivity payMethod(PayAmountActivity amount) {
        click(amount.findViewById(R.id.btnSubmit));
        return next(amount, PaymentMethodActivity.class);
    }

    /** Picks the user's first coupon (新用户专享券, 10 元) on the coupon screen. */
    static void pickCoupon(PayAmountActivity amount) {
        click(amount.findViewById(R.id.llCareMoney));
        DiscountCouponActivity coupons = next(amount, DiscountCouponActivity.class);
        // The new user has two coupons, and the one at index 0 is the one the tests pick.
        waitFor("coupons", () -> list(coupons).getAdapter().getItemCount() == 2);
        tap(list(coupons), 0);
        // Tapping a coupon finishes the coupon screen at once. Its result code and intent are
        // passed to the amount screen by hand, because activities built apart do not deliver
        // results to each other.
        assertTrue(coupons.isFinishing());
        shadowOf(amount).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    static void waitForToast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void couponPickedShowsItsDeductionAndAPaySetToSucceedPaysTheOrder() {
        String mobile = newUser();
        long finished = finishedOrder(88.5);
        OrderDetailActivity detail = detail(finished, 5, "已完成");
        PayAmountActivity amount = payAmount(detail);
        // The amount is shown with two decimals, so 88.5 reads "88.50".
        assertEquals("88.50", text(amount, R.id.tvPayAmount));
        pickCoupon(amount);
        assertEquals("抵扣券金额：10元", text(amount, R.id.tvDiscount));
        PaymentMethodActivity method = payMethod(amount);
        click(method.findViewById(R.id.llAliPay));
        // Sets the result the next PayTask call returns: status "9000" and a response carrying the
        // trade number. It must be set before the submit that pays.
        PayTask.setNextResult("9000", "{\"alipay_trade_app_pay_response\":{\"trade_no\":\"2030010122001\"}}");
        click(method.findViewById(R.id.btSubmit));
        waitFor("result screen", () -> shadowOf(method).peekNextStartedActivity() != null);
        // The paid amount is 88.5 minus the 10 coupon, so 78.5.
        assertEquals("78.5", text(next(method, PayResultActivity.class), R.id.tvAmount));
        // Status 6 is the paid status. The server also keeps the Alipay trade number and the 10
        // deducted, and marks the coupon used with status 1.
        assertEquals(6, stored(finished).getIntValue("status"));
        assertEquals("2030010122001", stored(finished).getString("tradeNo"));
        assertEquals(10, stored(finished).getDoubleValue("deductAmt"), 0);
        assertEquals(1, server.user(mobile).getJSONArray("coupons").getJSONObject(0).getIntValue("status"));
        // paid: the amount screen and the detail close with 101, so the list refreshes
        shadowOf(amount).receiveResult(method.getIntent(), shadowOf(method).getResultCode(), null);
        // Each screen's result code is forwarded by hand: the method screen's to the amount
        // screen, then the amount screen's to the detail, which finishes with 101.
        shadowOf(detail).receiveResult(amount.getIntent(), shadowOf(amount).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertEquals(101, shadowOf(detail).getResultCode());
    }

    @Test
    public void payEndsUnpaidAndItsPendingPayIsCancelledWhenACouponIsPicked() {
        newUser();
        long finished = finishedOrder(88.5);
        PayAmountActivity amount = payAmount(detail(finished, 5, "已完成"));
        PaymentMethodActivity method = payMethod(amount);
        assertEquals("确认支付 88.50 元", text(method, R.id.btSubmit));
        // With no method picked, the submit goes to WeChat, and that fails because WeChat is not
        // installed.
        click(method.findViewById(R.id.btSubmit));
        waitForToast("未安装微信或者微信版本过低1");
        click(method.findViewById(R.id.llAliPay));
        // No PayTask result is preset in this test, and the Alipay attempt ends with the "交易取消"
        // toast while the order stays at status 5.
        click(method.findViewById(R.id.btSubmit));
        waitForToast("交易取消");
        assertEquals(5, stored(finished).getIntValue("status"));
        // The amount screen keeps the pay that was started but not finished. Its id is read now
        // for the check below.
        String payId = amount.unfinishedPay.getPayId();
        method.finish();
        pickCoupon(amount);
        settle(500);
        PostCancelPayRequest cancel = new PostCancelPayRequest();
        cancel.setOrderNo(String.valueOf(finished));
        cancel.setPayId(payId);
        // The server has no unfinished pay left for that id, which shows that picking the coupon
        // cancelled it.
        assertEquals("没有未完成的支付", gist().postCancelPay(cancel).blockingFirst().getMsg());
    }

    @Test
    public void payErrorsShowTheirMessages() throws Exception {
        newUser();
        long finished = finishedOrder(88.5);
        PaymentMethodActivity method = payMethod(payAmount(detail(finished, 5, "已完成")));
        // a WeChat pay cancelled in WeChat comes back through WXPayEntryActivity
        click(method.findViewById(R.id.btSubmit));
        waitForToast("未安装微信或者微信版本过低1");
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code, and WXPayEntryActivity turns it into the "支付取消"
        // toast.
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // a server that sends no signature for WeChat
        HttpServer unsigned = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        unsigned.createContext("/", ex -> {
            byte[] reply = "{\"success\":true,\"data\":{\"payId\":\"1\",\"payAmt\":88.5,\"reqWx\":{\"mch_id\":\"1230000109\"},\"wxRes\":{}}}".getBytes(UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        unsigned.start();
        System.setProperty(App.HOST_PROPERTY, "http://127.0.0.1:" + unsigned.getAddress().getPort());
        App.setHost(null);
        try {
            click(method.findViewById(R.id.btSubmit));
            // A reply without a signature ends in a failure toast with code -1.
            waitForToast("操作失败，请稍后重试。-1");
        } finally {
            // Puts the fake server's address back and stops the local server without delay, even
            // when the wait above fails, so the steps that follow reach the fake server again.
            System.setProperty(App.HOST_PROPERTY, server.url());
            App.setHost(null);
            unsigned.stop(0);
        }
        // the server refuses the pay info: the order was paid meanwhile
        pay(finished);
        click(method.findViewById(R.id.llAliPay));
        click(method.findViewById(R.id.btSubmit));
        waitForToast("订单不可支付");
        assertFalse(method.isFinishing());
    }
}

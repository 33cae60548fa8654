/*
 * Bottom-anchored screen that lets the user pay an order by WeChat or Alipay. The selected row's
 * view id is kept in mPayMethod; on submit the presenter fetches pay parameters from the server
 * and calls back onPayInfoSuccess, which hands them to the WeChat or Alipay SDK. A signed Alipay
 * order is kept in unfinishedPay, saved with the instance state, and reused on later attempts
 * without asking the server again. After Alipay succeeds, the trade number is reported through the
 * presenter and the result screen opens.
 */
package com.zenmetor.carrental.ui.module.pay.method;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.lib2.ui.base.BaseActivity;
import com.alsavia.pay.JPay;
import com.alsavia.pay.alipay.Alipay;
import com.alsavia.pay.alipay.utils.OrderInfoUtil2_0;
import com.alsavia.pay.weixin.WeiXinPay;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.reset.model.AliPayModel;
import com.zenmetor.carrental.reset.model.AliPayResult;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.reset.model.PayMethodInfoModel;
import com.zenmetor.carrental.ui.module.pay.result.PayResultActivity;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.carrental.wxapi.AppRegister;
import com.zenmetor.tools.base.DensityUtils;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.NetWaitDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaymentMethodActivity extends BaseActivity<PaymentMethodActivityMvp.View, PaymentMethodActivityPresenter> implements PaymentMethodActivityMvp.View {

    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.llWeChat)
    LinearLayout llWeChat;

    @AutoAccess
    OrderDetailModel orderBean;
    @AutoAccess
    CouponItemBean couponBean;
    /**
     * Holds the view id of the selected row (llWeChat or llAliPay), not a pay-type code.
     */
    @AutoAccess
    int mPayMethod;
    /**
     * Alipay order built by aliPay; while non-null, the submit button re-sends this order instead
     * of requesting new pay info.
     */
    @AutoAccess
    AliPayModel unfinishedPay;

    /**
     * Error code passed to the WeChat listener for failures found before or while starting the
     * SDK.
     */
    private final int PRO_CODE = -1;
    private final String PAY_CANCEL = "支付取消";
    private final String PAY_CH_ERROR = "支付失败，请稍后重试。";
    private final String PAY_PRO_ERROR = "操作失败，请稍后重试。";

    /**
     * Sent to the server as the pay channel and, after the presenter copies it onto the reply,
     * compared in onPayInfoSuccess to pick the SDK.
     */
    final String PAY_TYPE_ALI = "1";
    final String PAY_TYPE_WECHAT = "2";


    CarNetWaitDialog mDialog;

    @Override
    protected int layout() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void onStart() {
        // Sizes the window to the full screen width and only as tall as its content, anchored to
        // the bottom edge.
        super.onStart();
        // Show the screen as a full-width panel at the bottom
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtils.getScreenW(this);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @NonNull
    @Override
    public PaymentMethodActivityPresenter providePresenter() {
        return new PaymentMethodActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate; any exception is ignored.
        try {
            this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        // Restores the @AutoAccess fields from saved state through
        // PaymentMethodActivity$$DataAccessor; orderBean must be non-null by this point because
        // initViews reads it.
        DataAutoAccess.getData(this, savedInstanceState);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    private void initViews() {
        // WeChat starts out selected.
        mPayMethod = llWeChat.getId();
        llWeChat.setSelected(true);
        String amount = StringUtil.numbSave2Point(orderBean.getData().getAmount());
        tvAmount.setText(amount);
        // The button's layout text serves as a format string, with the formatted amount as its
        // argument.
        btSubmit.setText(String.format(btSubmit.getText().toString(), amount));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.enter_none, R.anim.activity_translate_bottom_exit);
    }

    @OnClick({R.id.llAliPay, R.id.llWeChat})
    public void onPayMethodClick(View v) {
        // Clears both rows and then selects the clicked one, so exactly one row is selected and
        // mPayMethod matches it.
        mPayMethod = v.getId();
        llAliPay.setSelected(false);
        llWeChat.setSelected(false);
        v.setSelected(true);
    }

    @OnClick({R.id.btSubmit})
    public void onPayBtClick() {
        // WeChat always fetches fresh pay info; Alipay does so only when no earlier order is held
        // in unfinishedPay. couponId stays null when no coupon was passed.
        if (mPayMethod == llWeChat.getId()) {
            String couponId = couponBean != null ? String.valueOf(couponBean.getId()) : null;
            String orderNo = String.valueOf(orderBean.getData().getOrderNo());
            getPresenter().getPayInfo(orderNo, couponId, PAY_TYPE_WECHAT);
        } else {
            if (unfinishedPay != null) {
                aliPay(unfinishedPay.getPayId(), unfinishedPay.getPayAmount(), unfinishedPay.getNotifyUrl());
            } else {
                String couponId = couponBean != null ? String.valueOf(couponBean.getId()) : null;
                String orderNo = String.valueOf(orderBean.getData().getOrderNo());
                getPresenter().getPayInfo(orderNo, couponId, PAY_TYPE_ALI);
            }
        }
    }

    @Override
    public void onPayInfoSuccess(PayMethodInfoModel model) {
        // A non-positive amount is raised to 0.01, so 0 or -5 becomes 0.01; this adjusted amount
        // only reaches the Alipay path, since WeChat uses the server-signed fields in the model.
        double payAmt = model.getData().getPayAmt();
        if (payAmt <= 0)
            payAmt = 0.01;
        // A pay type matching neither constant does nothing.
        if (model.getPayType().equals(PAY_TYPE_ALI)) {
            String notifyUrl = model.getData().getNotifyUrl();
            aliPay(model.getData().getPayId() + "", payAmt, notifyUrl);
        } else if (model.getPayType().equals(PAY_TYPE_WECHAT)) {
            payByWeiXin(model);
        }
    }

    public void payByWeiXin(PayMethodInfoModel model) {
        PayMethodInfoModel.ReqWxBean reqWx = model.getData().getReqWx();
        PayMethodInfoModel.WxResBean wxRes = model.getData().getWxRes();
        // On success this listener posts the order-state event, sets result code 101 and closes
        // the screen; errors and cancel only show a toast.
        JPay.JPayListener listener = new JPay.JPayListener() {

            @Override
            public void onPaySuccess(String result) {
                UI.show("成功");
                EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE", null));
                setResult(101);
                finish();

            }

            @Override
            public void onPayError(int code, String msg) {
                UI.show(msg + code);
            }

            @Override
            public void onPayCancel() {
                UI.show(PAY_CANCEL);
            }
        };
        // An empty reqWx sign stops here before the SDK is called; the sign actually passed to
        // startWXPay is appSign, upper-cased.
        if (TextUtils.isEmpty(reqWx.getSign())) {
            listener.onPayError(PRO_CODE, PAY_PRO_ERROR);
            return;
        }
        try {
            String partnerId = reqWx.getMch_id();
            String prepayId = wxRes.getPrepay_id();
            String nonceStr = wxRes.getNonce_str();
            String sign = model.getData().getAppSign().toUpperCase();
            String timesTamp = model.getData().getSignTime();
            WeiXinPay.getInstance(PaymentMethodActivity.this).startWXPay(AppRegister.APP_PAY_ID, partnerId, prepayId, nonceStr, timesTamp, sign, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onPayError(PRO_CODE, PAY_CH_ERROR);
        }
    }

    @Override
    public void showBlockingProgress(int msgResId) {
        // Reuses the dialog held in mDialog through getAndShow.
        mDialog = CarNetWaitDialog.getAndShow(mDialog, this);
    }

    @Override
    public void showErrorMessage(@NonNull String msg) {
        UI.show(msg);
    }

    @Override
    public void hideProgress() {
        NetWaitDialog.close(mDialog);
    }


    public void aliPay(final String payId, final double payAmount, String notifyUrl) {


        // A signed order from an earlier attempt is reused as it is
        if (null == unfinishedPay) {
            // The amount, notify URL and pay id are stored so the result screen and a retry can
            // use them.
            unfinishedPay = new AliPayModel();
            unfinishedPay.setPayAmount(payAmount);
            unfinishedPay.setNotifyUrl(notifyUrl);
            unfinishedPay.setPayId(payId);
            String rsa2 = "YOUR_RSA2_PRIVATE_KEY";
            boolean rsa2Available = rsa2.length() > 0;
            // Builds the order parameters for the amount, pay id and notify URL, signs them, and
            // appends the sign after '&' to form the order string Alipay takes.
            Map<String, String> payParams = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", String.valueOf(payAmount), rsa2Available, payId, notifyUrl);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(payParams);
            String sign = OrderInfoUtil2_0.getSign(payParams, rsa2Available ? rsa2 : "", rsa2Available);
            String orderInfo = orderParam + "&" + sign;
            unfinishedPay.setOrderInfo(orderInfo);
        }
        // Posts unfinishedPay to EventBus on every attempt, before Alipay starts.
        EventBus.getDefault().post(unfinishedPay);
        Alipay.getInstance(this).startAliPay(unfinishedPay.getOrderInfo(), new JPay.JPayListener() {
            @Override
            public void onPaySuccess(String str) {
                UI.show("支付成功");
                // The SDK result is parsed as JSON to take trade_no from
                // alipay_trade_app_pay_response, which feedbackResult reports together with the
                // pay id.
                AliPayResult aliPayResult = JSON.parseObject(str, AliPayResult.class);
                getPresenter().feedbackResult(payId, aliPayResult.getAlipay_trade_app_pay_response().getTrade_no());

                // Fallback after 3000 ms: if onFeedbackSuccess has already called finish,
                // isFinishing() is true and this does nothing; otherwise it hides the progress
                // dialog and opens the result screen anyway.
                new Handler().postDelayed(() -> {
                    hideProgress();
                    if (!isFinishing()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("payAmount", unfinishedPay.getPayAmount() + "");
                        UI.jumpWithArgs(PayResultActivity.class, bundle);
                        finish();
                    }
                }, 3000);

            }

            @Override
            public void onPayError(int code, String msg) {
                UI.show(code + msg);
            }

            @Override
            public void onPayCancel() {
                UI.show("交易取消");
            }
        });
    }

    @Override
    public void onFeedbackSuccess() {
        // Runs once the server accepts the Alipay trade number; unfinishedPay is non-null here
        // because aliPay set it before starting. Result code 101 matches the WeChat success path.
        EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE", null));
        setResult(101);
        Bundle bundle = new Bundle();
        bundle.putString("payAmount", unfinishedPay.getPayAmount() + "");
        UI.jumpWithArgs(PayResultActivity.class, bundle);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Closes the wait dialog first so it does not outlive the activity's window.
        hideProgress();
        super.onDestroy();
    }
}

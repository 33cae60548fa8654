/*
 * Shows the amount due for an order and lets the user pick a coupon and then go on to choose a
 * payment method. DataAutoAccess fills the order, coupon and pending payment fields from the
 * bundle given to onCreate and writes them back in onSaveInstanceState. An EventBus subscription
 * records a pending payment while the activity lives. Picking a new coupon cancels that payment
 * through the presenter, and result 101 from the payment method screen is passed back to this
 * activity's caller before it closes.
 */
package com.zenmetor.carrental.ui.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.ui.base.BaseActivity;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.reset.model.AliPayModel;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.ui.module.discount.DiscountCouponActivity;
import com.zenmetor.carrental.ui.module.pay.method.PaymentMethodActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayAmountActivity extends BaseActivity<PayAmountActivityMvp.View, PayAmountActivityPresenter>
        implements PayAmountActivityMvp.View {

    @BindView(R.id.tvPayAmount) TextView tvPayAmount;
    @BindView(R.id.tvDiscount)  TextView tvDiscount;

    @AutoAccess OrderDetailModel orderBean;
    @AutoAccess CouponItemBean itemBean;
    @AutoAccess AliPayModel unfinishedPay;

    @NonNull
    @Override
    public PayAmountActivityPresenter providePresenter() {
        return new PayAmountActivityPresenter();
    }

    @Override
    protected int layout() {
        return R.layout.activity_pay_amount;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration here is matched by unregister in onDestroy, so onPayCache gets events only
        // between those two calls.
        EventBus.getDefault().register(this);
        // Must run before initViews, because initViews reads orderBean.getData() and needs both to
        // be non-null.
        DataAutoAccess.getData(this, bundle);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    private void initViews() {
        String amountText = StringUtil.numbSave2Point(orderBean.getData().getAmount());
        tvPayAmount.setText(StringUtil.formatEmpty(amountText));
    }

    @OnClick(R.id.btnSubmit) public void onPayClick() { // 支付
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderBean", orderBean);
        // The coupon goes out under the key couponBean, not the itemBean key used for this
        // activity's own saved state.
        bundle.putParcelable("couponBean", itemBean);
        bundle.putParcelable("unfinishedPay", unfinishedPay);
        Intent intent = new Intent(this, PaymentMethodActivity.class);
        intent.putExtras(bundle);
        // Request code 10013 is matched in onActivityResult to relay result 101 from the payment
        // method screen.
        startActivityForResult(intent, 10013);
        overridePendingTransition(R.anim.anim_enter_from_buttom, R.anim.anim_exit_to_bottom); // 从底部进入
    }

    @OnClick(R.id.llCareMoney) public void selectedDiscount(View view) { // 优惠券
        // Request code 10012 routes the chosen coupon back to the first branch of
        // onActivityResult.
        startActivityForResult(new Intent(this, DiscountCouponActivity.class), 10012);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK with data is used; if the couponBean extra is absent, itemBean becomes
        // null and the discount label keeps its old text.
        if(requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            if (data != null){
                itemBean = data.getParcelableExtra("couponBean");
                if (itemBean != null) {
                    tvDiscount.setText("抵扣券金额：" + itemBean.getDeduction() + "元");  /* 刷新 */
                    // A payment started before the coupon changed is cancelled and the reference
                    // dropped, so the next submit sends unfinishedPay as null.
                    if (unfinishedPay != null) { /* 取消未完成的支付 */
                        // Appending an empty string turns the order number into the String that
                        // cancelPay expects, whatever type getOrderNo returns.
                        getPresenter().cancelPay(orderBean.getData().getOrderNo() + "", unfinishedPay);
                        unfinishedPay = null;
                    }
                }
            }
        } else if (resultCode == 101 && requestCode == 10013) {
            setResult(101);
            finish();
        }
    }

    /**
     * Runs on the main thread, so it does not race with the click handlers that read
     * unfinishedPay; each new event overwrites the previous model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCache(AliPayModel aliPayModel){ this.unfinishedPay = aliPayModel; }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

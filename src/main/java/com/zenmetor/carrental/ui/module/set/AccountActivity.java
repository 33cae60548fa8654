/*
 * Shows the account screen: on creation it asks the presenter for the coupon list and displays the
 * count in tvAmount. Tapping the discount row opens DiscountCouponActivity. Tapping the coupon row
 * shows a one-button dialog that dials the service number, and the call button dials it directly.
 */
package com.zenmetor.carrental.ui.module.set;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.ui.module.discount.DiscountCouponActivity;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.CommonDialog;

import java.util.List;

public class AccountActivity extends BaseActivity<AcountActivityMvp.View, AcountActivityPresenter> implements AcountActivityMvp.View {

    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;

    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;

    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @Override
    protected int layout() {
        return R.layout.activity_acount;
    }

    @Override
    public AcountActivityPresenter providePresenter() {
        return new AcountActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads coupons right away; the presenter answers through onGetCouponListSuccess.
        getPresenter().getCouponList();
    }

    @OnClick({R.id.llDiscount, R.id.llCoupon})
    public void onClickView(View view) {
        // One handler serves both rows, chosen by view id; other ids do nothing.
        switch (view.getId()) {
            case R.id.llDiscount:
                UI.jump(DiscountCouponActivity.class);
                break;
            case R.id.llCoupon:
                callForCoupon();
                break;
        }
    }

    void callForCoupon() {
        CommonDialog dialog = new CommonDialog();
        dialog.setInfo("", "拨打客户电话申请发票");
        dialog.singleButton("确定",v -> {
            // The dialog is closed before dialing starts.
            CommonDialog.close(dialog);
            DeviceUtil.dialPhone(AccountActivity.this,DeviceUtil.SERVICE_PHONE);
        });
        // The "tips" tag names the dialog in the fragment manager.
        dialog.show(getSupportFragmentManager(),"tips");
    }

    @OnClick(R.id.btCall)
    public void onCallService() {
        DeviceUtil.dialPhone(this, DeviceUtil.SERVICE_PHONE);
    }

    @Override
    public void onGetCouponListSuccess(List<CouponItemBean> coupons) {
        int count = 0;
        // Null and empty lists both show 0; a list of 3 shows 3 followed by the unit suffix.
        if (coupons != null && !coupons.isEmpty()) count = coupons.size();
        tvAmount.setText(count + "张");
    }
}

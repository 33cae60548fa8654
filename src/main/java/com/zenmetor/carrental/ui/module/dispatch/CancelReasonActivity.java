/*
 * Lets the user give a reason and cancel one order. onCreate restores orderNo and hosts an
 * OrderCancelFragment, which reports the chosen reason through onClickCancelBt. The presenter
 * posts the cancellation and returns the server model to onCancelOrderSuccess. On success the
 * screen sets RESULT_OK, broadcasts an order-state change and closes.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.lib2.ui.base.BaseActivity;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.ui.module.order.cancel.OrderCancelFragment;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;

import org.greenrobot.eventbus.EventBus;

public class CancelReasonActivity extends BaseActivity<CancelReasonActivityMvp.View, CancelReasonActivityPresenter> implements CancelReasonActivityMvp.View {
    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.container)
    FrameLayout container;
    private OrderCancelFragment fragment;
    @AutoAccess
    String orderNo;
    private CarNetWaitDialog mWaitDialog;

    @NonNull
    @Override
    public CancelReasonActivityPresenter providePresenter() {
        return new CancelReasonActivityPresenter();
    }

    @Override
    protected int layout() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores orderNo before the fragment is created, so it is in place before any cancel can
        // be requested.
        DataAutoAccess.getData(this, savedInstanceState);
        fragment = (OrderCancelFragment) OrderCancelFragment.build(this, OrderCancelFragment.class.getName(), null);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with getData in onCreate so that orderNo survives the activity being recreated.
        DataAutoAccess.saveData(this, outState);
    }


    @Override
    public void showBlockingProgress(int msgId) {
        mWaitDialog = CarNetWaitDialog.getAndShow(mWaitDialog, this);
    }

    @Override
    public void hideProgress() {
        CarNetWaitDialog.close(mWaitDialog);
    }

    @Override
    public void showErrorMessage(@NonNull String Message) {

        UI.show(Message);
    }

    @Override
    public void onClickCancelBt(String reason) {

        // The reason from the fragment is sent unchanged, together with the stored order number.
        getPresenter().postCancelOrder(this.orderNo, reason);
    }

    @Override
    public void onCancelOrderSuccess(CommonModel model) {
        // A failed result leaves the screen open; the presenter has already shown the server
        // message.
        if (!model.isSuccess()) return;
        setResult(Activity.RESULT_OK);
        // Posts KEY_ORDER_STATE_CHANGE with no payload on the default EventBus before closing, so
        // subscribers learn that the order changed.
        EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE", null));
        finish();
    }
}

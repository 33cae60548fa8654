/*
 * Shows one order's detail. It reads the order number, status code and status label from the
 * launching intent, sets the title from the label and asks the presenter for the detail. When the
 * detail arrives, it swaps a child fragment chosen by status into the container. Failures and
 * unrecognised statuses are shown on the ExceptionCover overlay, and tapping the overlay requests
 * the detail again. The fragment is picked from the intent's status code, not from anything in the
 * fetched model.
 */
package com.zenmetor.carrental.ui.module.order.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.lib2.helper.Bundler;
import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.reset.model.STATUS;
import com.zenmetor.carrental.ui.module.order.accepted.OrderAcceptedFragment;
import com.zenmetor.carrental.ui.module.order.backing.OrderBackingFragment;
import com.zenmetor.carrental.ui.module.order.canceled.OrderCanceledFragment;
import com.zenmetor.carrental.ui.module.order.finishback.OrderFinishBackFragment;
import com.zenmetor.carrental.ui.module.order.finished.OrderFinishedFragment;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.carrental.ui.widgets.ExceptionCover;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.helper.NetUtil;

/**
 * Acts as the MVP view for OrderDetailActivityPresenter, which calls back the two result methods
 * and the progress methods below.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivityMvp.View, OrderDetailActivityPresenter> implements OrderDetailActivityMvp.View {

    /**
     * The child fragment receives the fetched model in its arguments under this key. The other
     * keys are read from the launching intent, and KEY_ORDER_ID is reused in the child bundle.
     */
    public static final String KEY_ORDER_DETIAL_MODEL = "KEY_ORDER_DETIAL_MODEL";
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    public static final String KEY_ORDER_STATUS_STR = "KEY_ORDER_STATUS_STR";

    /**
     * Carries the status code that getChildFragment compares with the STATUS constants' toString
     * values. KEY_ORDER_STATUS_STR carries the label, which is used only for the title.
     */
    public static final String KEY_ORDER_STATUS = "KEY_ORDER_STATUS";

    /**
     * OrderDetailActivity_ViewBinding assigns these three views directly, so they must not be
     * private.
     */
    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.cover)
    ExceptionCover cover;
    @BindView(R.id.container)
    FrameLayout container;

    private String mOrderNo;
    private String mOrderStatus;
    private String mOrderStatusStr;

    /**
     * Reused across progress calls: showBlockingProgress hands the current instance to getAndShow
     * and keeps whatever it returns.
     */
    CarNetWaitDialog mWaitDialog;

    public NavigateBar getNavigateBar() {
        return navigateBar;
    }

    @NonNull
    @Override
    public OrderDetailActivityPresenter providePresenter() {
        return new OrderDetailActivityPresenter();
    }


    @Override
    protected int layout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras may be absent, so the order number and status can be null; a null
        // status ends in the not-found cover once the detail arrives.
        if (getIntent() != null) {
            mOrderNo = getIntent().getStringExtra(KEY_ORDER_ID);
            mOrderStatus = getIntent().getStringExtra(KEY_ORDER_STATUS);
            mOrderStatusStr = getIntent().getStringExtra(KEY_ORDER_STATUS_STR);
            // The title is set before the request, so it appears even if the detail never loads.
            setToolbarTitle();
            // Without a network the request is skipped and the no-network cover is shown; tapping
            // the cover retries the same request.
            if (NetUtil.isNetworkAvailable(this)) {
                // The result comes back through the presenter to onGetOrderSuccess or
                // onGetNullResponse.
                getPresenter().getOrderDetail(mOrderNo);
            } else {
                cover.setErrorCover(ExceptionCover.COVER_NO_NET);
            }
            // The retry listener is set whatever the first outcome was, so it also serves later
            // error covers such as not-found or the null-response cover.
            cover.setCoverClickListener((v) -> OrderDetailActivity.this.getPresenter().getOrderDetail(mOrderNo));
        }
    }

    /**
     * Titles the bar from the status label rather than the code. When TextTool.isEmpty reports the
     * label empty, the bar keeps its existing title. Three specific labels are swapped for other
     * titles, and any other label is shown as it is.
     */
    private void setToolbarTitle() {
        if (!TextTool.isEmpty(mOrderStatusStr)) {
            String title = mOrderStatusStr;
            // These are separate ifs, but each one compares the unchanged label against a
            // different literal, so at most one of them can match.
            if ("待取车".equals(mOrderStatusStr)) {
                title = "已接单";
            }
            if ("已取车".equals(mOrderStatusStr)) {
                title = "还车中";
            }
            if ("已完成".equals(mOrderStatusStr)) {
                title = "待支付";
            }
            getNavigateBar().setCenterTitle(title);
        }
    }

    /**
     * Puts the order number and the parcelable model into the child's arguments, then picks the
     * fragment class from the status code. For example, a status equal to STATUS.PAID.toString()
     * yields OrderFinishedFragment, while EXPIRED and CANCELED both yield OrderCanceledFragment.
     */
    private Fragment getChildFragment(String mOrderNo, String mOrderStatus, OrderDetailModel mDetailModel) {
        Bundle bundle = Bundler.start().put(KEY_ORDER_ID, mOrderNo).end();
        bundle.putParcelable(KEY_ORDER_DETIAL_MODEL, mDetailModel);
        // Each test calls equals on the constant's string, so a null status falls through every
        // branch without throwing.
        if (STATUS.ACCEPTED.toString().equals(mOrderStatus)) {
            return OrderAcceptedFragment.build(this, OrderAcceptedFragment.class.getName(), bundle);
        } else if (STATUS.REVERTING.toString().equals(mOrderStatus)) {
            return OrderBackingFragment.build(this, OrderBackingFragment.class.getName(), bundle);
        } else if (STATUS.FINISHED.toString().equals(mOrderStatus)) {
            return OrderFinishBackFragment.build(this, OrderFinishBackFragment.class.getName(), bundle);
        } else if (STATUS.PAID.toString().equals(mOrderStatus)) {
            return OrderFinishedFragment.build(this, OrderFinishedFragment.class.getName(), bundle);
        } else if (STATUS.EXPIRED.toString().equals(mOrderStatus) || STATUS.CANCELED.toString().equals(mOrderStatus)) {
            return OrderCanceledFragment.build(this, OrderCanceledFragment.class.getName(), bundle);
        } else {
            // For an unknown or null status this shows the not-found cover and returns null, so the
            // caller must check for null before committing.
            cover.setErrorCover(ExceptionCover.COVER_NON_FOUND);
            return null;
        }
    }

    @Override
    public void onGetOrderSuccess(OrderDetailModel orderDetailModel) {
        Fragment mFragment = getChildFragment(mOrderNo, mOrderStatus, orderDetailModel);
        // A null fragment means the not-found cover is already showing, so nothing is committed.
        if (mFragment != null) {
            // Hiding the cover first makes the container visible again after an earlier error
            // cover.
            cover.setErrorCover(ExceptionCover.COVER_INVISIBLE);
            // replace removes a fragment left by an earlier successful load, so a retry never
            // stacks two children. commitNowAllowingStateLoss runs the transaction at once and
            // does not throw if the activity's state has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commitNowAllowingStateLoss();
        }

    }


    @Override
    public void onGetNullResponse() {
        // A missing model or missing data reuses the no-network cover instead of a separate one.
        cover.setErrorCover(ExceptionCover.COVER_NO_NET);
    }

    @Override
    public void showBlockingProgress(int title) {
        // The title argument is ignored.
        mWaitDialog = CarNetWaitDialog.getAndShow(mWaitDialog, this);
    }

    @Override
    public void hideProgress() {
        // The presenter calls this before either result callback.
        CarNetWaitDialog.close(mWaitDialog);
    }
}

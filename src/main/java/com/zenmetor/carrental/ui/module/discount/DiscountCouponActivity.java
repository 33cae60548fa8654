/*
 * Shows the user's coupon list and hands a picked coupon back to the caller. onCreate places a
 * DiscountCouponFragment in the container. The fragment's pull-to-refresh calls pullList, which
 * asks DiscountCouponActivityPresenter for the list. The presenter answers through
 * onGetCouponListSuccess, which fills the fragment's adapter and switches the empty-state cover.
 * Tapping a row calls onListItemClick, which sets RESULT_OK with the coupon in the "couponBean"
 * extra and finishes.
 */
package com.zenmetor.carrental.ui.module.discount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.carrental.ui.widgets.ExceptionCover;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;

import java.util.List;

public class DiscountCouponActivity extends BaseActivity<DiscountCouponActivityMvp.View, DiscountCouponActivityPresenter> implements DiscountCouponActivityMvp.View {
    /**
     * Created in onCreate and kept so that presenter callbacks can reach its refresh layout and
     * adapter.
     */
    DiscountCouponFragment mCouponFragment;
    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.cover)
    ExceptionCover cover;
    /**
     * Kept between calls so getAndShow can reuse the same dialog and hideProgress closes that one.
     */
    CarNetWaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCouponFragment = (DiscountCouponFragment) DiscountCouponFragment.build(this, DiscountCouponFragment.class.getName(), null);
        // commitNowAllowingStateLoss attaches the fragment at once, so it already exists when the
        // first list result arrives.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,mCouponFragment).commitNowAllowingStateLoss();
    }

    @Override
    protected int layout() {
        return R.layout.activity_discount_coupon;
    }

    @NonNull
    @Override
    public DiscountCouponActivityPresenter providePresenter() {
        return new DiscountCouponActivityPresenter();
    }


    @Override
    public void onGetCouponListSuccess(List<CouponItemBean> list) {
        // A result that arrives with no fragment is dropped, and the cover is left unchanged.
        if (mCouponFragment == null){
            return;
        }
        // Stops the spinner that the fragment's beginRefreshing started, before the new rows are
        // swapped in.
        mCouponFragment.getRefreshLayout().endRefreshing();
        mCouponFragment.getAdapter().lisFresh(list);

        mCouponFragment.getAdapter().notifyDataSetChanged();
        // list must be non-null here. An empty list shows the no-data cover with its tip, and any
        // rows hide the cover.
        if(list.isEmpty()){
            cover.setErrorCover(ExceptionCover.COVER_NO_DATE);
            cover.setErrorTips("没有抵扣券哦");
        } else {
            cover.setErrorCover(ExceptionCover.COVER_INVISIBLE);
        }
    }

    @Override
    public void pullList(boolean loadMore) {
        getPresenter().getCouponList();
    }

    @Override
    public void onListItemClick(CouponItemBean bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the chosen coupon from the "couponBean" extra of the result intent.
        bundle.putParcelable("couponBean",bean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void showBlockingProgress(int msgId) {
        mWaitDialog=CarNetWaitDialog.getAndShow(mWaitDialog,DiscountCouponActivity.this);
    }

    @Override
    public void hideProgress() {
        CarNetWaitDialog.close(mWaitDialog);
    }

    @Override
    public void showErrorMessage(@NonNull String Message) {
        UI.show(Message);
    }
}

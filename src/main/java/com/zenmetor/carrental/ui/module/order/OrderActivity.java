/*
 * Shows the user's orders in an OrderFragment and routes item taps by status. Pull gestures in the
 * fragment call pullList, and the presenter loads a page and answers through onPullListSuccess,
 * which fills or extends the adapter and sets the empty-state cover. Tapping an order either
 * fetches dispatch info, does nothing, or opens the detail screen for a result. A matching result
 * or a KEY_ORDER_STATE_CHANGE event restarts the refresh. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.zenmetor.carrental.ui.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.android.lib2.helper.Bundler;
import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.bean.OrderItemBean;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.OrderModel;
import com.zenmetor.carrental.reset.model.STATUS;
import com.zenmetor.carrental.ui.module.dispatch.DispatchingActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.widgets.ExceptionCover;
import com.zenmetor.tools.widgets.UI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderActivityMvp.View, OrderActivityPresenter>
                            implements OrderActivityMvp.View {

    private OrderFragment mFragment;

    @BindView( R.id.cover ) ExceptionCover cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The transaction is skipped when build returns null.
        mFragment = (OrderFragment) OrderFragment.build( this, OrderFragment.class.getName(), null );
        if( mFragment != null ){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add( R.id.container, mFragment )
                    .commitAllowingStateLoss();
        }

        // Registration is what lets onStateChange receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public OrderActivityPresenter providePresenter() {
        return new OrderActivityPresenter();
    }

    @Override
    public void pullList(boolean refresh) {
        // A null mode is passed through to the request unchanged.
        getPresenter().getOrderList( refresh, null );
    }

    @Override
    public void onPullListSuccess(OrderModel orderModel) {

        // Both indicators stop whether a refresh or a load-more finished.
        mFragment.getRefreshLayout().endRefreshing();
        mFragment.getRefreshLayout().endLoadingMore();

        if( orderModel != null && orderModel.getData() != null ){
            // On refresh the cover reflects whether the page is empty and the rows are replaced.
            // On load-more the rows are appended and the cover is left alone. A null model or null
            // data touches neither.
            if( orderModel.isRefresh() ){
                if( orderModel.getData().isEmpty() ){
                    cover.setErrorCover(ExceptionCover.COVER_NO_DATE);
                }else{
                    cover.setErrorCover(ExceptionCover.COVER_INVISIBLE);
                }
                mFragment.getAdapter().lisFresh( orderModel.getData() );
            }else{
                mFragment.getAdapter().listAdd( orderModel.getData() );
            }
        }

        mFragment.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(OrderItemBean orderItemBean) {

        // Status is compared as text: the item's numeric status is turned into a string and
        // matched against the enum's toString, so both must print the same way.
        if( STATUS.SEND_ORDER.toString().equals( String.valueOf( orderItemBean.getStatus() ) ) ){
            // 发送了调度请求。 这里需要拉取调度请求相关的信息
            getPresenter().getDispatchOrderInfo( orderItemBean.getOrderNo() );
            return;
        }

        // Canceled and expired orders open nothing.
        if( STATUS.CANCELED.toString().equals( String.valueOf( orderItemBean.getStatus()) ) ){
            return;
        }

        if( STATUS.EXPIRED.toString().equals( String.valueOf( orderItemBean.getStatus()) ) ){
            return;
        }

        // The detail screen receives the status text, the order number and the status code, all as
        // strings.
        Bundle bundle =
                Bundler.start()
                    .put("KEY_ORDER_STATUS_STR", orderItemBean.getStatusTxt() )
                    .put("KEY_ORDER_ID", String.valueOf( orderItemBean.getOrderNo() ))
                    .put( "KEY_ORDER_STATUS", String.valueOf( orderItemBean.getStatus()) )
                .end();

        Intent intent = new Intent( this, OrderDetailActivity.class );
        intent.putExtras( bundle );
        // Started for a result so onActivityResult can refresh the list when the detail screen
        // reports back.
        startActivityForResult( intent, 10015);
    }

    @Override
    public void onDispatchingModelSuccess(DisPatchingOrderModel model) {

        // A failed lookup only shows its message, while a successful model is passed to
        // DispatchingActivity as a parcelable.
        if( !model.isSuccess() ){
            UI.show( model.getMsg() );
        }else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dispatchingModel", model);
            UI.jumpWithArgs( DispatchingActivity.class, bundle);
        }

    }

    @Override
    protected int layout() {
        return R.layout.activity_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10015 returning result 101 restarts the refresh; any other result leaves
        // the list as it is.
        if( requestCode == 10015 && resultCode == 101 && mFragment != null ){
            mFragment.getRefreshLayout().beginRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so other subscribers to KEY_ORDER_STATE_CHANGE are told
        // when this screen is destroyed.
        EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE", null));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onStateChange( EventUtil.Bean bean) {

        if ("KEY_ORDER_STATE_CHANGE".equals(bean.getType())) {
            // The isFinishing check keeps a closing screen from starting a new load.
            if (!isFinishing() && mFragment != null) {
                mFragment.getRefreshLayout().beginRefreshing();
            }
        }
    }
}

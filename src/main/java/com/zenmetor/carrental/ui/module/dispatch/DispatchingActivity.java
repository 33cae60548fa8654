/*
 * Shows an order that is waiting for dispatch: a map centred on its position, a marker whose icon
 * counts down to the order's expiry, and a navigation-bar action that cancels the order after
 * confirmation. This class handles its own Handler messages; each tick redraws the marker and
 * posts the next tick one second later. Cancelling goes through DispatchingActivityPresenter, and
 * the result reaches onCancelOrderSuccess. dispatchingModel is restored through DataAutoAccess and
 * saved in onSaveInstanceState.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.lib2.ui.base.BaseActivity;
import com.melnera.htmltext.HtmlButter;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.helper.TimeUtil;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.gdmap.MapUtil;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class DispatchingActivity extends BaseActivity<DispatchingActivityMvp.View, DispatchingActivityPresenter> implements DispatchingActivityMvp.View, Handler.Callback {
    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @AutoAccess
    DisPatchingOrderModel dispatchingModel;
    /**
     * Found in the layout by id; its map is read once in onCreate into mAMap.
     */
    SupportMapFragment supportMap;
    private Marker marker;
    AMap mAMap;
    private Handler mHandler;
    /**
     * Replaced each time getView inflates a new marker view, so it always refers to the latest
     * countdown text.
     */
    private TextView tvTips;
    /**
     * Seconds left. It is set from the expiry time and lowered by one on each tick.
     */
    private int mCount;
    private CarNetWaitDialog mWaitDialog;

    @NonNull
    @Override
    public DispatchingActivityPresenter providePresenter() {
        return new DispatchingActivityPresenter();
    }

    @Override
    protected int layout() {
        return R.layout.activity_dispatching;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataAutoAccess.getData(this, savedInstanceState);
        supportMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.supportMap);
        supportMap.onCreate(savedInstanceState);
        mAMap = supportMap.getMap();
        // that lets the nested dialog listeners reach the activity.
        DispatchingActivity that = this;
        navigateBar.setOnOperateClickListener((v) -> {
            CommonDialog dialog = new CommonDialog();
            dialog.setInfo(null, "当前有一笔订单正在派单中，点击确定取消订单？");
            dialog.setOnOutAndBackCancel(false, false);
            dialog.doubleButton("确定", (vb) -> {
                // dispatchingModel must be non-null when the user confirms. String.valueOf turns
                // the order number into the text the presenter sends.
                String orderNo = String.valueOf(that.dispatchingModel.getOrderNo());
                // Cancelling from this screen sends an empty reason.
                that.getPresenter().postCancelOrder(orderNo, "");
            }, "取消", (viewbb) -> {
                CommonDialog.close(dialog);
            });
            dialog.show(that.getSupportFragmentManager(), "cancelDialog");
        });
        // Created before initCountdown sends its first message; onDestroy also uses it.
        mHandler = new Handler(this);
        // Without a model the map keeps its position and no countdown starts.
        if (dispatchingModel != null) {
            double lat = dispatchingModel.getData().getLat();
            double lng = dispatchingModel.getData().getLng();
            MapUtil.animalTo(mAMap, lat, lng);
            initCountdown();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    @Override
    protected void onDestroy() {
        // The countdown's pending ticks go with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initCountdown() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.period(1).draggable(false);
        marker = MapUtil.addMarker(mAMap, markerOptions);
        marker.setPosition(new LatLng(dispatchingModel.getData().getLat(), dispatchingModel.getData().getLng()));
        // Example: an expiry, parsed as "yyyy-MM-dd HH:mm:ss", that lies 125,400 ms after now
        // gives remaining 125400 and mCount 125, because integer division drops the 400 ms.
        long remaining = TimeUtil.strToLong(dispatchingModel.getData().getExpires(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        // An expiry that has already passed leaves mCount at its current value, which is 0 on a
        // fresh activity.
        if (remaining > 0) {
            mCount = (int) (remaining / 1000);
        }
        // The first tick is sent at once and carries mCount as its what.
        mHandler.sendEmptyMessage(mCount);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what holds mCount as it was when the message was sent, while the text uses mCount
        // itself, which the previous tick already lowered. Tracing from 125: the first tick shows
        // 0:02:05, posts what 125 and leaves mCount at 124. The next tick shows 0:02:04, and so
        // on. The tick that shows 0:00:00 posts what 0, and that message ends the loop.
        int count = msg.what;
        if (count <= 0) {
            // Only getView sets tvTips, so if the very first tick carries 0, no text is written.
            if (tvTips != null)
                tvTips.setText("0:00:00" + "派单结束");
        } else {
            // Ticking stops if the marker or handler is missing. Returning true marks the message
            // as handled.
            if (marker == null || mHandler == null) return true;
            // Example: mCount 125 gives minutes 2 and seconds 5, formatted as "0:02:05".
            int minutes = mCount / 60;
            int seconds = mCount - minutes * 60;
            String countTime = String.format("0:%02d:%02d", minutes, seconds);
            // A marker icon is a static bitmap, so each tick inflates a fresh view and converts
            // it.
            marker.setIcon(BitmapDescriptorFactory.fromView(getView(countTime + "  ", "正在派单")));
            // The post-decrement sends the current count in the message, then lowers mCount by
            // one.
            mHandler.sendEmptyMessageDelayed(mCount--, 1000);
        }
        return true;
    }

    /**
     * Inflates the marker layout around its countdown text. HtmlButter.bindWithColor applies the
     * bracketed colour tags that follow each part of the text.
     */
    private View getView(String countTime, String mTips) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dispatching_point, null);
        tvTips = (TextView) view.findViewById(R.id.tvCountDown);
        String tips = countTime + "[#FF8B30]" + mTips + "[#GGGGGG]";
        HtmlButter.bindWithColor(tvTips, tips);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10010 closes this screen; any other result is just
        // passed to super.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            finish();
        }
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
    public void onCancelOrderSuccess(CommonModel model) {
        // On failure the server message is shown and the screen stays open.
        if (model.isSuccess()) {
            EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE", null));
            finish();
        } else
            UI.show(model.getMsg());
    }
}

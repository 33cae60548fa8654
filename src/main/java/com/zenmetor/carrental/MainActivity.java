/*
 * onCreate sets up the drawer, puts MainFragment in the container, hides the in-process button,
 * binds LocationService, and asks the presenter for one location and a version check. The service
 * connection registers this activity as the ticker listener, and onTicker runs on the main thread.
 * onTicker does nothing until onOnceLocationSuccess has stored mLocation. After that it registers
 * the device and push tags, posts the location while logged in, and handles a push body saved by
 * onPushBody. setDispatchIconEnable stores the order state that the in-process button opens.
 */
package com.zenmetor.carrental;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.android.lib2.App;
import com.android.lib2.helper.Bundler;
import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.helper.Component;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.GetDirverModel;
import com.zenmetor.carrental.reset.model.MarketingActivityModel;
import com.zenmetor.carrental.reset.model.STATUS;
import com.zenmetor.carrental.reset.model.VersionModel;
import com.zenmetor.carrental.reset.request.PostUserLocationRequest;
import com.zenmetor.carrental.ui.module.dispatch.DispatchingActivity;
import com.zenmetor.carrental.ui.module.main.MainActivityMvp;
import com.zenmetor.carrental.ui.module.main.MainActivityPresenter;
import com.zenmetor.carrental.ui.module.main.MainFragment;
import com.zenmetor.carrental.ui.module.notify.NotificatioinActivity;
import com.zenmetor.carrental.ui.module.order.OrderActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.module.service.LocationService;
import com.zenmetor.carrental.ui.module.service.OnTickerListener;
import com.zenmetor.carrental.ui.module.set.AccountActivity;
import com.zenmetor.carrental.ui.module.set.SetActivity;
import com.zenmetor.carrental.ui.module.user.UserInformActivity;
import com.zenmetor.carrental.ui.module.web.WebViewActivity;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.CommonDialog;

/**
 * Home screen: the map (MainFragment), the left menu, the order in process, the version prompt,
 * and the location / device id / push tag registrations driven by a heartbeat.
 */
public class MainActivity extends BaseActivity<MainActivityMvp.View, MainActivityPresenter>
        implements MainActivityMvp.View, OnTickerListener {

    // 营销活动（闪屏页获取）
    public static MarketingActivityModel model;
    // 位置是否已上传
    public static boolean mFlagUploadLotion;

    /**
     * These four fields are not assigned in this class. They are read from onCreate on (toolbar,
     * drawer) and by onPushBody, onClickLeftMenu and closeDrawer, so they must be set once
     * super.onCreate returns.
     */
    Toolbar toolbar;
    DrawerLayout drawer;
    ImageView ivMsgDot;
    NavigationView navigationBar;
    /**
     * Found in onCreate and hidden at once by setDispatchIconEnable.
     */
    private View btToDriver;

    /**
     * Created in onCreate; onTicker and onOnceLocationSuccess call into it.
     */
    private MainFragment mMainFragment;
    /**
     * Set together with mProcess only by setDispatchIconEnable and read by jumpOrderInProcess.
     */
    private DisPatchingOrderModel mDispatchingOrder;
    /**
     * While this is null, tapping the in-process button does nothing.
     */
    private GetDirverModel.OrderInProcessBean mProcess;
    /**
     * Null until the single location succeeds, and onTicker returns early until then.
     */
    private AMapLocation mLocation;
    // 推送消息体，定位后的心跳中处理
    private String mPushBody;
    /**
     * Null before the service connects and after it disconnects, which is why onDestroy checks it.
     */
    private LocationService.LocationBind mLocationBind;
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The instanceof check means any other binder type leaves mLocationBind null.
            if (service instanceof LocationService.LocationBind) {
                mLocationBind = (LocationService.LocationBind) service;
                // The listener is set before circleMessage is called on the binder.
                mLocationBind.setTickerListenner(MainActivity.this);
                mLocationBind.circleMessage();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mLocationBind = null;
        }
    };

    @Override
    protected int layout() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public MainActivityPresenter providePresenter() {
        return new MainActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate binds the views and creates the presenter, so both can be used below.
        super.onCreate(savedInstanceState);
        btToDriver = findViewById(R.id.btToDriver);
        findViewById(R.id.llUserInfo).setOnClickListener(this::onClickLeftMenu);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        mMainFragment = (MainFragment) MainFragment.build(this, MainFragment.class.getName());
        // Committing now attaches mMainFragment before the calls below use it, even if the state
        // has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mMainFragment).commitNowAllowingStateLoss();
        // Starts with no order in process: the stored order and process are cleared and the button
        // is hidden.
        setDispatchIconEnable(null, null, false);

        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy unbinds it.
        bindService(new Intent(this, LocationService.class), mConnection, BIND_AUTO_CREATE);
        // The result comes back through onOnceLocationSuccess, which opens the way for onTicker.
        getPresenter().getOnceSuccessLocation();
        getPresenter().checkVersion();
        onPushBody(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent);
        onPushBody(intent);
    }

    private void onPushBody(Intent intent) {
        String body = intent.getStringExtra("body");
        // A null or empty body leaves any earlier one in place. A second push before the next tick
        // replaces the first, so only one refresh follows.
        if (!TextUtils.isEmpty(body)) {
            mPushBody = body;
            ivMsgDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationBind != null) {
            // The binder is shut down before the unbind, while the connection still exists.
            mLocationBind.shutdown();
        }
        unbindService(mConnection);
        super.onDestroy();
    }

    public void onClickLeftMenu(View v) {
        int id = v.getId();
        // The in-process button is handled before the drawer is closed, so it leaves the drawer as
        // it is.
        if (id == R.id.btToDriver) {
            jumpOrderInProcess();
            return;
        }
        closeDrawer();
        // Privacy and settings open for anyone; every item checked after the login test asks for
        // login first. For example, Order tapped while logged out goes to login.
        if (id == R.id.llPrivacy) {
            UI.jumpWithArgs(this, WebViewActivity.class, Bundler.start().put("key_url", App.getHost() + GistService.webUrl).end());
        } else if (id == R.id.llSetting) {
            UI.jump(this, SetActivity.class);
        } else if (!UserStore.isLogin()) {
            Component.jumpLogin();
        } else if (id == R.id.llOrder) {
            UI.jump(this, OrderActivity.class);
        } else if (id == R.id.llAccount) {
            UI.jump(this, AccountActivity.class);
        } else if (id == R.id.llNotification) {
            // Opening notifications hides the unread dot that onPushBody showed.
            ivMsgDot.setVisibility(View.GONE);
            UI.jump(this, NotificatioinActivity.class);
        } else if (id == R.id.llUserInfo) {
            UI.jump(this, UserInformActivity.class);
        }
    }

    /**
     * 进行中的订单：派单中打开派单页，否则打开详情（同 MainFragment）
     */
    private void jumpOrderInProcess() {
        if (mProcess == null) {
            return;
        }
        // Status is compared as text. A SEND_ORDER process opens the dispatch page only when the
        // presenter confirms a dispatching order; otherwise it falls through to the detail page.
        if (STATUS.SEND_ORDER.toString().equals(mProcess.getStatus() + "")
                && getPresenter().hasOrderDispatching(mDispatchingOrder)) {
            Bundle b = new Bundle();
            b.putParcelable("dispatchingModel", mDispatchingOrder);
            UI.jumpWithArgs(this, DispatchingActivity.class, b);
            return;
        }
        // Order number and status are sent as strings through the +"" conversions.
        UI.jumpWithArgs(this, OrderDetailActivity.class, Bundler.start()
                .put("KEY_ORDER_STATUS_STR", mProcess.getStatusTxt())
                .put("KEY_ORDER_ID", mProcess.getOrderNo() + "")
                .put("KEY_ORDER_STATUS", mProcess.getStatus() + "")
                .end());
    }

    /**
     * The order and process are stored even when enable is false, and only the button's visibility
     * follows enable.
     */
    public void setDispatchIconEnable(DisPatchingOrderModel order, GetDirverModel.OrderInProcessBean process, boolean enable) {
        mDispatchingOrder = order;
        mProcess = process;
        btToDriver.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 心跳：来自 LocationService（后台线程）与持续定位
     */
    @Override
    public void onTicker() {
        // The work is moved to the main thread because it touches views and the presenter.
        runOnUiThread(() -> {
            if (mLocation == null) {
                return;
            }
            // While this returns false, each tick retries the device id upload and the push tag
            // binding.
            if (!getPresenter().deviceRegisterAndUpload()) {
                getPresenter().autoUploadDeviceId();
                getPresenter().autoBindPushTags();
            }
            // The location is posted on every tick, but only while the user is logged in.
            if (UserStore.isLogin()) {
                PostUserLocationRequest request = new PostUserLocationRequest();
                request.setLat(mLocation.getLatitude());
                request.setLng(mLocation.getLongitude());
                request.setCityCode(mLocation.getCityCode());
                getPresenter().postUserCityInfo(request);
            }
            if (mPushBody != null) {
                // Clearing the body before the refresh makes each saved push trigger one refresh.
                mPushBody = null;
                mMainFragment.pushMsgRefreshOrder();
            }
        });
    }

    @Override
    public void onVersionNeedUpdate(VersionModel versionModel) {
        String version = versionModel.getData().getVersion();
        CommonDialog dialog = new CommonDialog();
        dialog.setInfo("发现新版本", versionModel.getData().getContent());
        dialog.setOnOutAndBackCancel(false, false);
        dialog.doubleButton("立即更新", v -> {
            CommonDialog.close(dialog);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }, "忽略此版本", v -> {
            String ignores = UserStore.getIgnoreVersion();
            // Ignored versions pile up as a comma list: a stored "A" plus "B" gives "A,B", and an
            // empty list gives just "B".
            UserStore.setIgnoreVersion(TextUtils.isEmpty(ignores) ? version : ignores + "," + version);
            CommonDialog.close(dialog);
        });
        dialog.show(getSupportFragmentManager(), "dialogVersion");
    }

    @Override
    public void onOnceLocationSuccess(AMapLocation aMapLocation) {
        // Storing the location lets the next onTicker run its work.
        mLocation = aMapLocation;
        mMainFragment.moveMap(aMapLocation);
        // 定位客户端共用：单次定位停止之后再开始持续定位
        toolbar.post(() -> getPresenter().autoLocation());
    }

    @Override
    public void closeDrawer() {
        // Closes the left drawer.
        drawer.closeDrawer(GravityCompat.START);
    }
}

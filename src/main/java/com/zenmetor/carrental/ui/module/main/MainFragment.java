/*
 * Runs the home map screen. A fixed pin at the screen centre picks a point, and each time the map
 * stops moving, that point is reverse-geocoded into an address, a cached order request and a
 * stored position, which then fetch nearby drivers. The driver response draws driver markers and
 * records any order in process, which in turn fetches its dispatch state and toggles the
 * activity's dispatch icon. The submit button either posts a new delivery order with the chosen
 * time or, when an order is already in process, opens that order. The stored position survives
 * recreation via DataAutoAccess, and EventBus events, push messages and order success all reuse it
 * to refresh drivers.
 */
package com.zenmetor.carrental.ui.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DriveRouteResult;
import com.android.lib2.App;
import com.android.lib2.helper.Bundler;
import com.android.lib2.presenter.base.BaseFragment;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.Component;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.GetDirverModel;
import com.zenmetor.carrental.reset.model.MarketingActivityModel;
import com.zenmetor.carrental.reset.model.STATUS;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;
import com.zenmetor.carrental.ui.module.address.AddressSearchActivity;
import com.zenmetor.carrental.ui.module.dispatch.DispatchingActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.module.web.WebViewActivity;
import com.zenmetor.gdmap.GDMap;
import com.zenmetor.gdmap.MapUtil;
import com.zenmetor.tools.base.DensityUtils;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.NetWaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MainFragment extends BaseFragment<MainFragmentMvp.View, MainFragmentPresenter>
        implements MainFragmentMvp.View, OnDateSetListener {
    public static final String KEY_SEARCH_ADDRESS = "KEY_SEARCH_ADDRESS";
    /**
     * Matched in onActivityResult to recognise the result of the address search screen.
     */
    private final int REQUEST_CODE_SEARCH_ADDRESS = 1001;
    /**
     * Driver markers owned by this fragment. Each refresh removes them from both the map and this
     * list before adding new ones.
     */
    ArrayList<Marker> mDriversMarker = new ArrayList<>();
    ResultReceiver resultReceiver;
    /**
     * mLat, mLng and mCityCode hold the last settled map-centre position, written by the
     * reverse-geocode callback and read by every driver refresh. They stay 0.0, 0.0 and null until
     * the first successful geocode or a restore.
     */
    @AutoAccess
    double mLat;
    @AutoAccess
    double mLng;
    @AutoAccess
    String mCityCode;
    @BindView(R.id.tvAd)
    TextView tvAd;
    @BindView(R.id.tvReserveAddress)
    TextView tvReserveAddress;
    SupportMapFragment supportMap;
    Marker shadowLocationMarker;
    private Marker mLocationPickerMarker;
    @BindView(R.id.topBanner)
    View topBanner;
    @BindView(R.id.tvReserveTime)
    TextView tvReserveTime;

    private Marker mUserMarker;
    private AMap aMap;
    ImageView btLocation;
    /**
     * Built from the last successful reverse geocode and passed to postDeliveryOrder. It is null
     * until one succeeds.
     */
    private PostDeliveryOrderRequest mCachePostDeliveryRequest;
    private DisPatchingOrderModel mDispatchingOrder;
    private NetWaitDialog mNetWaitDialog;
    /**
     * Order in process from the latest driver response. While it is non-null, submit opens this
     * order instead of posting a new one.
     */
    private GetDirverModel.OrderInProcessBean process;
    private DriveRouteResult mDriveRouteResult;

    @OnClick({R.id.llReserveTime, R.id.llReserveAddress, R.id.btReserveSubmit, R.id.topBanner})
    public void onSelectedReserveCondition(View v) {
        if (v.getId() == R.id.llReserveAddress) {
            Intent searchAddress = new Intent();
            searchAddress.setClass(getContext(), AddressSearchActivity.class);
            startActivityForResult(searchAddress, REQUEST_CODE_SEARCH_ADDRESS);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (v.getId() == R.id.llReserveTime) {
            // The picker calls back onDateSet on this fragment, which stores the chosen millis as
            // a tag on tvReserveTime.
            getPresenter().getTimePickBuilder().setCallBack(this).build()
                    .show(getChildFragmentManager(), "onSelectedReserveCondition");
        } else if (v.getId() == R.id.btReserveSubmit) {
            if (!UserStore.isLogin()) {
                Component.jumpLogin();
            } else {
                if (process != null) {
                    jumpDispatchingOrder();
                    return;
                }
                // The tag is a Long only after onDateSet has run. Otherwise timeMillis stays 0 and
                // the order is posted with time 0.
                Object tag = tvReserveTime.getTag(R.id.history_address_tag);

                long timeMillis = 0;
                if (tag instanceof Long) {
                    timeMillis = (long) tag;
                }
                getPresenter().postDeliveryOrder(timeMillis, mCachePostDeliveryRequest);
            }
        } else if (v.getId() == R.id.topBanner) {
            // Opens the marketing link in a web view. Nothing happens while the activity's model
            // is null.
            if (MainActivity.model != null) {
                UI.jumpWithArgs(WebViewActivity.class, Bundler.start().put("key_url", MainActivity.model.getData().getLink()).end());
            }
        }
    }

    private void jumpDispatchingOrder() {
        // The dispatch screen opens only when the status, as a string, equals SEND_ORDER's string
        // and the presenter confirms the cached dispatch order; every other status goes to order
        // detail. Appending "" turns status and order number into strings whatever their declared
        // type.
        if (STATUS.SEND_ORDER.toString().equals(process.getStatus() + "") &&
                getPresenter().hasOrderDispatching(mDispatchingOrder)) {
            Bundle b = new Bundle();
            b.putParcelable("dispatchingModel", mDispatchingOrder);
            UI.jumpWithArgs(DispatchingActivity.class, b);
            return;
        }
        Bundle bundle = Bundler.start()
                .put("KEY_ORDER_STATUS_STR", process.getStatusTxt())
                .put("KEY_ORDER_ID", process.getOrderNo() + "")
                .put("KEY_ORDER_STATUS", process.getStatus() + "")
                .end();

        Intent orderDetail = new Intent(getContext(), OrderDetailActivity.class);
        orderDetail.putExtras(bundle);
        startActivity(orderDetail);
    }

    @Override
    public void onGetDriversSuccess(GetDirverModel s) {
        addDriverMarker(s.getData().getDrivers());
        process = s.getData().getOrderInProcess();
        if (process != null) {
            getPresenter().getDispatchOrderInfo(process.getOrderNo());
        } else {
            mDispatchingOrder = null;
            process = null;
            // getActivity() returns null once the fragment is detached, hence the check before
            // touching the icon.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.setDispatchIconEnable(null, null, false);
            }
        }
    }

    private void addDriverMarker(List<GetDirverModel.DriversBean> drivers) {
        // Old markers are cleared before the null/empty check, so an empty or null driver list
        // removes every driver marker from the map.
        Iterator<Marker> iterator = mDriversMarker.iterator();
        while (iterator.hasNext()) {
            Marker next = iterator.next();
            iterator.remove();
            next.remove();
        }

        if (drivers == null || drivers.isEmpty()) {
            return;
        }

        for (GetDirverModel.DriversBean driver : drivers) {
            // Each returned marker is kept in mDriversMarker so the next refresh can remove it,
            // and it is placed at that driver's lat/lng.
            Marker marker = getPresenter().getAndAddMarker(null, aMap, R.mipmap.driver_man);
            mDriversMarker.add(marker);
            marker.setPosition(new LatLng(driver.getLat(), driver.getLng()));
        }
    }

    @Override
    public void onGetDispatchingOrderSuccess(boolean success, DisPatchingOrderModel processModel) {
        // Cached for jumpDispatchingOrder, then handed to the activity together with the current
        // process and the enabled flag.
        mDispatchingOrder = processModel;
        final MainActivity activity = (MainActivity) getActivity();

        // This compares status strings lexicographically, not numerically. The icon is enabled
        // when the status sorts at or after SEND_ORDER, whether or not the dispatch has expired.
        final boolean isSendOrder = process != null
                && STATUS.SEND_ORDER.toString().compareTo(process.getStatus() + "") <= 0;
        final boolean isHasOrderInProcess = process != null && isSendOrder;
        if (activity != null) {
            activity.setDispatchIconEnable(mDispatchingOrder, process, isHasOrderInProcess);
        }
    }

    @NonNull
    @Override
    public MainFragmentPresenter providePresenter() {
        return new MainFragmentPresenter();
    }


    @Override
    public void showErrorMessage(@NonNull String message) {
        UI.show(message);
    }

    @Override
    public void showBlockingProgress(int msgId) {
        // The previous dialog is passed in so the same field is reused; hideProgress closes
        // whatever it holds.
        mNetWaitDialog = NetWaitDialog.getAndShow(mNetWaitDialog, this);
    }

    @Override
    public void hideProgress() {
        NetWaitDialog.close(mNetWaitDialog);
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown only when the marketing data has both a link and a text; if either
        // is empty, the text is cleared and the banner hidden. When the model or its data is null,
        // the banner is left as it was.
        if (MainActivity.model != null && MainActivity.model.getData() != null) {
            final MarketingActivityModel.Data data = MainActivity.model.getData();
            if (TextUtils.isEmpty(data.getLink()) || TextUtils.isEmpty(data.getTxt())) {
                tvAd.setText(null);
                topBanner.setVisibility(View.GONE);
            } else {
                topBanner.setVisibility(View.VISIBLE);
                tvAd.setText(data.getTxt());
            }

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the three position fields before anything reads them. Registering here pairs
        // with the unregister in onDestroy.
        DataAutoAccess.getData(this, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    @Override
    protected void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        supportMap = (SupportMapFragment) childFragmentManager.findFragmentById(R.id.supportMap);
        // The child map fragment gets the saved state before getMap is called, so the map can
        // restore itself.
        supportMap.onCreate(savedInstanceState);
        aMap = supportMap.getMap();

        // Three markers are set up: the user location, a centre shadow and the centre pin.
        mUserMarker = getPresenter().getAndAddMarker(mUserMarker, aMap, R.mipmap.icon_mylocation);
        shadowLocationMarker = getPresenter().getAndAddMarker(shadowLocationMarker, aMap, R.mipmap.icon_point_shadow);
        mLocationPickerMarker = getPresenter().getAndAddMarker(mLocationPickerMarker, aMap, R.mipmap.icon_destination);

        final int width = DensityUtils.getScreenW(App.getInstant());
        int top = DensityUtils.dip2px(App.getInstant(), 100);
        // For example, on a 1080×1920 screen where 100 dp is 300 px, height is 1620, so the pin
        // sits at (540, 810).
        final int height = DensityUtils.getScreenH(App.getInstant()) - top;

        mLocationPickerMarker.setPositionByPixels(width / 2, height / 2);
        mLocationPickerMarker.setFixingPointEnable(true);

        btLocation = (ImageView) view.findViewById(R.id.btLocation);
        btLocation.setOnClickListener(v -> {
            startOnceLocation();

        });
        final MainFragment fragment = this;
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // While the camera moves, the shadow stays at the centre point and the pin is
                // lifted 20 px above it: (540, 790) over (540, 810) in the example.
                // onCameraChangeFinish drops it back onto the shadow.
                shadowLocationMarker.setPositionByPixels(width / 2, height / 2);
                mLocationPickerMarker.setPositionByPixels(width / 2, height / 2 - 20);
                mLocationPickerMarker.setFixingPointEnable(true);
            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                mLocationPickerMarker.setPositionByPixels(width / 2, height / 2);
                mLocationPickerMarker.setFixingPointEnable(true);

                // A new GeocodeSearch is built each time the camera settles. Its query uses the
                // final target captured in cameraPosition.
                GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);

                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(final RegeocodeResult regeocodeResult, int i) {
                        // A failed search (no result or no address) leaves the pin's last address.
                        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) return;
                        // Uses the target this search was made for, not the current camera, so the
                        // stored position matches the address even if the map has moved since.
                        double lat = cameraPosition.target.latitude;
                        double lng = cameraPosition.target.longitude;

                        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();

                        tvReserveAddress.setText(formatAddress);
                        mCachePostDeliveryRequest = getPresenter().switchSearchLocation(lat, lng, regeocodeResult);


                        // The stored fields feed later refreshes and saved state. Fetching drivers
                        // for this point leads on to onGetDriversSuccess.
                        final String cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                        fragment.mLat = lat;
                        fragment.mLng = lng;
                        fragment.mCityCode = cityCode;

                        getPresenter().getNearbyDriver(lng, lat, cityCode);

                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }

                });

                // The result arrives asynchronously in onRegeocodeSearched.
                geocodeSearch.getFromLocationAsyn(query);

            }
        });


    }

    /**
     * Spins the location button until the one-shot location callback arrives, then moves the map
     * and the user marker to that fix.
     */
    public void startOnceLocation() {
        startLocationAnimal();
        final MainFragment fragment = this;
        GDMap.startOnceLocation(App.getInstant(), aMapLocation -> {
            fragment.stopLocationAnimal();
            fragment.moveMap(aMapLocation);
        });
    }

    private void startLocationAnimal() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ratate_location);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        btLocation.startAnimation(rotateAnimation);

    }

    private void stopLocationAnimal() {
        btLocation.clearAnimation();
    }

    @Override
    public void moveMap(AMapLocation aMapLocation) {
        // Stops the spin here too, so it ends whichever path calls this View method.
        stopLocationAnimal();
        MapUtil.animalTo(aMap, aMapLocation.getLatitude(), aMapLocation.getLongitude());
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        mUserMarker.setPosition(latLng);
    }

    @Override
    public void onPostDeliverOrderSuccess(Response<Void> voidResponse) {
        UI.show("操作成功");
        // Refreshing drivers also refreshes the order in process. If the response now includes the
        // new order, the next submit opens it instead of posting again.
        getPresenter().getNearbyDriver(mLng, mLat, mCityCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH_ADDRESS && resultCode == Activity.RESULT_OK) {
            // Only the returned point's coordinates are used to move the map. The returned request
            // object itself is not kept.
            PostDeliveryOrderRequest parcelableExtra = data.getParcelableExtra(KEY_SEARCH_ADDRESS);
            if (parcelableExtra == null) {
                return;
            }
            MapUtil.animalTo(aMap, parcelableExtra.getLat(), parcelableExtra.getLng());
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long l) {
        // The millis are stored as a boxed Long, which is what the submit handler's instanceof
        // check expects. The text is formatted in the device's default time zone.
        tvReserveTime.setTag(R.id.history_address_tag, l);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvReserveTime.setText(simpleDateFormat.format(new Date(l)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchOrderChange(EventUtil.Bean b) {
        if ("KEY_ORDER_STATE_CHANGE".equals(b.getType())) {
            if (isSafe()) {
                getPresenter().getNearbyDriver(mLng, mLat, mCityCode);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void pushMsgRefreshOrder() {
        if (isSafe()) {
            // Needs a non-empty city code, so this does nothing before the first geocode or a
            // restore. The callback opens order detail for the order in process and returns when
            // the response has none.
            if (!TextTool.isEmpty(mCityCode)) {
                final MainFragment fragment = this;
                getPresenter().getNearbyDriver(mLng, mLat, mCityCode, data -> {
                    if (data == null || data.getData() == null || data.getData().getOrderInProcess() == null) {
                        return;
                    }
                    GetDirverModel.OrderInProcessBean orderInProcess = data.getData().getOrderInProcess();
                    Bundle bundle = Bundler.start()
                            .put("KEY_ORDER_STATUS_STR", orderInProcess.getStatusTxt())
                            .put("KEY_ORDER_ID", orderInProcess.getOrderNo() + "")
                            .put("KEY_ORDER_STATUS", orderInProcess.getStatus() + "")
                            .end();

                    Intent orderDetail = new Intent(fragment.getContext(), OrderDetailActivity.class);
                    orderDetail.putExtras(bundle);
                    fragment.startActivity(orderDetail);
                });
            }
        }

    }

    public void refreshNearbyDrivers() {
        // Does not check the city code, so before the first geocode it sends 0.0, 0.0 and null.
        getPresenter().getNearbyDriver(mLng, mLat, mCityCode);
    }
}

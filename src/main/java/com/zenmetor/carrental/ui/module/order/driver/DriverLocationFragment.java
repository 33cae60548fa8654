/*
 * Shows a driver's position on an AMap map for one order. Depending on the accepted flag, it also
 * shows the order's position and a driving route between the two. A single-thread scheduler
 * requests the order detail again every 60 seconds, starting immediately, and each detail that
 * arrives is stored and drawn. A one-shot location fix is also requested, and it pans the map only
 * if a detail is already present. orderId should be set before the view is created, because every
 * scheduled run does nothing while it is empty.
 */
package com.zenmetor.carrental.ui.module.order.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.lib2.App;
import com.android.lib2.presenter.base.BaseFragment;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.gdmap.GDMap;
import com.zenmetor.gdmap.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DriverLocationFragment extends BaseFragment<DriverLocationFragmentMvp.View, DriverLocationFragmentPresenter>
        implements DriverLocationFragmentMvp.View, RouteSearch.OnRouteSearchListener {
    private AMap aMap;
    /**
     * Read by every scheduled refresh.
     */
    String orderId;
    /**
     * Holds the latest detail and is replaced on every refresh. It stays null until the first
     * detail arrives, which is why drawPath and the location callback check it.
     */
    OrderDetailModel mDetailModel;
    /**
     * Markers are created once and then moved, and the polyline is removed before a new one is
     * added, so refreshes do not pile up overlays.
     */
    Marker driver;
    Marker orderPosition;
    Polyline route;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    //已经接单状态
    boolean isAcceptedOrder = false;

    /**
     * Switches drawPath to its accepted-order branch, which only pans to the driver and skips the
     * order marker and the route search. Nothing sets the flag back to false.
     */
    public void setAcceptedModel() {
        this.isAcceptedOrder = true;
    }

    /**
     * Holds the last successful route search; only its first path is drawn.
     */
    private DriveRouteResult mDriveRouteResult;

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_driverlocation;
    }

    @NonNull
    @Override
    public DriverLocationFragmentPresenter providePresenter() {
        return new DriverLocationFragmentPresenter();
    }

    private AMapLocation mUserMapLocation;
    SupportMapFragment supportMap;
    //定时刷新订单详情
    private ScheduledFuture<?> beeperHandle;
    /**
     * One thread runs the periodic refresh; onDestroy cancels the task and shuts the executor down.
     */
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Refresh period in seconds. It is read only when the task is scheduled, so changing it later
     * does not affect the running task.
     */
    private int mInterval = 60;
    /**
     * Lets only the first location fix pan the map.
     */
    private boolean isFirstLocation = true;

    @Override
    protected void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The map lives in a child SupportMapFragment inside this fragment's layout. The saved
        // state is passed to its onCreate before the map is taken from it.
        supportMap = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.supportDriverLocation);
        supportMap.onCreate(savedInstanceState);
        aMap = supportMap.getMap();
        // Scheduling starts here with zero delay, so the first refresh can run before any detail
        // exists.
        startCircleLocation();
        locationAndMarker();
        // Consumes every touch on this container, so those touches go no further.
        view.findViewById(R.id.llDriveContainer).setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onGetOrderSuccess(OrderDetailModel detailModel) {
        // The model is stored first because drawPath and the first location fix both read this
        // field.
        mDetailModel = detailModel;
        drawPath();
    }

    /*定时刷新订单状态
 */
    private void startCircleLocation() {
        // Runs on the executor's thread, not the main thread. An empty orderId skips only the
        // current tick.
        Runnable periodicStatus = () -> {
            if (!TextUtils.isEmpty(orderId)) {
                getPresenter().getOrderDetail(orderId);
            }
        };
        // Runs now and then every mInterval seconds. The handle is kept so onDestroy can cancel
        // it.
        beeperHandle = executor.scheduleAtFixedRate(periodicStatus, 0, mInterval, TimeUnit.SECONDS);
    }

    public void locationAndMarker() {
        // The first fix clears isFirstLocation even when no detail has arrived. In that case the
        // pan never happens, and later fixes only update mUserMapLocation.
        GDMap.startOnceLocation(App.getInstant(), location -> {
            if (isFirstLocation) {
                isFirstLocation = false;
                if (mDetailModel != null) {
                    MapUtil.animalTo(aMap, mDetailModel.getData().getLat(), mDetailModel.getData().getLng());
                }
            }
            mUserMapLocation = location;
        });
    }

    //画出路线
    private void drawPath() {
        // Nothing is drawn until a detail exists. Every refresh calls this again with fresh
        // coordinates.
        if (mDetailModel == null) {
            return;
        }
        if (!isAcceptedOrder) {
            // The destination marker is reused across refreshes and only moved to the order's
            // latitude and longitude.
            orderPosition = getPresenter().getAndAddMarker(orderPosition, aMap, R.mipmap.icon_destination);
            orderPosition.setPosition(new LatLng(mDetailModel.getData().getLat(), mDetailModel.getData().getLng()));
            // Searches a driving route from the driver to the order. The result arrives later in
            // onDriveRouteSearched.
            MapUtil.searchDriveRoute(new LatLonPoint(mDetailModel.getData().getDriverLat(), mDetailModel.getData().getDriverLng()),
                    new LatLonPoint(mDetailModel.getData().getLat(), mDetailModel.getData().getLng()), getContext(), this);
        } else {
            // Accepted orders get no route, only the map centred on the driver.
            MapUtil.animalTo(aMap, mDetailModel.getData().getDriverLat(), mDetailModel.getData().getDriverLng());
        }
        // The driver marker is placed in both branches.
        driver = getPresenter().getAndAddMarker(driver, aMap, R.mipmap.driver_man);
        driver.setPosition(new LatLng(mDetailModel.getData().getDriverLat(), mDetailModel.getData().getDriverLng()));
    }


    /**
     * 查询结果回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only rCode 1000 is handled. Any other code, a null result or an empty path list leaves
        // the current route as it is.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Joins the polylines of the first path's steps, in order, into one point
                    // list. For example, two steps of 3 and 4 points give a 7-point line.
                    final DrivePath path = mDriveRouteResult.getPaths().get(0);
                    List<LatLonPoint> mLatLonPointList = new ArrayList<>();
                    for (DriveStep drivePathStep : path.getSteps()) {
                        mLatLonPointList.addAll(drivePathStep.getPolyline());
                    }
                    PolylineOptions mOverlayOptions = new PolylineOptions();
                    for (LatLonPoint latLonPoint : mLatLonPointList) {
                        mOverlayOptions.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    }
                    // The line is textured, 18 wide and coloured from a fixed hex string.
                    mOverlayOptions.setUseTexture(true)
                            .width(18)
                            .color(Color.parseColor("#298B28"));
                    // Each successful search replaces the route drawn by the one before.
                    if (route != null) route.remove();
                    route = aMap.addPolyline(mOverlayOptions);
                    // After drawing, the map pans to the order's position rather than to the
                    // driver.
                    if (mDetailModel != null) {
                        MapUtil.animalTo(aMap, mDetailModel.getData().getLat(), mDetailModel.getData().getLng());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (beeperHandle != null) {
            // Interrupts the task if it is running, and shutdownNow then stops the executor so no
            // further refresh starts.
            beeperHandle.cancel(true);
        }
        executor.shutdownNow();
    }

    /**
     * Only driving routes are searched, so the bus, walk and ride callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {

    }

    /**
     * An empty or data-less response is ignored, and the map keeps its last drawing.
     */
    @Override
    public void onGetNullResponse() {

    }
}

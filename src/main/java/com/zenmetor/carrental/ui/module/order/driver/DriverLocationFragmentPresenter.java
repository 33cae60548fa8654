/*
 * Fetches an order's detail for the driver-location screen and wraps each request in a blocking
 * progress dialog. The view then gets either the model or a null-response notice. Two map helpers
 * are also provided: one checks a location fix, and one creates a marker only when none exists
 * yet.
 */
package com.zenmetor.carrental.ui.module.order.driver;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.gdmap.MapUtil;

public class DriverLocationFragmentPresenter extends BasePresenter<DriverLocationFragmentMvp.View> implements DriverLocationFragmentMvp.Presenter {

    public void getOrderDetail(String orderNo) {
        sendToView((res) -> res.showBlockingProgress(0));
        makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .getOrderDetail(orderNo),
                this::onOrderResult
        );
    }

    @Override
    public void onOrderResult(OrderDetailModel model) {
        // Progress is hidden before branching, so either callback finds the dialog closed.
        sendToView(BaseMvp.FAView::hideProgress);
        //请求成功但数据为空
        if (model == null || model.getData() == null) {
            sendToView((res) -> res.onGetNullResponse());
        } else {
            sendToView((res) -> res.onGetOrderSuccess(model));
        }
    }

    /**
     * 判断定位结果是否可用
     *
     * @param aMapLocation
     */
    public boolean validLocationResult(AMapLocation aMapLocation) {
        // A fix counts as unusable when it is null or either coordinate is exactly zero. For
        // example, latitude 30.5 with longitude 0 is rejected.
        if (aMapLocation == null || aMapLocation.getLongitude() == 0 || aMapLocation.getLatitude() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 初始化marker
     *
     * @param marker
     * @param aMap
     * @param icon
     */

    public Marker getAndAddMarker(Marker marker, AMap aMap, int icon) {
        // An existing marker is returned unchanged with its icon untouched. Callers can therefore
        // pass the same field every time, and only the first call adds a marker to the map.
        if (marker != null) {
            return marker;
        }
        // New markers cannot be dragged and take their icon from the given drawable resource id.
        return MapUtil.addMarker(aMap, (new MarkerOptions()).icon(BitmapDescriptorFactory.fromResource(icon)).draggable(false));
    }

}

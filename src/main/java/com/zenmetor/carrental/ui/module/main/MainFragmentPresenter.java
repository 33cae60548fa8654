/*
 * Main-screen presenter that makes REST calls through a GistService built for App.getHost() and
 * passes each reply to the fragment's view through sendToView. A nearby-driver lookup goes to
 * onGetNearbyByDriver. A dispatch-info lookup is tagged with its order id and goes to
 * onDispatchingOrderResponse, which uses hasOrderDispatching to decide if the order is still being
 * dispatched. A delivery order first comes from switchSearchLocation, built from either a
 * reverse-geocode result or a location fix. postDeliveryOrder then checks it, stamps the chosen
 * time and posts it, and onPostDeliverOrderResult reports the outcome. The class declares no
 * fields, so any state lives in BasePresenter.
 */
package com.zenmetor.carrental.ui.module.main;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.helper.TimeUtil;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.GetDirverModel;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;
import com.zenmetor.gdmap.MapUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Response;

/**
 * 说明： 主页业务逻辑处理类
 * <p/>
 */

public class MainFragmentPresenter extends BasePresenter<MainFragmentMvp.View> implements MainFragmentMvp.Presenter {


    /**
     * Looks up drivers near a point in one city and sends the result to onGetNearbyByDriver.
     * Nothing is requested when cityCode is null or empty. Callers pass longitude first; the
     * service takes latitude first.
     */
    public void getNearbyDriver(double lng, double lat, String cityCode){
        if(TextUtils.isEmpty(cityCode)) return;
        makeRestCall(ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                .getNearbyDriver(lat, lng, cityCode), this::onGetNearbyByDriver);
    }

    /**
     * Same request as the overload above, but the reply goes straight to the caller's consumer.
     * That means no progress hiding and no success or data check happen here, while the
     * empty-cityCode guard and the latitude-first order stay the same.
     */
    public void getNearbyDriver(double lng, double lat, String cityCode, Consumer<GetDirverModel> consumer){
        if(TextUtils.isEmpty(cityCode)) return;
        makeRestCall(ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                .getNearbyDriver(lat, lng, cityCode), consumer);
    }

    @Override
    public void onGetNearbyByDriver(GetDirverModel model) {
        // Progress is hidden before the success check, so it also goes away on a failed reply or a
        // reply without data, and in that case the view gets no other callback.
        sendToView(v -> v.hideProgress());
        if (model.isSuccess() && model.getData() != null) {
            sendToView(v -> v.onGetDriversSuccess(model));
        }
    }

    public void getDispatchOrderInfo(long orderId) {
        // A zero or negative id makes no request, so the view is never called back.
        if(orderId<=0) return;
        MainFragmentPresenter handler = this;
        makeRestCall(ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                .getDispatchingOrderInfo("" + orderId), model -> {
            // The reply is tagged with the id it was requested for, so 42 becomes "42", before
            // onDispatchingOrderResponse sees it.
            model.setOrderNo(String.valueOf(orderId));
            handler.onDispatchingOrderResponse(model);
        });
    }


    @Override
    public void onDispatchingOrderResponse(DisPatchingOrderModel model) {
        if (model.isSuccess() && model.getData() != null) {
            // Decided here so the view gets both the flag and the full model in one callback. For
            // example, an expiry 10 s ahead gives true and one 1 s ahead gives false.
            boolean hasOrderDispatching = hasOrderDispatching(model);
            sendToView(v -> v.onGetDispatchingOrderSuccess(hasOrderDispatching, model));
        }
    }

    //过期时间晚于当前时间2秒以上，视为正在派单
    public boolean hasOrderDispatching(DisPatchingOrderModel model) {
        // A null model, null data or null expiry gives false without parsing. Otherwise the expiry
        // is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and compared against now plus 2000 ms.
        return model != null && model.getData() != null && model.getData().getExpires() != null
                && TimeUtil.strToLong(model.getData().getExpires(), "yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis() + 2 * 1000L;
    }

    public void postDeliveryOrder(long timeInMillis, PostDeliveryOrderRequest postDeliveryOrderRequest) {
        // Any value under 100 ms counts as "no time chosen", so an unset 0 is rejected with a
        // message and nothing is sent.
        if (timeInMillis < 100) {
            sendToView((v) -> v.showErrorMessage("请选择派单时间"));
            return;
        }
        // The request must exist and carry both an address and a city code, which both
        // switchSearchLocation overloads copy in.
        if (postDeliveryOrderRequest == null || TextTool.isEmpty(postDeliveryOrderRequest.getAddr())
                || TextTool.isEmpty(postDeliveryOrderRequest.getCityCode())) {
            sendToView((v) -> v.showErrorMessage("请选择派单地点"));
            return;
        }
        // Blocking progress starts only after both checks pass; onPostDeliverOrderResult hides it.
        sendToView((v) -> v.showBlockingProgress(0));
        // Mutates the caller's request. The time is formatted in the device's default time zone as
        // "yyyy-MM-dd HH:mm:ss".
        postDeliveryOrderRequest.setOrderTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeInMillis)));
        makeRestCall(ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                .postDeliveryOrder(postDeliveryOrderRequest), this::onPostDeliverOrderResult);
    }

    @Override
    public void onPostDeliverOrderResult(Response<Void> voidResponse) {
        sendToView(v -> v.hideProgress());
        // With a Void body, success is judged only by the HTTP status being 2xx. The success
        // callback gets null because there is no body to pass on.
        if (voidResponse.isSuccessful()) {
            sendToView(v -> v.onPostDeliverOrderSuccess(null));
        } else {
            sendToView((v) -> v.showErrorMessage("操作失败"));
        }
    }

    /**
     * Returns the given marker unchanged if it exists; only when it is null is a new non-draggable
     * marker with the given drawable added to the map. The caller must keep the returned marker,
     * or each call with null adds another marker.
     */
    public Marker getAndAddMarker(Marker mMarkerAgent, AMap aMap, int resourseId) {
        return mMarkerAgent != null ? mMarkerAgent : MapUtil.addMarker(aMap, new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(resourseId)).draggable(false));
    }

    /**
     * No callback is set, so the caller must add one. The clock is read on each call, so the
     * window is relative to build time: from now + 900,000 ms (15 min) to now + 86,400,000 +
     * 900,000 = 87,300,000 ms (24 h 15 min).
     */
    public TimePickerDialog.Builder getTimePickBuilder() {
        return new TimePickerDialog.Builder()
                .setCallBack(null)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("Year")
                .setMonthText("Month")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + 15 * 60 * 1000L)
                .setMaxMillseconds(System.currentTimeMillis() + 24 * 60 * 60 * 1000 + 15 * 60 * 1000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(App.getInstant().getResources().getColor(R.color.colorAccent))
                .setType(Type.DAY_HOURS_MINS)
                .setWheelItemTextNormalColor(App.getInstant().getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(App.getInstant().getResources().getColor(R.color.colorAccent))
                .setWheelItemTextSize(12);
    }

    public PostDeliveryOrderRequest switchSearchLocation(double lat, double lon, RegeocodeResult regeocodeResult) {
        // Returns null when there is no geocoded address. The coordinates come from the caller,
        // not from the geocode result.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) return null;
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        PostDeliveryOrderRequest postDeliveryOrderRequest = new PostDeliveryOrderRequest();
        postDeliveryOrderRequest.setAddr(regeocodeAddress.getFormatAddress());
        postDeliveryOrderRequest.setLat(lat);
        postDeliveryOrderRequest.setLng(lon);
        postDeliveryOrderRequest.setCityCode(regeocodeAddress.getCityCode());
        postDeliveryOrderRequest.setCity(regeocodeAddress.getCity());
        return postDeliveryOrderRequest;
    }

    /**
     * Every field comes from the location fix itself; a null fix gives null.
     */
    public PostDeliveryOrderRequest switchSearchLocation(AMapLocation mapLocation) {
        if (mapLocation == null) {
            return null;
        }
        PostDeliveryOrderRequest postDeliveryOrderRequest = new PostDeliveryOrderRequest();
        postDeliveryOrderRequest.setAddr(mapLocation.getAddress());
        postDeliveryOrderRequest.setLat(mapLocation.getLatitude());
        postDeliveryOrderRequest.setLng(mapLocation.getLongitude());
        postDeliveryOrderRequest.setCityCode(mapLocation.getCityCode());
        postDeliveryOrderRequest.setCity(mapLocation.getCity());
        return postDeliveryOrderRequest;
    }
}

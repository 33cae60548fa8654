/*
 * Runs the main screen's background work: location tracking, push registration, a pending-order
 * expiry check and an app update check. autoLocation keeps mCacheLocation and the stored location
 * preferences current, and pings the view on every location callback. autoUploadDeviceId,
 * autoBindPushTags and needBindTags prefer the cached city code over the stored one, so they use
 * the located city once a fix or a usable last-known location exists. The flags mHasUploadDeviceId
 * and mRegisterPushTags are set only in the result callbacks, and together they answer
 * deviceRegisterAndUpload. Network calls go through makeRestCall, and results reach the view
 * through sendToView.
 */
package com.zenmetor.carrental.ui.module.main;

import com.alibaba.sdk.android.push.CommonCallback;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.lib2.App;
import com.android.lib2.helper.PrefHelper;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.alipush.PushUtil;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.helper.TimeUtil;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.VersionModel;
import com.zenmetor.carrental.reset.request.PostPushDeviceRequest;
import com.zenmetor.carrental.reset.request.PostUserLocationRequest;
import com.zenmetor.gdmap.GDMap;
import com.zenmetor.tools.helper.CheckUtil;

import timber.log.Timber;

public class MainActivityPresenter extends BasePresenter<MainActivityMvp.View> implements MainActivityMvp.Presenter {

    // 是否上传过推送设备id
    private boolean mHasUploadDeviceId;
    // 推送标签是否已绑定
    private boolean mRegisterPushTags;
    /**
     * Latest location that carried a non-empty city code; it stays null until autoLocation finds
     * one.
     */
    private AMapLocation mCacheLocation;

    /**
     * 推送标签与设备id是否都已完成
     */
    public boolean deviceRegisterAndUpload() {
        // True only when both the tag binding and the device-id upload have succeeded in this
        // presenter's lifetime.
        if (mRegisterPushTags & mHasUploadDeviceId) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取一次有效的定位
     */
    public void getOnceSuccessLocation() {
        AMapLocationClient client = GDMap.getClient(App.getInstant());
        AMapLocationClientOption cilentOption = GDMap.getDefaultOption();
        // Requests a fix every 5000 ms until the listener below gets a successful one.
        cilentOption.setInterval(5000);
        client.setLocationOption(cilentOption);
        // An anonymous class rather than a lambda, so `this` inside refers to the listener itself
        // and it can unregister itself.
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //定位成功回调信息，设置相关消息
                if (aMapLocation != null) {
                    // Error code 0 marks a successful fix; failed fixes are ignored and the client
                    // keeps polling.
                    if (aMapLocation.getErrorCode() == 0) {
                        sendToView(v -> v.onOnceLocationSuccess(aMapLocation));
                        // Stopping and unregistering after the first good fix delivers
                        // onOnceLocationSuccess at most once per call.
                        client.stopLocation();
                        client.unRegisterLocationListener(this);
                    }
                }
            }
        });
        client.startLocation();
    }

    /**
     * 上传位置信息
     */
    public void postUserCityInfo(PostUserLocationRequest request) {
        // The static flag is set only after a successful upload, so a failed upload lets the next
        // call try again.
        if (!MainActivity.mFlagUploadLotion) {
            makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                    .create(GistService.class)
                    .postUserLocation(request), this::onPostUserCityInfoResult);
        }
    }

    /**
     * 上传结果
     */
    @Override
    public void onPostUserCityInfoResult(CommonModel model) {
        if (model.isSuccess()) {
            MainActivity.mFlagUploadLotion = true;
        }
    }

    /**
     * 定位
     */
    public void autoLocation() {
        AMapLocationClient client = GDMap.getClient(App.getInstant());
        // Seeds the cache from the last known location, so push binding and device upload can use
        // a city code before the first fresh fix arrives.
        if (client.getLastKnownLocation() != null && !TextTool.isEmpty(client.getLastKnownLocation().getCityCode())) {
            mCacheLocation = client.getLastKnownLocation();
        }

        client.setLocationListener(aMapLocation -> {
            // Fires on every callback, including failed fixes, so the view gets a regular
            // heartbeat.
            sendToView(MainActivityMvp.View::onTicker);
            // 校验定位
            if (null != aMapLocation && 0 != aMapLocation.getLatitude() && 0 != aMapLocation.getLongitude()) {
                getCityCodeByPosition(aMapLocation.getLatitude(), aMapLocation.getLongitude(), null);
            }
            // The cache and preferences update only when the fix has a city code. A fix with
            // coordinates but no city code still gets geocoded but leaves the cache as it was.
            if (null != aMapLocation && !TextTool.isEmpty(aMapLocation.getCityCode())) {
                mCacheLocation = aMapLocation;
                PrefHelper.set("latitude", aMapLocation.getLatitude());
                PrefHelper.set("longitude", aMapLocation.getLongitude());
                PrefHelper.set("address", aMapLocation.getAddress());
                PrefHelper.set("cityCode", aMapLocation.getCityCode());
                PrefHelper.set("city", aMapLocation.getCity());
            }

        });
        // Uses the default option without the 5000 ms interval set in getOnceSuccessLocation.
        client.setLocationOption(GDMap.getDefaultOption());
        client.startLocation();
    }

    /**
     * 上传推送设备id
     */
    public void autoUploadDeviceId() {
        String deviceId = PrefHelper.getString("deviceId");
        String cityCode = UserStore.getCityCode();
        // A located city code overrides the stored one, so the device registers under the current
        // city.
        if (mCacheLocation != null && !TextTool.isEmpty(mCacheLocation.getCityCode())) {
            cityCode = mCacheLocation.getCityCode();
        }

        if (!TextTool.isEmpty(cityCode)
                && !TextTool.isEmpty(deviceId)
                && (null != UserStore.getUserPhone() && CheckUtil.isPhone(UserStore.getUserPhone()))) {
            // Skips the upload once it has succeeded, or when no user is logged in, even if every
            // field is present.
            if (mHasUploadDeviceId || !UserStore.isLogin()) {
                return;
            }
            PostPushDeviceRequest request = new PostPushDeviceRequest();
            request.setDeviceId(deviceId);
            request.setMobile(UserStore.getUserPhone());
            request.setTag(cityCode);
            postPushDeviceId(request);
        }
    }

    // 提交推送
    public void postPushDeviceId(PostPushDeviceRequest request) {
        makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                .create(GistService.class)
                .postPushDevice(request), this::onUploadDeviceIdResult);

    }

    // 推送设备结果
    @Override
    public void onUploadDeviceIdResult(CommonModel model) {
        if (model.isSuccess()) {
            mHasUploadDeviceId = true;
            // Saves the success time in epoch milliseconds as a decimal string.
            PrefHelper.set("KEY_UPLOAD_DEVICE_ID_HISTORY", System.currentTimeMillis() + "");
        }
    }

    /**
     * 绑定标签
     */
    public void autoBindPushTags() {
        if (needBindTags()) {
            String cityCode = UserStore.getCityCode();
            if (mCacheLocation != null && !TextTool.isEmpty(mCacheLocation.getCityCode())) {
                cityCode = mCacheLocation.getCityCode();
            }
            // Copied into a final local so the anonymous callbacks can capture it.
            final String tag = cityCode;
            PushUtil.getPushService().listTags(1, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    Timber.d("loadTagsSuccess | " + s);
                    String removeTags = null;
                    // Binds only when the returned tag list does not contain the tag as a
                    // substring. Otherwise the tag counts as already bound and is reported as
                    // success.
                    if (!s.contains(tag)) {
                        Timber.d("bindTags | " + tag);
                        PushUtil.getPushService().bindTag(1, new String[]{tag}, "BindTag", new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                onBindPushTagResult(true);
                                Timber.d("bindTag_Success");
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                onBindPushTagResult(false);
                                Timber.d("bindTag_Failed");
                            }
                        });
                    } else {
                        onBindPushTagResult(true);
                    }
                    // Runs whether or not the bind above succeeds. Every listed tag other than the
                    // current one is unbound, with no callback.
                    if (!TextTool.isEmpty(s)) {
                        // Removes the current tag from the comma-separated list and collapses
                        // the doubled comma, e.g. "a,b,c" with tag "b" gives "a,c"; each tag of
                        // the remainder is unbound.
                        removeTags = s.replace(tag, "").replaceAll(",,", ",");
                        if (!TextTool.isEmpty(removeTags)) {
                            Timber.d("removeTags | " + removeTags);
                            PushUtil.getPushService().unbindTag(1, removeTags.split(","), "UnbindTag", null);
                        }
                    }
                }

                @Override
                public void onFailed(String s, String s1) {
                    onBindPushTagResult(false);
                }
            });
        }
    }

    /**
     * 是否需要绑定标签
     */
    private boolean needBindTags() {
        // Compares the city code last stored as bound with the located one.
        String bindedCityCode = UserStore.getCityCode();
        String cityCode = "";
        if (mCacheLocation != null && !TextTool.isEmpty(mCacheLocation.getCityCode())) {
            cityCode = mCacheLocation.getCityCode();
        }
        // Before the first successful binding, binding is needed if either code is known.
        // Afterwards it is needed only when a located code exists and differs, e.g. stored "0571"
        // and located "0755" gives true, while located "" gives false.
        if (!mRegisterPushTags) {
            if (TextTool.isEmpty(bindedCityCode) && TextTool.isEmpty(cityCode)) {
                return false;
            } else {
                return true;
            }
        } else {
            if (TextTool.isEmpty(cityCode)
                    || cityCode.equals(bindedCityCode)) {
                return false;
            } else {
                return true;
            }
        }

    }

    // 绑定推送的结果
    @Override
    public void onBindPushTagResult(boolean isSuccess) {
        if (isSuccess) {
            // Storing the located city code as the bound one makes needBindTags return false until
            // the location moves to another city.
            mRegisterPushTags = true;
            if (mCacheLocation != null && !TextTool.isEmpty(mCacheLocation.getCityCode())) {
                UserStore.setCityCode(mCacheLocation.getCityCode());
            }
        }

    }

    /**
     * 经纬度换取cityCode
     */
    public void getCityCodeByPosition(double latitude, double longitude, GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(App.getInstant());
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Asks for the address within a 500-metre radius of the point, with coordinates in the
        // location library's own system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // The caller's listener runs first; the city code is stored even when no listener
                // is given.
                if (listener != null) {
                    listener.onRegeocodeSearched(regeocodeResult, i);
                }
                // Any non-empty city code from reverse geocoding is kept as the located one; the
                // stored code stays the one last bound as a push tag.
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                    String cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                    if (!TextTool.isEmpty(cityCode)) {
                        PrefHelper.set("cityCode", cityCode);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (listener != null) {
                    listener.onGeocodeSearched(geocodeResult, i);
                }
            }
        });

        // Asynchronous, so the listener fires later and this method returns nothing.
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 是否存在待接订单
     *
     * @param orderModel 待接订单数据
     */
    public boolean hasOrderDispatching(DisPatchingOrderModel orderModel) {
        // A missing order, missing data or missing expiry time all mean no pending order.
        if (null == orderModel || orderModel.getData() == null || orderModel.getData().getExpires() == null) {
            return false;
        }

        // The expiry must be more than 2000 ms ahead. For example, an expiry of 10:00:01 checked
        // at 10:00:00 leaves 1000 ms, so this returns false.
        return (TimeUtil.strToLong(orderModel.getData().getExpires(), "yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis() + 2000);
    }

    /**
     * 检测版本更新
     */
    public void checkVersion() {
        makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                .create(GistService.class).checkVersion(), versionModel -> {
            boolean needUpdate;
            // An update is possible only if the server sent a non-empty version string.
            if (versionModel.getData() != null && !TextTool.isEmpty(versionModel.getData().getVersion())) {
                needUpdate = true;
            } else {
                needUpdate = false;
            }

            long remoteVersion = 0;
            try {
                // A version that is not a whole number, or missing data, leaves remoteVersion at
                // 0. Then the check below cancels the update.
                remoteVersion = Long.valueOf(versionModel.getData().getVersion());
            } catch (Exception e) {
            }

            // The remote number must be strictly greater than the installed version code, e.g.
            // remote "12" against installed 11 passes, while 11 or "1.2" does not.
            if (remoteVersion <= DeviceUtil.getVersionCode(App.getInstant())) {
                needUpdate = false;
            }

            if (needUpdate) {
                boolean ignoreVersion;
                String ignores = UserStore.getIgnoreVersion();
                // Uses a substring test on the ignored-versions string, so a version inside that
                // string is not shown to the view.
                if (TextTool.isEmpty(ignores) || !ignores.contains(versionModel.getData().getVersion())) {
                    ignoreVersion = false;
                } else {
                    ignoreVersion = true;
                }

                if (!ignoreVersion) {
                    sendToView(v -> v.onVersionNeedUpdate(versionModel));
                }
            }
        });
    }
}

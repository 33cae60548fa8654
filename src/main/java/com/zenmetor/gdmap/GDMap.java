/*
 * Holds one shared AMap location client for the process and offers a default option set and a
 * single-fix location request. The client is created by init or by the first getClient call, and
 * later calls reuse it. startOnceLocation applies a fresh default option, starts updates and stops
 * the client on the first result, then hands that result to the caller's listener.
 */
package com.zenmetor.gdmap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GDMap {

    private static AMapLocationClient mClient;

    private static Context mContext;


    /**
     * 初始化SDK
     */
    public static void init(Context context) {
        mContext = context;
        mClient = getClient(context);
    }


    /**
     * 获取定位客户端
     */
    public static AMapLocationClient getClient(Context context) {
        // The outer check skips locking once the client exists. The check inside the lock repeats
        // so that two threads passing the outer check together create only one client.
        if (mClient == null) {
            synchronized (GDMap.class) {
                // The context is used only when the client is first created. Later contexts are
                // ignored.
                mClient = mClient == null ? new AMapLocationClient(context) : mClient;
            }
        }
        return mClient;
    }


    /**
     * Default Option
     */
    public static AMapLocationClientOption getDefaultOption() {
        // The timeout of 30000 ms is 30 s, and the interval of 10000 ms asks for a result every 10
        // s. setLocationProtocol is static, so it applies to all clients, not only to this option.
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         * 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
         * 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         *设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
         * 注意：
         * 1.仅在高精度模式下的单次定位有效
         * 2.使用单次定位，需要将AMapLocationClientOption.setOnceLocationLatest(boolean b)设置为true。
         * 3.设置为true的情况下，会频繁调用GPS（根据setGpsFirstTimeout设置的超时时长来判断时间间隔），
         * 对集成了A-GPS的设备来说比较耗电，请根据实际情况谨慎使用。
         */
        option.setGpsFirst(true);
        /**
         * 设置定位请求超时时间，单位是毫秒
         */
        option.setHttpTimeOut(30000);
        /**
         * 设置定位间隔,高精度定位模式 必要参数 返回结果间隔
         */
        option.setInterval(10000);
        /**
         * 设置是否返回地址信息
         */
        option.setNeedAddress(true);
        /**
         * 设置是否只定位一次,默认为false
         */
        option.setOnceLocation(false);
        /**
         *设置是否让定位结果使用Wi-Fi结果，如果您注册了开发者Key并设置了允许联网，那么可以返回最新的Wi-Fi定位结果，
         * 虽然这个Wi-Fi定位结果的时间可能会比设置setOnceLocation的时候启动定位的时间早，
         * 但在这次联网之前的Wi-Fi定位结果也会返回。
         */
        option.setOnceLocationLatest(false);
        /**
         * 设置是否使用设备传感器
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        /**
         * 设置是否开启wifi扫描，如果设置为false时同时会停止定位
         */
        option.setWifiScan(true);
        /**
         * 设置是否开启缓存
         */
        option.setLocationCacheEnable(true);

        /**
         * 设置逆地址编码
         */
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        // A new option object is built on each call, so a caller can change it without affecting
        // other callers.
        return option;
    }

    /**
     * 开始单次定位
     */
    public static void startOnceLocation(Context context, AMapLocationListener listener) {
        AMapLocationClient client = getClient(context);
        // The option is reset on every call, so any option set elsewhere on the shared client is
        // replaced.
        client.setLocationOption(getDefaultOption());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping on the first callback turns the 10 s interval mode into a single fix. A
                // later startOnceLocation starts the client again.
                client.stopLocation();
                // The listener may be null. The client still stops.
                if (listener != null) {
                    listener.onLocationChanged(aMapLocation);
                }
            }
        });
        client.startLocation();
    }


}

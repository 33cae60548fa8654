// Stand-in for AMap's AMapLocationClient: startLocation reports the position from the settings
// (see AMapLocation) on the main thread, then again every interval unless the option asks for a
// single fix, until stopLocation. One listener at a time: setting one replaces the last.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnown;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = new AMapLocation(option.isNeedAddress());
            if (location.getErrorCode() == 0) {
                lastKnown = location;
            }
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }
}

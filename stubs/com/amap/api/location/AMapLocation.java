// Stand-in for AMap's AMapLocation: the device position from the system properties
// amap.latitude and amap.longitude; without them, error code 13 (no position) and 0/0. The
// address, city and city code are those of the nearest known place within 50 km.
package com.amap.api.location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private String address = "";
    private String city = "";
    private String cityCode = "";

    AMapLocation(boolean needAddress) {
        String lat = System.getProperty("amap.latitude");
        String lng = System.getProperty("amap.longitude");
        errorCode = lat == null || lng == null ? 13 : 0;
        latitude = errorCode == 0 ? Double.parseDouble(lat) : 0;
        longitude = errorCode == 0 ? Double.parseDouble(lng) : 0;
        PoiItem place = errorCode == 0 && needAddress ? Places.nearest(new LatLonPoint(latitude, longitude), 50000) : null;
        if (place != null) {
            address = place.getSnippet() + place.getTitle();
            city = place.getCityName();
            cityCode = place.getCityCode();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}

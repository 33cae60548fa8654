// Stand-in for AMap search SDK's GeocodeSearch: reverse geocoding answers with the nearest place
// of the stand-in's place list within the query's radius, or an empty address when none is that
// near, on the main thread after the call returns.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem place = Places.nearest(query.getPoint(), query.getRadius());
        RegeocodeAddress address = place == null ? new RegeocodeAddress("", "", "")
                : new RegeocodeAddress(place.getSnippet() + place.getTitle(), place.getCityName(), place.getCityCode());
        Places.post(() -> listener.onRegeocodeSearched(new RegeocodeResult(address), 1000));
    }
}

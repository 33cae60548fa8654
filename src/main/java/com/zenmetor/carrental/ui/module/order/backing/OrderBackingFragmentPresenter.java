/*
 * Offers two map helpers. One accepts a location fix only when it exists with nonzero coordinates.
 * The other returns an existing marker or creates a fixed, non-draggable one from an icon
 * resource.
 */
package com.zenmetor.carrental.ui.module.order.backing;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.lib2.presenter.BasePresenter;
import com.zenmetor.gdmap.MapUtil;

public class OrderBackingFragmentPresenter extends BasePresenter<OrderBackingFragmentMvp.View> implements OrderBackingFragmentMvp.Presenter {

  public boolean validLocationResult(AMapLocation aMapLocation) {
    // Zero on either axis counts as no fix, so a result of longitude 0, latitude 31.2 is rejected.
    return aMapLocation != null && aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0;
  }

  public Marker getAndAddMarker(Marker lastMarker, AMap aMap, int icon) {
    // When a marker is passed in, icon is ignored and nothing is added. Callers must keep the
    // returned marker and pass it back, or each call adds another marker to the map.
    if (lastMarker != null) {
      return lastMarker;
    }
    MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon)).draggable(false);
    lastMarker = MapUtil.addMarker(aMap, options);
    return lastMarker;
  }

}

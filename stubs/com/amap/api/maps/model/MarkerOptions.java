// Stand-in for AMap's MarkerOptions: keeps the icon; dragging and frame period have no meaning on
// the plain map view.
package com.amap.api.maps.model;

public class MarkerOptions {
    private BitmapDescriptor icon;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions period(int period) {
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

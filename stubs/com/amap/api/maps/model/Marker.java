// Stand-in for AMap's Marker: keeps its options and position and leaves its map on remove().
// Nothing is drawn, so a screen-pinned position has nothing to move.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;
    private LatLng position;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setPositionByPixels(int x, int y) {
    }

    public void setFixingPointEnable(boolean enable) {
    }

    public void remove() {
        map.remove(this);
    }
}

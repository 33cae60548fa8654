// Stand-in for AMap's Polyline: a line on the map that remove() takes off it. Nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<PolylineOptions> map;
    private final PolylineOptions options;

    public Polyline(List<PolylineOptions> map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(options);
    }
}

// Stand-in for AMap's BitmapDescriptor: what a marker icon was made from (a resource id or a
// view); nothing is rendered.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}

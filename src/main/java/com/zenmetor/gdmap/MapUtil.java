/*
 * Thin static helpers over AMap for moving the camera, adding and clearing markers, and running
 * walking or driving route searches asynchronously, with results delivered to the caller's
 * listener. Each search builds its own RouteSearch, so calls share no state.
 */
package com.zenmetor.gdmap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;

/**
 * 简单地图操作API
 */

public class MapUtil {

    /**
     * 移动到具体的坐标点
     *
     * @param aMap
     * @param latitude
     * @param longitude
     */
    public static void animalTo(AMap aMap, double latitude, double longitude) {
        // The CameraPosition arguments are the target, zoom 18, tilt 0 and bearing 3. The move is
        // animated rather than immediate.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 0, 3)));
    }

    /**
     * 添加点集合
     */
    public static ArrayList<Marker> addMarkers(AMap aMap, ArrayList<MarkerOptions> markers, boolean moveToCenter) {
        // moveToCenter is passed unchanged to AMap.addMarkers, and the created markers are
        // returned.
        return aMap.addMarkers(markers, moveToCenter);
    }

    /**
     * 添加点
     */
    public static Marker addMarker(AMap aMap, MarkerOptions marker) {
        return aMap.addMarker(marker);
    }

    /**
     * 清除地图上所有覆盖物
     */
    public static void clearMarker(AMap aMap) {
        // clear removes every overlay on the map, not only markers.
        aMap.clear();
    }

    /**
     * 短距离查询
     *
     * @param start 开始位置
     * @param end   结束位置
     */
    public static void searchWalkRoute(LatLonPoint start, LatLonPoint end, Context context, RouteSearch.OnRouteSearchListener listener) {
        RouteSearch search = new RouteSearch(context);
        // The listener is set before the async call starts. The result arrives in its
        // onWalkRouteSearched callback.
        search.setRouteSearchListener(listener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo);
        /**
         * 异步查询短距离
         */
        search.calculateWalkRouteAsyn(walkRouteQuery);
    }

    public static void searchDriveRoute(LatLonPoint start, LatLonPoint end, Context context, RouteSearch.OnRouteSearchListener listener) {
        RouteSearch search = new RouteSearch(context);
        search.setRouteSearchListener(listener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Uses strategy value 0 and null for the three optional arguments. The result arrives in
        // the listener's onDriveRouteSearched callback.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, null);
        search.calculateDriveRouteAsyn(driveRouteQuery);
    }
}

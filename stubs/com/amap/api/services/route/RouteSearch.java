// Stand-in for AMap search SDK's RouteSearch: a drive route is one straight path from start to
// end with its great-circle distance, answered on the main thread after the call returns.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        public WalkRouteQuery(FromAndTo fromAndTo) {
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Unlike AMap, whose route planning follows mode, passedByPoints, avoidpolygons and
         * avoidRoad, this stub ignores all four.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DrivePath path = new DrivePath(query.fromAndTo.from, query.fromAndTo.to);
        Places.post(() -> listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path)), 1000));
    }

    /** No caller reads a walk route, so its result carries nothing. */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        Places.post(() -> listener.onWalkRouteSearched(new WalkRouteResult(), 1000));
    }
}

// Stand-in for AMap search SDK's DrivePath: one straight step from start to end.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivePath {
    private final float distance;
    private final List<DriveStep> steps;

    public DrivePath(LatLonPoint from, LatLonPoint to) {
        distance = (float) Places.distance(from, to);
        steps = Collections.singletonList(new DriveStep(Arrays.asList(from, to)));
    }

    /** Length in metres. */
    public float getDistance() {
        return distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}

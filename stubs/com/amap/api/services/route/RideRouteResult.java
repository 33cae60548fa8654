// Stand-in for AMap search SDK's RideRouteResult: only named by the route listener.
package com.amap.api.services.route;

public class RideRouteResult {
}

// Stand-in for AMap search SDK's WalkRouteResult: only named by the route listener.
package com.amap.api.services.route;

public class WalkRouteResult {
}

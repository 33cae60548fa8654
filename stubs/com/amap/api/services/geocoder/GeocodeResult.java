// Stand-in for AMap search SDK's GeocodeResult: only named by the listener; the stand-in does no
// forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

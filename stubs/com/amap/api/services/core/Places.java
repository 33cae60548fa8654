// Part of the stand-in for AMap's search service (no AMap counterpart): the place list the
// geocoder, POI search and location stand-ins answer from (places.txt beside this class, one
// tab-separated place a line), the haversine distance, and delivery on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static final List<PoiItem> ALL = load();

    private Places() {
    }

    private static List<PoiItem> load() {
        List<PoiItem> places = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                places.add(new PoiItem(new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3])), f[0], f[1], f[4], f[5]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The place nearest to the point within radius metres, or null. */
    public static PoiItem nearest(LatLonPoint point, double radius) {
        PoiItem nearest = null;
        double best = radius;
        for (PoiItem place : ALL) {
            double d = distance(point, place.getLatLonPoint());
            if (d <= best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Runs the answer later on the main thread, as the service's answers arrive. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

/*
 * Stand-in for android-maps-utils' PolyUtil, part of the Google Maps SDK's utilities (map
 * renderer), which needs Google Play services the host lacks: decodes the Encoded Polyline
 * Algorithm Format the Directions API sends routes in.
 */
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {

    private PolyUtil() {
    }

    /**
     * Each point is two signed values (latitude, longitude), each the difference from the previous
     * point in units of 1e-5 degrees. A value is stored shifted left by one, inverted when
     * negative, then written in 5-bit groups, lowest first, each plus 63 as a character, with
     * 0x20 set on every group but the last.
     */
    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        while (index < encodedPath.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int value = 0;
                int shift = 0;
                int group;
                do {
                    group = encodedPath.charAt(index++) - 63;
                    value |= (group & 0x1f) << shift;
                    shift += 5;
                } while (group >= 0x20);
                delta[k] = (value & 1) != 0 ? ~(value >> 1) : value >> 1;
            }
            latitude += delta[0];
            longitude += delta[1];
            path.add(new LatLng(latitude * 1e-5, longitude * 1e-5));
        }
        return path;
    }
}

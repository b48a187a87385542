package net.milevik.lib.presentation.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.milevik.lib.dtos.directions.TextValue;
import net.milevik.lib.enums.directions.DirectionsMode;
import net.milevik.lib.params.directions.DirectionsParam;
import net.milevik.lib.rest.DirectionsRest;
import net.milevik.lib.utilities.Utils;

/**
 * Google Maps helpers: camera placement, marker animation, distances, reverse geocoding and routes
 * drawn from the Directions API.
 */
public class UtilsMap {
    private static final long MARKER_ANIMATION_MS = 1000;

    /**
     * Moves the camera at once to the point with the given zoom.
     */
    public static void situarMapa(GoogleMap googleMap, LatLng latLng, float zoom) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Fits the camera to every point, keeping padding pixels at the edges. No points, no move.
     */
    public static void situarMapaPuntos(GoogleMap googleMap, int padding, LatLng... points) {
        // LatLngBounds.Builder.build() throws when nothing was included, so an empty or null list
        // has to return before the builder is used.
        if (points == null || points.length == 0) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The padding is in pixels on each side. This form of newLatLngBounds takes its size from
        // the map view, so the map must already be laid out.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    public static void animateCameraTo(GoogleMap googleMap, LatLng latLng, float zoom) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Keeps the current zoom.
     */
    public static void animateCameraTo(GoogleMap googleMap, LatLng latLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Slides the marker from where it is to the new position.
     */
    public static void animateMarkerTo(Marker marker, LatLng finalPosition) {
        // The start is read once, so every frame interpolates between the same two ends rather
        // than from the marker's moving position.
        LatLng startPosition = marker.getPosition();
        LatLngInterpolator interpolator = new LatLngInterpolator.LinearFixed();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(MARKER_ANIMATION_MS);
        // Eased timing: halfway through the 1000 ms the fraction is exactly 0.5, and the marker
        // moves slower near both ends.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation ->
                marker.setPosition(interpolator.interpolate(animation.getAnimatedFraction(), startPosition, finalPosition)));
        animator.start();
    }

    /**
     * Distance in meters.
     */
    public static float getDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        // With a one-element array, distanceBetween fills in only the distance, without the
        // bearings.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /**
     * The street address of the point, "" when the geocoder finds none.
     */
    public static String getDireccion(Context context, LatLng latLng) {
        Address address = getAddress(context, latLng);
        // getMaxAddressLineIndex() is -1 when the address has no lines, so a found address with no
        // lines also gives "".
        return address != null && address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    /**
     * The city of the point, null when the geocoder finds none.
     */
    public static String getLocality(Context context, LatLng latLng) {
        Address address = getAddress(context, latLng);
        return address != null ? address.getLocality() : null;
    }

    private static Address getAddress(Context context, LatLng latLng) {
        try {
            // This is a blocking lookup. A missing geocoder service or an I/O failure throws, is
            // reported, and reads as "no address".
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
        } catch (Exception e) {
            Utils.onException(e);
            return null;
        }
    }

    /**
     * Draws the driving route between both points on the given polyline, and fits the camera to
     * it when ajustarCamara is set.
     */
    public static void trazarRuta(Context context, GoogleMap googleMap, Polyline polyline, LatLng origen, LatLng destino, String apiKey, boolean ajustarCamara) {
        trazarRuta(context, googleMap, polyline, origen, destino, apiKey, ajustarCamara, false);
    }

    /**
     * Same, walking instead of driving when caminando is set. With no route found the polyline is
     * emptied, so an old route is not left on the map.
     */
    public static void trazarRuta(Context context, GoogleMap googleMap, Polyline polyline, LatLng origen, LatLng destino, String apiKey, boolean ajustarCamara, boolean caminando) {
        // Coordinates are sent as plain latitude and longitude. Driving is the default mode.
        DirectionsParam param = new DirectionsParam(origen.latitude, origen.longitude, destino.latitude, destino.longitude,
                caminando ? DirectionsMode.walking : DirectionsMode.driving, apiKey);
        new DirectionsRest(context, param) {
            @Override
            public void onSuccess(TextValue distance, TextValue duration, String points) {
                // points is an encoded polyline string. Decoding it gives the route's vertices in
                // order.
                List<LatLng> route = PolyUtil.decode(points);
                polyline.setPoints(route);
                if (ajustarCamara)
                    situarMapaPuntos(googleMap, 50, route.toArray(new LatLng[0]));
            }

            @Override
            public void onNoResults() {
                // An empty list clears the line without removing the polyline, so later routes can
                // reuse it.
                polyline.setPoints(new ArrayList<>());
            }
        }.directions();
    }
}

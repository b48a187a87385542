package net.milevik.lib.presentation.util;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import com.google.android.gms.maps.model.LatLng;

/**
 * Computes the point a given fraction of the way from a to b. Fraction 0 gives a and fraction 1
 * gives b.
 */
public interface LatLngInterpolator {
    public LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Linear implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            // Straight-line interpolation in degrees. It does not handle the 180° meridian.
            double lat = (to.latitude - from.latitude) * fraction + from.latitude;
            double lng = (to.longitude - from.longitude) * fraction + from.longitude;
            return new LatLng(lat, lng);
        }
    }

    /**
     * Corrige el problema de atravezar el mapa, cuando la diferencia de longitud es mayor a 180
     */
    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double lat = (to.latitude - from.latitude) * fraction + from.latitude;
            double lngDelta = to.longitude - from.longitude;
            // Tomar el camino más corto a través de la discontinuidad si tal camino existe:
            if (Math.abs(lngDelta) > 180) {
                // Example: from 170 to -170 the delta is -340, which becomes +20, so the path
                // crosses the meridian. The result can fall outside ±180.
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + from.longitude;
            return new LatLng(lat, lng);
        }
    }

    /**
     * Interpolación esférica de LatLng
     */
    class Spherical implements LatLngInterpolator {

        /**
         * Great-circle slerp on the unit sphere.
         */
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            // inputs, converted from degrees to radians
            double fromLat = toRadians(from.latitude);
            double fromLng = toRadians(from.longitude);
            double toLat = toRadians(to.latitude);
            double toLng = toRadians(to.longitude);
            // cos/sin latitude
            double cosFromLat = cos(fromLat);
            double cosToLat = cos(toLat);
            // computing angle between two points
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            // Evitar divisiones por cero cuando los puntos casi coinciden
            if (Math.sin(angle) < 1E-6) {
                return from;
            }

            double a = sin((1 - fraction) * angle) / sin(angle);
            double b = sin(fraction * angle) / sin(angle);

            // converting back to cartesian coordinates
            double x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng);
            double y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng);
            double z = a * sin(fromLat) + b * sin(toLat);
            // converting back to polar (trigonometria basica)
            double lat = atan2(z, sqrt(x * x + y * y));
            double lng = atan2(y, x);
            // converting back to degrees
            return new LatLng(toDegrees(lat), toDegrees(lng));
        }

        /**
         * Returns the central angle in radians between two points given in radians.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Fórmula del haversine

            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * asin(sqrt(pow(sin(dLat / 2), 2) + cos(fromLat) * cos(toLat) * pow(sin(dLng / 2), 2)));
        }
    }
}

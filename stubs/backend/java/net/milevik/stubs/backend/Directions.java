/*
 * Stand-in for Google's Directions web service (GET maps/api/directions/json), which can't be had
 * here and has no road data to stand on: the route is the straight line from origin to
 * destination, with its length and the travel time at a steady speed (20 km/h driving, as the
 * backend's arrival times reckon, 5 km/h walking).
 */
package net.milevik.stubs.backend;

import static net.milevik.stubs.backend.Json.arr;
import static net.milevik.stubs.backend.Json.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.LatLng;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import net.milevik.stubs.backend.BackendServer.Auth;
import net.milevik.stubs.backend.BackendServer.Raw;
import net.milevik.stubs.backend.BackendServer.Req;

final class Directions {
    void register(BackendServer b) {
        b.route("GET", "maps/api/directions/json", Auth.PAGE, Directions::route);
    }

    private static Raw route(Req r) {
        double[] from = point(r.query("origin")), to = point(r.query("destination"));
        JsonObject answer;
        if (from == null || to == null)
            answer = o("status", "NOT_FOUND", "routes", new JsonArray());
        else {
            long meters = Math.round(Store.km(from[0], from[1], to[0], to[1]) * 1000);
            long seconds = Math.round(meters / ("walking".equals(r.query("mode")) ? 5 / 3.6 : 20 / 3.6));
            JsonObject leg = o("distance", o("text", String.format(Locale.US, "%.1f km", meters / 1000.0), "value", meters),
                    "duration", o("text", Math.max(1, Math.round(seconds / 60.0)) + " min", "value", seconds));
            String points = new EncodedPolyline(List.of(new LatLng(from[0], from[1]), new LatLng(to[0], to[1]))).getEncodedPath();
            answer = o("status", "OK", "routes", arr(List.of(o("legs", arr(List.of(leg)), "overview_polyline", o("points", points)))));
        }
        return new Raw(200, "application/json; charset=utf-8", Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** "lat,lng" as the app sends it; null when it is not two numbers. */
    private static double[] point(String value) {
        String[] parts = value == null ? new String[0] : value.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

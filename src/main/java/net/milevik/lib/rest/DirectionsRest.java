/*
 * Fetches a route between two coordinates from the directions endpoint and keeps only the first
 * leg of the first route in the JSON reply. directions() builds origin and destination from the
 * param object and passes the call to the inherited call method. The overridden onSuccess(String)
 * then passes distance, duration and overview polyline points to the three-argument onSuccess, or
 * calls onNoResults when no leg is found. onFailure also ends in onNoResults, so a subclass only
 * overrides these two empty hooks.
 */
package net.milevik.lib.rest;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.milevik.lib.dtos.directions.TextValue;
import net.milevik.lib.presentation.R;
import net.milevik.lib.params.directions.DirectionsParam;
import net.milevik.lib.rest.interfaces.IApiMethods;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionsRest extends ClasesRest<String, IApiMethods> {
    private DirectionsParam param;
    public DirectionsRest(Context context, DirectionsParam param) {
        super(context, ClassRestType.Scalar, IApiMethods.class, context.getString(R.string.url_directions));
        this.param = param;
    }

    @Override
    public void onFailure() {
        onNoResults();
    }

    public void directions() {
        directions(null);
    }

    public void directions(CharSequence message) {
        // Coordinates are sent as "lat,lng", so 40.4 and -3.7 give "40.4,-3.7"; the mode is sent
        // as its toString() text.
        call(iApiInterface.directions(param.getLatOrigin() + "," + param.getLngOrigin(), param.getLatDestination() + "," + param.getLngDestination(), param.getMode().toString(), param.getKey()), message);
    }

    @Override
    public void onSuccess(String response) throws Exception {
        JSONObject objJson = new JSONObject(response);
        GsonBuilder builder = new GsonBuilder();
        if(objJson.has("routes")) {
            JSONArray arrayJson = objJson.getJSONArray("routes");
            if (arrayJson.length() > 0 && arrayJson.getJSONObject(0).has("legs")) {
                JSONObject routesObj = arrayJson.getJSONObject(0);
                JSONArray routesArray = routesObj.getJSONArray("legs");
                if (routesArray.length() > 0) {
                    // Distance and duration come from the leg, but the polyline points come from
                    // the route object.
                    onSuccess(builder.create().fromJson(routesArray.getJSONObject(0).getString("distance"), TextValue.class), builder.create().fromJson(routesArray.getJSONObject(0).getString("duration"), TextValue.class), routesObj.getJSONObject("overview_polyline").getString("points"));
                    return;
                }
            }
        }
        // Reached when routes is missing or empty, or the first route has no legs key or an empty
        // legs array.
        onNoResults();
    }

    @Override
    protected String getUserNameAuth() {
        return null;
    }

    @Override
    protected String getPasswordAuth() {
        return null;
    }

    /**
     * Empty hook for subclasses, given the first leg's distance and duration and the route's
     * encoded overview points.
     */
    public void onSuccess(TextValue distance, TextValue duration, String points) {
    }

    public void onNoResults() {
    }
}

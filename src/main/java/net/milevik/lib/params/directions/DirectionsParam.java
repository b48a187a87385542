/*
 * Holds the origin and destination coordinates, travel mode and key for a directions request.
 * Coordinates are stored as doubles but returned as strings with a dot as the decimal mark, ready
 * to place in request text. The mode defaults to driving when it is not given.
 */
package net.milevik.lib.params.directions;

import net.milevik.lib.enums.directions.DirectionsMode;

public class DirectionsParam {
    private double latOrigin;

    private double lngOrigin;

    private double latDestination;

    private double lngDestination;

    /**
     * setMode accepts null, so callers reading this cannot assume a mode is present.
     */
    private DirectionsMode mode;

    private String key;

    public DirectionsParam(double latOrigin, double lngOrigin, double latDestination, double lngDestination, DirectionsMode mode, String key) {
        this.latOrigin = latOrigin;
        this.lngOrigin = lngOrigin;
        this.latDestination = latDestination;
        this.lngDestination = lngDestination;
        this.mode = mode;
        this.key = key;
    }

    /**
     * Same as the full constructor but fixes the mode to driving.
     */
    public DirectionsParam(double latOrigin, double lngOrigin, double latDestination, double lngDestination, String key) {
        this.latOrigin = latOrigin;
        this.lngOrigin = lngOrigin;
        this.latDestination = latDestination;
        this.lngDestination = lngDestination;
        this.mode = DirectionsMode.driving;
        this.key = key;
    }
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Concatenating with "" uses Double.toString, so -34.6 gives "-34.6" and any comma becomes a
     * dot. Values below 0.001 in magnitude come out in exponent form, such as 1.0E-4. The same
     * holds for the three coordinate getters below.
     */
    public String getLatOrigin() {
        return ("" + this.latOrigin).replace(",", ".");
    }

    public void setLatOrigin(double latOrigin) {
        this.latOrigin = latOrigin;
    }

    public String getLngOrigin() {
        return ("" + this.lngOrigin).replace(",", ".");
    }

    public void setLngOrigin(double lngOrigin) {
        this.lngOrigin = lngOrigin;
    }

    public String getLatDestination() {
        return ("" + this.latDestination).replace(",", ".");
    }

    public void setLatDestination(double latDestination) {
        this.latDestination = latDestination;
    }

    public String getLngDestination() {
        return ("" + this.lngDestination).replace(",", ".");
    }

    public void setLngDestination(double lngDestination) {
        this.lngDestination = lngDestination;
    }

    public DirectionsMode getMode() {
        return mode;
    }

    public void setMode(DirectionsMode mode) {
        this.mode = mode;
    }
}

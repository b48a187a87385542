package net.milevik.dtos.orders;

/**
 * Current position of the delivery driver; next_in_line tells whether this order is the driver's
 * next delivery.
 */
public class FetchCoordinatesResponse {
    /**
     * Primitive fields read 0 when never set, so 0, 0 cannot be told from a missing position.
     */
    private double latitude;
    private double longitude;
    private boolean next_in_line;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isNext_in_line() {
        return next_in_line;
    }
}

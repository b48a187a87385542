/*
 * Stand-in for android-maps-utils' ClusterItem, part of the Google Maps SDK's utilities (map
 * renderer), which needs Google Play services the host lacks: an item ClusterManager puts on the
 * map as a marker.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    /** The marker's title, or null. */
    String getTitle();

    /** The marker's snippet, or null. */
    String getSnippet();

    /** The marker's z-index, or null for the default. */
    Float getZIndex();
}

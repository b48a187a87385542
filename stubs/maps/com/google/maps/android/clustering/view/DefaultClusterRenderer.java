/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer, part of the Google Maps SDK's utilities
 * (map renderer), which needs Google Play services the host lacks: puts one marker per item on the
 * map, letting subclasses set each marker's options in onBeforeClusterItemRendered. No items are
 * grouped, so no cluster bubbles are drawn.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<Marker, T> rendered = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** The colour of a cluster bubble of the given size; the stand-in draws no bubbles. */
    public int getColor(int clusterSize) {
        // Gives one fixed colour whatever the size, while the library's colour shifts in hue as
        // the cluster grows.
        return Color.rgb(0x33, 0x66, 0xCC);
    }

    /** Sets the item's title and snippet, when it has them, on its marker's options. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        }
        if (item.getSnippet() != null) {
            markerOptions.snippet(item.getSnippet());
        }
    }

    /**
     * The stand-in's rendering, run by ClusterManager.cluster(): the markers on the map become one
     * per item, in the items' order.
     */
    public void renderItems(Collection<T> items) {
        onRemove();
        for (T item : new ArrayList<>(items)) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition());
            onBeforeClusterItemRendered(item, options);
            rendered.put(map.addMarker(options), item);
        }
    }

    /** Takes this renderer's markers off the map. */
    public void onRemove() {
        for (Marker marker : rendered.keySet()) {
            marker.remove();
        }
        rendered.clear();
    }

    /** The item the marker stands for, or null. */
    public T getClusterItem(Marker marker) {
        return rendered.get(marker);
    }
}

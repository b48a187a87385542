/*
 * Stand-in for android-maps-utils' ClusterManager, part of the Google Maps SDK's utilities (map
 * renderer), which needs Google Play services the host lacks: holds the items and, on cluster(),
 * has its renderer put one marker per item on the map (no grouping by distance). As the map's
 * marker-click listener it hands a click on an item's marker to the item click listener; as its
 * camera-idle listener it renders again after a zoom change.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private float renderedZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** The old renderer's markers leave the map, and the items are rendered with the new one. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        cluster();
    }

    /** Markers change on the next cluster(). */
    public boolean addItem(T item) {
        return items.add(item);
    }

    /** Markers change on the next cluster(). */
    public void clearItems() {
        items.clear();
    }

    /**
     * Renders at once on the calling thread; the library clusters in the background and changes
     * the markers later.
     */
    public void cluster() {
        renderedZoom = map.getCameraPosition().zoom;
        renderer.renderItems(items);
    }

    @Override
    public void onCameraIdle() {
        CameraPosition camera = map.getCameraPosition();
        if (camera.zoom != renderedZoom) {
            cluster();
        }
    }

    /** False for a marker that is none of the items', so the map's own handling goes on. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** True when the click is handled, so the map's default handling does not run. */
        boolean onClusterItemClick(T item);
    }
}

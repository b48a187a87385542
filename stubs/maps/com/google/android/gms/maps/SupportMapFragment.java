/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (map renderer), which needs Google Play
 * services the host lacks: its view is a plain View in the map's background colour, and
 * getMapAsync hands a stand-in GoogleMap for that view to the callback on the main looper once
 * the view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    /** The light grey an empty map shows before its tiles. */
    private static final int MAP_BACKGROUND = 0xFFE5E3DF;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(MAP_BACKGROUND);
        map = new GoogleMap(view);
        handOverMap();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** The callback runs on the main looper, after this call returns, once the map's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // This has no main-thread check, while the SDK's getMapAsync throws IllegalStateException
        // when called off the main thread.
        waiting.add(callback);
        if (map != null) {
            handOverMap();
        }
    }

    private void handOverMap() {
        if (waiting.isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            // A view destroyed meanwhile takes its map along; the callbacks wait for the next view.
            if (map == null) {
                return;
            }
            List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback callback : ready) {
                callback.onMapReady(map);
            }
        });
    }
}

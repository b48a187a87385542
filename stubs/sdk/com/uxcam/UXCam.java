/*
 * Stand-in for the UXCam SDK (session analytics), which no registry serves: only the static calls
 * the app makes. It records no sessions and sends nothing; every call is accepted and has no
 * visible effect.
 */
package com.uxcam;

import android.view.View;

import com.uxcam.datamodel.UXConfig;

import java.util.Map;

public final class UXCam {

    private UXCam() {
    }

    public static void startWithConfiguration(UXConfig config) {
    }

    public static void startNewSession() {
    }

    public static void stopSessionAndUploadData() {
    }

    public static void setUserIdentity(String userIdentity) {
    }

    public static void setUserProperty(String key, String value) {
    }

    public static void logEvent(String eventName, Map<String, Object> properties) {
    }

    /** Nothing is recorded, so there is nothing to hide the view from. */
    public static void occludeSensitiveView(View view) {
    }
}

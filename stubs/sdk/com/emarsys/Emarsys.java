/*
 * Stand-in for the Emarsys SDK (customer engagement: contact, push, in-app messages, Predict
 * recommendations), which no registry serves: only the static entry points the app calls. It
 * talks to no server; contact calls are accepted and the sub-APIs are plain local objects.
 */
package com.emarsys;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.inapp.InApp;
import com.emarsys.predict.Predict;
import com.emarsys.push.Push;

public final class Emarsys {

    private static final InApp IN_APP = new InApp();
    private static final Predict PREDICT = new Predict();
    private static final Push PUSH = new Push();

    private Emarsys() {
    }

    /**
     * Ignores the config; the SDK initializes itself from it.
     */
    public static void setup(EmarsysConfig config) {
    }

    public static void setContact(int contactFieldId, String contactFieldValue) {
    }

    public static void clearContact() {
    }

    public static InApp getInApp() {
        return IN_APP;
    }

    public static Predict getPredict() {
        return PREDICT;
    }

    public static Push getPush() {
        return PUSH;
    }
}

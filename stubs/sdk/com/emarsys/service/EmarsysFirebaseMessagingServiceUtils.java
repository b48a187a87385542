/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the helper the
 * app's FirebaseMessagingService asks whether an incoming message belongs to Emarsys. This
 * stand-in sends no pushes, so it claims no message and the app handles every message itself.
 */
package com.emarsys.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class EmarsysFirebaseMessagingServiceUtils {

    private EmarsysFirebaseMessagingServiceUtils() {
    }

    /** Returns whether the message was taken over; never, here. */
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}

/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the callback
 * shape the app registers for in-app message events (context, event name, event payload).
 */
package com.emarsys.inapp;

import android.content.Context;

import org.json.JSONObject;

public interface EventHandler {

    void handleEvent(Context context, String eventName, JSONObject payload);
}

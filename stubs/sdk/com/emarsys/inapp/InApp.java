/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the in-app
 * message API, reduced to the handler registration the app makes. No in-app message ever
 * arrives here, so the handler is accepted and never called.
 */
package com.emarsys.inapp;

public final class InApp {

    public void setEventHandler(EventHandler eventHandler) {
    }
}

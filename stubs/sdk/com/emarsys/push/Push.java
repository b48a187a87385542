/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the push API,
 * reduced to the token hand-over the app makes. The token is accepted and sent nowhere.
 */
package com.emarsys.push;

public final class Push {

    public void setPushToken(String pushToken) {
    }
}

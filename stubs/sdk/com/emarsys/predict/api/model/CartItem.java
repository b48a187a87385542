/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: a cart line as
 * Predict's cart and purchase tracking take it; the app implements it (EmarsysController.CartItemFcb).
 */
package com.emarsys.predict.api.model;

public interface CartItem {

    String getItemId();

    double getPrice();

    double getQuantity();
}

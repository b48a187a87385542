/*
 * Extends IMilevikBaseActivity with navigation to home, menu, cart, orders, collections and
 * products, plus a cart-count update, behind one interface.
 */
package net.milevik.shop.main;

public interface IMainListener extends IMilevikBaseActivity {
    void goToHome();
    void openMenu();
    void loadCartCount(int count);
    void goToCart();
    void goToCart(String[] productIds, boolean onLineOnly, String address, String unknownAddress, boolean updateBottomSheetView);
    void openOrder(String orderId);
    void openCollection(String collectionHandle);
    void openProduct(String productHandle);
}

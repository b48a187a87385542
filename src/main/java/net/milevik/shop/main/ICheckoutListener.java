/*
 * Adds home navigation and order opening to the IMilevikBaseActivity contract.
 */
package net.milevik.shop.main;

public interface ICheckoutListener extends IMilevikBaseActivity {
    void goToHome();
    void openOrder(String orderId);
}

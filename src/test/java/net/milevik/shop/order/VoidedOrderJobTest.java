/*
 * Has the backend void a freshly placed order and checks that the history opens its detail showing
 * the voided status, with no QR payment button.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.milevik.dtos.orders.CreateOrderDto;
import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.OrderDetailActivity;

import org.junit.Test;

/** A voided order (the back office voids it) opens its detail from the history. */
public class VoidedOrderJobTest extends OrderSteps {
    @Test
    public void aVoidedOrderOpensItsDetail() {
        MainActivity main = logInSkippingLoyalty();
        CreateOrderDto order = placeOrder(main, "EFECTIVO", "9004");
        // The order id arrives as a string and is parsed for the backend call, which voids the
        // order before the history is ever opened.
        backend.voidOrder(Long.parseLong(order.getOrderId()));
        click(main, R.id.navigation_menu);
        settle("the menu", () -> shownTexts(main).contains("Mis pedidos"));
        clickText(main, "Revisa el estado de tus pedidos");
        settle("the history", () -> shownTexts(main).contains("Pedido " + order.getOrderNumber()));
        clickText(main, "Pedido " + order.getOrderNumber());
        OrderDetailActivity detail = next(main);
        assertTrue(shownTexts(detail).contains("Estado: Anulado"));
        assertFalse(detail.findViewById(R.id.btn_qr_tesabiz).isShown());
    }
}

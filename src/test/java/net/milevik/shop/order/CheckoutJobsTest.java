/*
 * Drives a signed-in customer's checkout from the cart through to a created order. A test adds
 * Paracetamol, opens CheckoutActivity, and fills its invoice document and payment type through
 * helper activities whose results are handed back with deliverResult. "Comprar" creates order
 * #1001 in the fake backend and opens the success screen. That screen's "Ver pedido" leads to
 * tracking, and main's cart is left empty. A second test covers "Comprar ahora", which for a
 * customer goes straight on to checkout.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.order.ui.OrderTrackingMapActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.order.ui.SuccessOrderActivity;

import org.junit.Test;

/** Checkout with the default address, invoice data and payment type; "Comprar" creates the order. */
public class CheckoutJobsTest extends OrderJobsBase {
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";

    @Test
    public void buyCreatesTheOrderForTheAccountAndEmptiesTheCart() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        View screen = checkout.getWindow().getDecorView();
        // The default address, with its point on the map.
        assertEquals("Calle Los Pinos 123, Equipetrol, Casa blanca, portón negro", text(screen, R.id.lbl_current_address));
        idle(700);
        assertTrue(screen.findViewById(R.id.marker).isShown());
        assertFalse(screen.findViewById(R.id.tlt_address_data_error).isShown());
        // The total is 12.50 for one unit plus Bs 10.00 shipping.
        assertEquals("Bs 22.50", text(screen, R.id.lbl_total_amount));

        // The account has no invoice document yet: the default NIT "0" is flagged.
        assertEquals("0", text(screen, R.id.lbl_invoice_data_nit));
        // Without a stored invoice document the NIT reads "0" and its error line shows.
        // invoiceDocument replaces it and clears the flag.
        assertTrue(screen.findViewById(R.id.tlt_invoice_data_error).isShown());
        invoiceDocument(checkout, "4567890");
        assertEquals("4567890", text(screen, R.id.lbl_invoice_data_nit));
        assertFalse(screen.findViewById(R.id.tlt_invoice_data_error).isShown());

        // Cash on delivery needs no card digits, so both digit arguments are null. The result is
        // delivered back to checkout before the labels are read.
        PickPaymentTypeActivity picker = pickPayment(checkout, "Efectivo contra entrega", null, null);
        deliverResult(checkout, picker);
        assertEquals("Efectivo contra entrega", text(screen, R.id.lbl_payment_method));
        assertEquals("Confirmar pedido", text(screen, R.id.btn_buy_now));

        click(checkout, R.id.btn_buy_now);
        // Order creation is asynchronous, so the test waits until checkout has started the next
        // activity.
        settle("the created order", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        SuccessOrderActivity success = next(checkout);
        assertEquals("Pedido #1001", text(success.getWindow().getDecorView(), R.id.lbl_order_name));

        // "Ver pedido": the account's order, as the backend now holds it, opens for tracking.
        click(success, R.id.btn_go_order);
        deliverResult(checkout, success);
        // Returning from the success screen with "Ver pedido" finishes checkout and starts the
        // tracking screen.
        assertTrue(checkout.isFinishing());
        settle("the order's tracking", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent tracking = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderTrackingMapActivity.class.getName(), tracking.getComponent().getClassName());
        // The tracking intent carries the order under "OrderKey", and its first detail line is the
        // product that was bought.
        OrderListItemDto order = tracking.getParcelableExtra("OrderKey");
        assertEquals("#1001", order.getName());
        assertEquals(PARACETAMOL, order.getDetail().get(0).getProductTitle());

        // Back on the main screen the cart is empty.
        deliverResult(main, checkout);
        tab(main, R.id.navigation_cart);
        assertTrue(shownTexts(main).contains("Tu carrito está vacío"));
        assertEquals(0, badge(main));
    }

    @Test
    public void buyNowAddsAndGoesOnToCheckout() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_buy_now);
        assertEquals(1, badge(main));
        // For a customer, "Comprar ahora" adds the unit, selects the cart tab and then launches
        // checkout, unlike a guest, who stays on the cart.
        assertEquals(R.id.navigation_cart, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        settle("the checkout", () -> shadowOf(main).peekNextStartedActivity() != null);
        CheckoutActivity checkout = next(main);
        settle("the checkout's lines", () -> withText(checkout.getWindow().getDecorView(), PARACETAMOL) != null);
    }
}

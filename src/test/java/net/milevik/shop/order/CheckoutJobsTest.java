package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import net.milevik.dtos.orders.OrderListItemDto;
import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.order.ui.OrderTrackingMapActivity;
import net.milevik.shop.order.ui.PaymentOrderActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.order.ui.SuccessOrderActivity;

import org.junit.Test;

/** Job 24: checkout with the default address, invoice data and payment type; "Comprar" creates the order. */
public class CheckoutJobsTest extends OrderJobsBase {
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";
    private static final String CARD = "Tarjeta de crédito o débito";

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
        assertEquals("Bs 22.50", text(screen, R.id.lbl_total_amount));

        // The account has no invoice document yet: the default NIT "0" is flagged.
        assertEquals("0", text(screen, R.id.lbl_invoice_data_nit));
        assertTrue(screen.findViewById(R.id.tlt_invoice_data_error).isShown());
        invoiceDocument(checkout, "4567890");
        assertEquals("4567890", text(screen, R.id.lbl_invoice_data_nit));
        assertFalse(screen.findViewById(R.id.tlt_invoice_data_error).isShown());

        PickPaymentTypeActivity picker = pickPayment(checkout, "Efectivo contra entrega", null, null);
        deliverResult(checkout, picker);
        assertEquals("Efectivo contra entrega", text(screen, R.id.lbl_payment_method));
        assertEquals("Confirmar pedido", text(screen, R.id.btn_buy_now));

        click(checkout, R.id.btn_buy_now);
        settle("the created order", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        SuccessOrderActivity success = next(checkout);
        assertEquals("Pedido #1001", text(success.getWindow().getDecorView(), R.id.lbl_order_name));

        // "Ver pedido": the account's order, as the backend now holds it, opens for tracking.
        click(success, R.id.btn_go_order);
        deliverResult(checkout, success);
        assertTrue(checkout.isFinishing());
        settle("the order's tracking", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent tracking = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderTrackingMapActivity.class.getName(), tracking.getComponent().getClassName());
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
        assertEquals(R.id.navigation_cart, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        settle("the checkout", () -> shadowOf(main).peekNextStartedActivity() != null);
        CheckoutActivity checkout = next(main);
        settle("the checkout's lines", () -> withText(checkout.getWindow().getDecorView(), PARACETAMOL) != null);
    }

    @Test
    public void mistakesShowTheirMessagesAndACardGoesThroughThePaymentPage() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        View screen = checkout.getWindow().getDecorView();
        // No payment type yet: nothing is created, the payment section asks for one.
        click(checkout, R.id.btn_buy_now);
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        assertEquals("Selecciona un método de pago.", text(screen, R.id.tlt_payment_method_error));
        assertTrue(screen.findViewById(R.id.tlt_payment_method_error).isShown());

        // Bad card digits: the picker says what is wrong and stays.
        PickPaymentTypeActivity picker = pickPayment(checkout, CARD, "12", "");
        assertFalse(picker.isFinishing());
        assertEquals("Ingresa los primeros 4 dígitos de la tarjeta.\nIngresa los últimos 4 dígitos de la tarjeta.",
                text(picker.getWindow().getDecorView(), R.id.tlt_error).trim());
        View card = row(picker.getWindow().getDecorView(), CARD);
        ((TextView) card.findViewById(R.id.txt_card_numbers_first)).setText("0000");
        ((TextView) card.findViewById(R.id.txt_card_numbers_last)).setText("4321");
        click(picker, R.id.btn_next);
        assertEquals("Los primeros 4 dígitos de la tarjeta no pueden ser 0000.", text(picker.getWindow().getDecorView(), R.id.tlt_error).trim());
        ((TextView) card.findViewById(R.id.txt_card_numbers_first)).setText("4512");
        click(picker, R.id.btn_next);
        deliverResult(checkout, picker);
        assertEquals("Pagar con tarjeta", text(screen, R.id.btn_buy_now));

        // NIT "0": the invoice form flags it, and checkout refuses it.
        click(checkout, R.id.btn_invoice_data);
        CustomerInvoiceDataActivity invoice = next(checkout);
        type(invoice, R.id.txt_document_identity, "0");
        assertEquals("El campo número de documento debe ser mayor a 0.",
                ((TextInputLayout) invoice.findViewById(R.id.ly_document_identity)).getError().toString());
        click(invoice, R.id.btn_save);
        deliverResult(checkout, invoice);
        assertTrue(screen.findViewById(R.id.tlt_invoice_data_error).isShown());
        click(checkout, R.id.btn_buy_now);
        assertNull(shadowOf(checkout).peekNextStartedActivity());

        // A card order opens the gateway's payment page; once it reaches its post URL the success
        // screen opens, and "Ir a inicio" goes back home.
        invoiceDocument(checkout, "4567890");
        click(checkout, R.id.btn_buy_now);
        settle("the payment page", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        PaymentOrderActivity payment = next(checkout);
        assertEquals(CARD, text(payment.getWindow().getDecorView(), R.id.lbl_title));
        WebView page = payment.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pedido #1001 - Total Bs 22.50"));
        shadowOf(page).getWebViewClient().onPageStarted(page, backend.url() + "payment/done/1", null);
        SuccessOrderActivity success = next(payment);
        click(success, R.id.btn_go_home);
        deliverResult(payment, success);
        deliverResult(checkout, payment);
        assertEquals(1, shadowOf(checkout).getResultCode());
        deliverResult(main, checkout);
        settle("Home", () -> shownTexts(main).contains("Lo más vendido"));

        // Next time the card is the account's last payment type, without digits: checkout sends
        // the user back to the picker with its messages.
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity again = checkout(main);
        settle("the last payment type", () -> text(again.getWindow().getDecorView(), R.id.lbl_payment_method).equals(CARD));
        click(again, R.id.btn_buy_now);
        PickPaymentTypeActivity reopened = next(again);
        assertEquals("Ingresa los primeros 4 dígitos de la tarjeta.\nIngresa los últimos 4 dígitos de la tarjeta.",
                text(reopened.getWindow().getDecorView(), R.id.tlt_error).trim());
    }
}

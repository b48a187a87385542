/*
 * Buys an online membership product end to end under billing mode 1. Class setup switches the
 * backend to that mode and declares one membership, PLUS, tied to the Analgésicos tag with card
 * and QR payments. As a result the paracetamol detail offers "buy now" in place of the quantity
 * and cart buttons. The test walks that product's own checkout, then its invoice form with NIT and
 * business name, and a payment picker limited to the membership's types. It goes on through the QR
 * order, the billing service marking it paid, and an order detail that shows an activation code.
 * Each screen's result is handed back with deliverResult before the next screen is checked.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutOnlineMembershipActivity;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.order.ui.OrderTrackingMapActivity;
import net.milevik.shop.order.ui.QrTesabizActivity;
import net.milevik.shop.order.ui.SuccessOrderActivity;
import net.milevik.shop.order.ui.fragments.OrderDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An online membership product with its own checkout, under billing mode 1 (NIT and business
 * name; the other mode of the checkout's tests).
 */
public class MembershipCheckoutJobTest extends OrderJobsBase {
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";

    /**
     * This static setup runs once before the class's tests, so every launch in them sees these
     * backend settings.
     */
    @BeforeClass
    public static void membershipAndBillingMode() {
        backend.setSetting("tipoFacturacion", "1");
        // The payments list limits the picker to QR and card, whose labels also make up the
        // detail's message below.
        backend.setSetting("onlineMembeships", "[{\"key\": \"PLUS\", \"itemTag\": \"Analgésicos\", \"enabled\": true,"
                + " \"label\": \"Membresía Plus\", \"payments\": [\"TARJETA\", \"QR\"]}]");
    }

    @Test
    public void membershipHasItsOwnCheckoutWithItsPaymentTypes() {
        MainActivity main = customerHome();
        View detail = openProduct(main, PARACETAMOL).requireView();
        assertEquals("Paga con Pago con QR o Tarjeta de crédito o débito", text(detail, R.id.lbl_item_message));
        assertFalse(detail.findViewById(R.id.ly_quantity).isShown());
        assertFalse(detail.findViewById(R.id.btn_add_to_cart).isShown());
        click(main, R.id.btn_buy_now);
        CheckoutOnlineMembershipActivity checkout = next(main);
        View screen = checkout.getWindow().getDecorView();
        // The NIT label reading "0" shows that the account's invoice data has reached the
        // checkout.
        settle("the account's invoice data", () -> text(screen, R.id.lbl_invoice_data_nit).equals("0"));
        // Only the membership, once, with free delivery; the session cart is left as it was.
        assertNotNull(row(screen, PARACETAMOL));
        assertEquals("x1", text(row(screen, PARACETAMOL), R.id.lbl_quantity));
        assertEquals("Envío gratis", text(screen, R.id.lbl_delivery_amount));
        // One membership unit costs Bs 12.50 and delivery is free, so the total equals the price.
        assertEquals("Bs 12.50", text(screen, R.id.lbl_total_amount));
        // A zero badge shows that buying now put nothing in the session cart.
        assertEquals(0, badge(main));
        assertFalse(screen.findViewById(R.id.tlt_invoice_data_error).isShown());

        // Billing mode 1: NIT and business name; "Sin factura" fills the defaults and locks them.
        click(checkout, R.id.btn_invoice_data);
        CustomerInvoiceDataActivity invoice = next(checkout);
        assertTrue(invoice.findViewById(R.id.invoice_type_1).isShown());
        assertFalse(invoice.findViewById(R.id.invoice_type_2).isShown());
        // After these two taps the fields hold the defaults and NIT is locked, as the asserts
        // below require. The third tap frees the fields for typing.
        click(invoice, R.id.ckb_no_invoice);
        click(invoice, R.id.ckb_no_invoice);
        assertEquals("0", text(invoice.getWindow().getDecorView(), R.id.txt_nit));
        assertEquals("S/N", text(invoice.getWindow().getDecorView(), R.id.txt_nombre));
        assertFalse(invoice.findViewById(R.id.txt_nit).isEnabled());
        click(invoice, R.id.ckb_no_invoice);
        type(invoice, R.id.txt_nit, "1020304");
        type(invoice, R.id.txt_nombre, "Ana Rojas");
        click(invoice, R.id.btn_save);
        // The form's saved result is passed back to the checkout, whose NIT label then shows the
        // typed value.
        deliverResult(checkout, invoice);
        assertEquals("1020304", text(screen, R.id.lbl_invoice_data_nit));

        // The picker offers only the membership's payment types.
        click(checkout, R.id.btn_payment_method);
        PickPaymentTypeActivity picker = next(checkout);
        View types = picker.getWindow().getDecorView();
        assertNotNull(withText(types, "Pago con QR"));
        assertNotNull(withText(types, "Tarjeta de crédito o débito"));
        // Cash on delivery is not among the membership's payments, so the picker leaves it out.
        assertNull(withText(types, "Efectivo contra entrega"));
        clickIn(row(types, "Pago con QR"), R.id.cbx_pick);
        click(picker, R.id.btn_next);
        deliverResult(checkout, picker);

        // "Pagar con QR" creates the membership's order: its QR, for the membership alone.
        assertEquals("Pagar con QR", text(screen, R.id.btn_buy_now));
        click(checkout, R.id.btn_buy_now);
        // The order is created asynchronously, so the test waits until the checkout has started an
        // activity before it takes the QR screen.
        settle("the QR screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        QrTesabizActivity qr = next(checkout);
        assertEquals("Monto a pagar: Bs 12.50", text(qr.getWindow().getDecorView(), R.id.lbl_amount));
        // The order the backend received carries the membership key from the settings.
        assertEquals("PLUS", backend.lastOrderMembershipKey());

        // Paid: "Ver pedido" leads to the order, whose detail shows the membership's activation code.
        backend.markOrderPaid(Long.parseLong(QrPaymentJobTest.qrOrder(qr).getOrderId()));
        settle("the success screen", Duration.ofSeconds(1), () -> shadowOf(qr).peekNextStartedActivity() != null);
        SuccessOrderActivity success = next(qr);
        click(success, R.id.btn_go_order);
        // The success screen's result goes back to the QR screen, and the QR screen's result goes
        // back to the checkout, which then opens tracking.
        deliverResult(qr, success);
        deliverResult(checkout, qr);
        settle("the order's tracking", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        OrderTrackingMapActivity tracking = next(checkout);
        settle("the order's data", () -> shownTexts(tracking).contains("Ver detalle"));
        clickText(tracking, "Ver detalle");
        View order = find(tracking.getSupportFragmentManager(), OrderDetailFragment.class).requireView();
        assertTrue(order.findViewById(R.id.ly_filmity_code).isShown());
        // The activation code is ten upper-case hexadecimal characters.
        assertTrue(text(order, R.id.lbl_filmity_code).matches("[0-9A-F]{10}"));
    }
}

/*
 * Covers paying an order by QR, reached from checkout and from Home. orderPaidByQr builds a
 * one-product order with invoice data and the QR payment type and returns the QR screen; qrOrder
 * reads the order that screen was started with. The screen re-checks the payment on a 5-second
 * delay, and nextPoll advances the main looper's clock to run those checks. The tests mark the
 * order paid through the backend hook and then wait for the success screen. The second test
 * launches again from the launcher to reach Home's pending-payment dialog and the order's card.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;

import net.milevik.dtos.orders.OrderPaymentQrTesabizDto;
import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.order.ui.QrTesabizActivity;
import net.milevik.shop.order.ui.SuccessOrderActivity;

import org.junit.Test;

/** Paying an order by QR; only the billing service (the test hook) confirms the payment. */
public class QrPaymentJobTest extends OrderJobsBase {
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";

    /** Customer → product → checkout with invoice data and "Pago con QR" → "Pagar con QR". */
    static QrTesabizActivity orderPaidByQr(MainActivity main) {
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        // Invoice data is filled through the document-number form before the payment type is
        // picked.
        invoiceDocument(checkout, "4567890");
        // QR needs no card digits, so first and last are null.
        PickPaymentTypeActivity picker = pickPayment(checkout, "Pago con QR", null, null);
        deliverResult(checkout, picker);
        // The buy button's label follows the picked payment type.
        assertEquals("Pagar con QR", text(checkout.getWindow().getDecorView(), R.id.btn_buy_now));
        click(checkout, R.id.btn_buy_now);
        settle("the QR screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        return next(checkout);
    }

    /** The order the QR screen is for, as the app handed it over. */
    static OrderPaymentQrTesabizDto qrOrder(QrTesabizActivity qr) {
        // The DTO comes from the extra under PAYMENT_QR_KEY, so its ids and number are the ones
        // the app handed to the screen.
        return qr.getIntent().getParcelableExtra(QrTesabizActivity.PAYMENT_QR_KEY);
    }

    /** Lets the screen's 5-second verification poll run once more. */
    private static void nextPoll() {
        // idleFor moves the main looper's clock 5 seconds ahead, which runs the delayed check.
        // idle(500) then lets that check's answer be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle(500);
    }

    @Test
    public void qrShowsAmountAndExpiryWaitsUntilPaidAndCanBeDownloadedOrShared() {
        MainActivity main = customerHome();
        QrTesabizActivity qr = orderPaidByQr(main);
        String order = qrOrder(qr).getOrderNumber();
        View screen = qr.getWindow().getDecorView();
        assertEquals("Pago con QR", text(screen, R.id.lbl_title));
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qr)).getDrawable());
        // One paracetamol at 12.50 plus 10.00 delivery.
        assertEquals("Monto a pagar: Bs 22.50", text(screen, R.id.lbl_amount));
        // Only the shape of the expiry is checked (two digits, two digits, four digits, then hours
        // and minutes), because its value depends on the clock.
        assertTrue(text(screen, R.id.lbl_vencimiento).matches("Válido hasta: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertEquals("Pedido " + order, text(screen, R.id.lbl_concepto));

        // Unpaid: the screen keeps waiting, and back does not leave it.
        nextPoll();
        nextPoll();
        // Two checks on an unpaid order start no activity.
        assertNull(shadowOf(qr).peekNextStartedActivity());
        qr.onBackPressed();
        // Back does not finish the screen while the order is unpaid.
        assertFalse(qr.isFinishing());

        // "Descargar" writes the image to Download; "Compartir" offers it.
        click(qr, R.id.btn_download);
        assertEquals("El QR se guardó en Descargas.", toast());
        // Any non-empty .jpg in the external Download directory counts as the saved image.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles((dir, name) -> name.endsWith(".jpg"));
        assertTrue(saved.length > 0 && saved[0].length() > 0);
        click(qr, R.id.btn_share);
        // Sharing starts a chooser that wraps an ACTION_SEND intent. The stream URI's authority is
        // the app's provider, not a file path.
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("net.milevik.shop.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // The billing service confirms the payment: the next check opens the success screen.
        backend.markOrderPaid(Long.parseLong(qrOrder(qr).getOrderId()));
        settle("the success screen", Duration.ofSeconds(1), () -> shadowOf(qr).peekNextStartedActivity() != null);
        SuccessOrderActivity success = next(qr);
        // The success screen names the same order number as the QR screen.
        assertEquals("Pedido " + order, text(success.getWindow().getDecorView(), R.id.lbl_order_name));
    }

    @Test
    public void homeOffersToPayAPendingOrderByQr() {
        MainActivity main = customerHome();
        OrderPaymentQrTesabizDto order = qrOrder(orderPaidByQr(main));

        // The user opens the app again from the launcher: Home finds the order pending payment.
        MainActivity again = launch(new Intent(Intent.ACTION_MAIN));
        settle("the pending payment", () -> find(again.getSupportFragmentManager(), DialogoConfirmacionBase.class) != null);
        View offer = alert(again).requireView();
        assertEquals("Tienes un pedido pendiente de pago. ¿Deseas pagarlo con QR?", text(offer, R.id.lbl_mensaje));
        assertEquals("Pagar con QR", text(offer, R.id.btn_aceptar));
        clickIn(offer, R.id.btn_aceptar);
        settle("the QR screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        // The QR screen opened from the dialog is for the same order.
        assertEquals("Pedido " + order.getOrderNumber(), text(next(again).getWindow().getDecorView(), R.id.lbl_concepto));

        // The order's card on Home offers the same payment with its own button.
        settle("the order's card", Duration.ofSeconds(1), () -> again.findViewById(R.id.btn_pending_pay) != null
                && again.findViewById(R.id.btn_pending_pay).isShown());
        click(again, R.id.btn_pending_pay);
        settle("the QR screen from the card", () -> shadowOf(again).peekNextStartedActivity() != null);
        QrTesabizActivity qr = next(again);
        assertEquals("Pedido " + order.getOrderNumber(), text(qr.getWindow().getDecorView(), R.id.lbl_concepto));
        // The amount is the same as at checkout, because the order has not changed.
        assertEquals("Monto a pagar: Bs 22.50", text(qr.getWindow().getDecorView(), R.id.lbl_amount));

        backend.markOrderPaid(Long.parseLong(order.getOrderId()));
        settle("the success screen", Duration.ofSeconds(1), () -> shadowOf(qr).peekNextStartedActivity() != null);
        // Only the class of the started activity is checked here.
        assertEquals(SuccessOrderActivity.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
    }
}

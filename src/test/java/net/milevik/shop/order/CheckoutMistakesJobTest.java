/*
 * Walks one customer checkout through its validation failures and then a card payment. Missing
 * payment type, bad card digits and a NIT of "0" each leave checkout without starting anything and
 * show their message. A valid card order opens PaymentOrderActivity's web page, which the test
 * advances by firing onPageStarted with the activity's own URL extra. The success screen, payment
 * screen and checkout results are then handed back one by one to main. A second checkout reuses
 * the card as the account's last payment type without its digits and is sent back to the picker.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.order.ui.PaymentOrderActivity;
import net.milevik.shop.order.ui.PickPaymentTypeActivity;
import net.milevik.shop.order.ui.SuccessOrderActivity;

import org.junit.Test;

/** Checkout's mistakes (no payment type, bad card digits, NIT "0"), and a card order's payment page. */
public class CheckoutMistakesJobTest extends OrderJobsBase {
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";
    private static final String CARD = "Tarjeta de crédito o débito";

    @Test
    public void mistakesShowTheirMessagesAndACardGoesThroughThePaymentPage() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        View screen = checkout.getWindow().getDecorView();
        // No payment type yet: nothing is created, the payment section asks for one.
        click(checkout, R.id.btn_buy_now);
        // Without a payment type, no activity is started and the payment section's error line
        // shows.
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        assertEquals("Selecciona un método de pago.", text(screen, R.id.tlt_payment_method_error));
        assertTrue(screen.findViewById(R.id.tlt_payment_method_error).isShown());

        // Bad card digits: the picker says what is wrong and stays.
        PickPaymentTypeActivity picker = pickPayment(checkout, CARD, "12", "");
        assertFalse(picker.isFinishing());
        // The digits "12" and an empty field each fail their own check, so both messages are
        // joined by a newline and the picker stays open.
        assertEquals("Ingresa los primeros 4 dígitos de la tarjeta.\nIngresa los últimos 4 dígitos de la tarjeta.",
                text(picker.getWindow().getDecorView(), R.id.tlt_error).trim());
        View card = row(picker.getWindow().getDecorView(), CARD);
        ((TextView) card.findViewById(R.id.txt_card_numbers_first)).setText("0000");
        ((TextView) card.findViewById(R.id.txt_card_numbers_last)).setText("4321");
        click(picker, R.id.btn_next);
        // Four digits are not enough when the first four are 0000, which gets its own message.
        assertEquals("Los primeros 4 dígitos de la tarjeta no pueden ser 0000.", text(picker.getWindow().getDecorView(), R.id.tlt_error).trim());
        ((TextView) card.findViewById(R.id.txt_card_numbers_first)).setText("4512");
        click(picker, R.id.btn_next);
        deliverResult(checkout, picker);
        // With a valid card the buy button's text changes from "Confirmar pedido" to "Pagar con
        // tarjeta".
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
        // The page is loaded from data rather than from a URL, so the order name and total are
        // checked in that data: 12.50 + 10.00 shipping = Bs 22.50.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pedido #1001 - Total Bs 22.50"));
        // Calling the WebViewClient's onPageStarted with the intent's URL_KEY value simulates the
        // page reaching that URL, which makes the activity open the success screen.
        shadowOf(page).getWebViewClient().onPageStarted(page, payment.getIntent().getStringExtra(PaymentOrderActivity.URL_KEY), null);
        SuccessOrderActivity success = next(payment);
        click(success, R.id.btn_go_home);
        deliverResult(payment, success);
        deliverResult(checkout, payment);
        // After the payment chain unwinds, checkout finishes with result code 1, and main, once
        // given that result, returns to Home.
        assertEquals(1, shadowOf(checkout).getResultCode());
        deliverResult(main, checkout);
        settle("Home", () -> shownTexts(main).contains("Lo más vendido"));

        // Next time the card is the account's last payment type, without digits: checkout sends
        // the user back to the picker with its messages.
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity again = checkout(main);
        // The last payment type is loaded asynchronously, so the test waits for the card label
        // before buying.
        settle("the last payment type", () -> text(again.getWindow().getDecorView(), R.id.lbl_payment_method).equals(CARD));
        click(again, R.id.btn_buy_now);
        // A saved card without digits makes "Comprar" reopen the picker with the same two digit
        // messages as before.
        PickPaymentTypeActivity reopened = next(again);
        assertEquals("Ingresa los primeros 4 dígitos de la tarjeta.\nIngresa los últimos 4 dígitos de la tarjeta.",
                text(reopened.getWindow().getDecorView(), R.id.tlt_error).trim());
    }
}

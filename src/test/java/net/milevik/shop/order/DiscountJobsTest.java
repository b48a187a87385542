/*
 * Drives the checkout through its discount paths against the test backend: the week's automatic
 * offer, an expired coupon and then a valid one, a free-shipping coupon, and Farmaclub points.
 * Each test builds a cart from Home with the shared OrderJobsBase steps and opens checkout. It
 * then changes the discount and waits with settle for the recalculation before it reads the row
 * and total labels. The amounts follow from one paracetamol at Bs 12.50, the vitamin at Bs 28.00
 * and delivery at Bs 10.00: the free-shipping test shows 22.50 with delivery and 12.50 without.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.order.ui.CheckoutActivity;
import net.milevik.shop.session.ui.fragments.DialogVinculateAccount;

import org.junit.Test;

/** A discount coupon, and paying with Farmaclub points, at checkout. */
public class DiscountJobsTest extends OrderJobsBase {
    /**
     * These are the titles as Home lists them; openProduct and row find views by this exact text.
     */
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";
    private static final String VITAMINA_C = "Vitamina C 1 g efervescente x 10";

    @Test
    public void couponLowersLinesAndTotalAndClearingItRestoresTheAutomaticDiscount() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_quantity);
        // Eight units make the paracetamol goods 8 × 12.50 = 100.00, next to 28.00 for the
        // vitamin.
        pick(main, "8");
        click(main, R.id.btn_add_to_cart);
        tab(main, R.id.navigation_home);
        clickText(main, "Vitaminas y suplementos");
        openProduct(main, VITAMINA_C);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        View screen = checkout.getWindow().getDecorView();
        // The automatic discount: the vitamin is on offer.
        assertEquals("Descuento (Oferta de la semana 10 %)", text(screen, R.id.tlt_discount_amount));
        // last picks the totals' label over a line row's. The goods come to 128.00, plus 10.00
        // delivery is 138.00, and taking off 2.80 (10 % of the vitamin) leaves 135.20.
        assertEquals("-Bs 2.80", ((TextView) last(screen, R.id.lbl_discount_amount)).getText().toString());
        assertEquals("Bs 135.20", text(screen, R.id.lbl_total_amount));

        click(checkout, R.id.rb_cupon_descuentos);
        type(checkout, R.id.txt_discount_code, "VERANO2023");
        click(checkout, R.id.btn_apply_discount_code);
        // The server's refusal arrives asynchronously as a confirmation dialog, so the test waits
        // for that dialog before reading its title and message.
        settle("the server's answer", () -> find(checkout.getSupportFragmentManager(), net.milevik.lib.presentation.fragment.DialogoConfirmacionBase.class) != null);
        View notice = alert(checkout).requireView();
        assertEquals("Aviso", text(notice, R.id.lbl_titulo));
        assertEquals("El código de descuento VERANO2023 ha expirado.", text(notice, R.id.lbl_mensaje));
        clickIn(notice, R.id.btn_aceptar);

        // Typed in lower case with a space: the field keeps it trimmed and upper-cased.
        type(checkout, R.id.txt_discount_code, "bienvenida10 ");
        assertEquals("BIENVENIDA10", text(screen, R.id.txt_discount_code));
        click(checkout, R.id.btn_apply_discount_code);
        // Success shows only as a toast, which toast() reads even from the app's custom-view
        // toasts.
        settle("the coupon", () -> "Descuento aplicado".equals(toast()));
        View line = row(screen, PARACETAMOL);
        assertEquals("Bienvenida 10 % de descuento", text(line, R.id.lbl_discount_title));
        // The paracetamol line is 100.00 less 10 %, which is 90.00.
        assertEquals("Bs 90.00", text(line, R.id.lbl_total));
        // The discount of 12.80 equals 10 % of both lines together (100.00 + 28.00), and 138.00 −
        // 12.80 = 125.20.
        assertEquals("-Bs 12.80", ((TextView) last(screen, R.id.lbl_discount_amount)).getText().toString());
        assertEquals("Bs 125.20", text(screen, R.id.lbl_total_amount));

        click(checkout, R.id.btn_clear_dicount_code);
        // Clearing the coupon is recomputed asynchronously. The total returning to 135.20 marks
        // that the coupon is gone and the weekly offer is back.
        settle("the automatic discount again", () -> text(screen, R.id.lbl_total_amount).equals("Bs 135.20"));
        assertEquals("Descuento (Oferta de la semana 10 %)", text(screen, R.id.tlt_discount_amount));
        assertEquals("-Bs 2.80", ((TextView) last(screen, R.id.lbl_discount_amount)).getText().toString());
    }

    @Test
    public void freeShippingLeavesDeliveryOutOfTheTotal() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        View screen = checkout.getWindow().getDecorView();
        // One unit costs 12.50 in goods plus 10.00 for delivery.
        assertEquals("Bs 22.50", text(screen, R.id.lbl_total_amount));
        click(checkout, R.id.rb_cupon_descuentos);
        type(checkout, R.id.txt_discount_code, "ENVIOGRATIS");
        click(checkout, R.id.btn_apply_discount_code);
        settle("the coupon", () -> "Descuento aplicado".equals(toast()));
        assertEquals("Gratis", text(screen, R.id.lbl_delivery_amount));
        // With delivery free, the total is the goods alone.
        assertEquals("Bs 12.50", text(screen, R.id.lbl_total_amount));
    }

    @Test
    public void pointsAskAnUnlinkedAccountToLinkThenBecomeACode() {
        MainActivity main = customerHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_quantity);
        pick(main, "8");
        click(main, R.id.btn_add_to_cart);
        CheckoutActivity checkout = checkout(main);
        View screen = checkout.getWindow().getDecorView();
        // Paracetamol alone carries no automatic discount, so the totals' discount row starts
        // hidden.
        assertFalse(last(screen, R.id.ly_discount).isShown());

        click(checkout, R.id.rb_pago_puntos);
        type(checkout, R.id.txt_farmaclub_cedula, "1234567");
        click(checkout, R.id.btn_apply_farmaclub_code);
        // Not linked yet: the Farmaclub member found is offered for linking.
        settle("the linking offer", () -> find(checkout.getSupportFragmentManager(), DialogVinculateAccount.class) != null);
        View offer = shown(checkout, DialogVinculateAccount.class).requireView();
        assertEquals("Ana", text(offer, R.id.txt_info_farmaclub_nombre));
        clickIn(offer, R.id.btn_aceptar);
        // Linking disables the cédula field, so the test uses that as the sign that the link has
        // finished.
        settle("the linked account", () -> !checkout.findViewById(R.id.txt_farmaclub_cedula).isEnabled());
        assertEquals("1234567", text(screen, R.id.txt_farmaclub_cedula));

        // Linked: the points become a one-time code, applied like a coupon (150 points = Bs 15).
        click(checkout, R.id.btn_apply_farmaclub_code);
        settle("the points discount", () -> last(screen, R.id.ly_discount).isShown()
                && text(screen, R.id.tlt_discount_amount).equals("Pago con puntos farmaclub"));
        assertEquals("-Bs 15.00", ((TextView) last(screen, R.id.lbl_discount_amount)).getText().toString());
        // Eight units give 100.00 in goods plus 10.00 delivery, and taking off the 15.00 from
        // points leaves 95.00.
        assertEquals("Bs 95.00", text(screen, R.id.lbl_total_amount));
        assertTrue(screen.findViewById(R.id.img_farmaclub_discount).isShown());
    }
}

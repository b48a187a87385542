/*
 * Drives the cart and product screens under two campaigns that the class-level setup writes into
 * the fake backend's settings before any test runs. One is a 2x1 tag and the other is a
 * buy-X-get-Y campaign. Each test starts a guest on Home, opens a product's detail, adds through
 * the campaign buttons instead of the normal quantity controls, and then reads the badge and the
 * cart's rows. The 2x1 test also checks that the cart's plus, minus and picker move in pairs.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.DialogPickQuantity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.cart.CartFragment;

import org.junit.BeforeClass;
import org.junit.Test;

/** The cart with the campaigns the settings name: a 2x1 tag and a buy-X-get-Y campaign. */
public class CampaignJobsTest extends OrderJobsBase {
    private static final String IBUPROFENO = "Ibuprofeno 400 mg x 10 comprimidos";
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";

    /**
     * Runs once before the class's tests, so both tests see the same campaign settings. Values are
     * given as JSON literals, so text settings carry their own quotes and the buy-X-get-Y
     * campaigns are a JSON array.
     */
    @BeforeClass
    public static void campaigns() {
        backend.setSetting("campania2x1Enable", "true");
        backend.setSetting("campania2x1Tag", "\"Antiinflamatorios\"");
        backend.setSetting("campania2x1Badge", "\"2x1\"");
        // This campaign buys 2 and gets 3, and the test's button labelled "Lleva 3 y paga 2" adds
        // 3 units. With buyOneEnabled true, the detail also offers adding a single box.
        backend.setSetting("campaignBuyXgetYs", "[{\"key\": \"3X2\", \"enabled\": true, \"label\": \"Lleva 3, paga 2\","
                + " \"discountLeyend\": \"La tercera caja es gratis\", \"buyOneEnabled\": true, \"buyValue\": 2, \"getValue\": 3}]");
        backend.setSetting("buyXGetYLeyend", "\"Las promociones lleva X paga Y se aplican al pagar.\"");
    }

    @Test
    public void twoForOneAddsPairsAndTheCartStepsByTwo() {
        MainActivity main = guestHome();
        View detail = openProduct(main, IBUPROFENO).requireView();
        // Under the 2x1 campaign the normal quantity selector and add button are hidden, so the
        // campaign button is the only way to add.
        assertFalse(detail.findViewById(R.id.ly_quantity).isShown());
        assertFalse(detail.findViewById(R.id.btn_add_to_cart).isShown());
        assertEquals("2x1", text(detail, R.id.lbl_buy_x_get_y));
        assertEquals("Lleva 2 y paga 1", text(detail, R.id.lbl_buy_x_get_y_leyend));
        assertFalse(detail.findViewById(R.id.btn_add_only_one).isShown());

        assertEquals("Lleva 2 y paga 1", text(detail, R.id.btn_buy_x_get_y_add));
        // One tap on the campaign button adds a pair, so the badge goes from 0 to 2.
        click(main, R.id.btn_buy_x_get_y_add);
        assertEquals(2, badge(main));

        tab(main, R.id.navigation_cart);
        View cart = shown(main, CartFragment.class).requireView();
        assertEquals("2", text(row(cart, IBUPROFENO), R.id.lbl_quantity));
        // In the cart a 2x1 line steps by two: "+" takes 2 to 4, and the badge follows.
        clickIn(row(cart, IBUPROFENO), R.id.btn_plus);
        assertEquals("4", text(row(cart, IBUPROFENO), R.id.lbl_quantity));
        assertEquals(4, badge(main));

        // The picker opens on the current quantity and offers pairs only.
        clickIn(row(cart, IBUPROFENO), R.id.lbl_quantity);
        View picker = shown(main, DialogPickQuantity.class).requireView();
        assertNotNull(withText(picker, "4"));
        assertNotNull(withText(picker, "6"));
        // Odd quantities are absent from the picker. It lists 4 and 6 but not 5.
        assertNull(withText(picker, "5"));
        clickText(picker, "6");
        // Picking 6 gives six boxes, whose subtotal the cart shows as Bs 108.00.
        assertEquals("Bs 108.00", text(cart, R.id.lbl_sub_total_amount));

        clickIn(row(cart, IBUPROFENO), R.id.btn_less);
        clickIn(row(cart, IBUPROFENO), R.id.btn_less);
        // Two "−" taps step 6 down to 4 and then to 2.
        assertEquals("2", text(row(cart, IBUPROFENO), R.id.lbl_quantity));
        // One pair left: "−" asks to delete the line.
        clickIn(row(cart, IBUPROFENO), R.id.btn_less);
        assertEquals("Quitar producto", text(alert(main).requireView(), R.id.lbl_titulo));
    }

    @Test
    public void buyXGetYButtonsAddTheCampaignQuantity() {
        MainActivity main = guestHome();
        View detail = openProduct(main, PARACETAMOL).requireView();
        assertFalse(detail.findViewById(R.id.ly_quantity).isShown());
        assertFalse(detail.findViewById(R.id.btn_add_to_cart).isShown());
        assertFalse(detail.findViewById(R.id.btn_buy_now).isShown());
        assertEquals("Lleva 3, paga 2", text(detail, R.id.lbl_buy_x_get_y));
        assertEquals("La tercera caja es gratis", text(detail, R.id.lbl_buy_x_get_y_leyend));

        // This adds the campaign's 3 units at once, and "Agregar solo 1 Caja" then adds one more,
        // so the badge reads 3 + 1 = 4.
        clickText(detail, "Lleva 3 y paga 2");
        assertEquals(3, badge(main));
        clickText(detail, "Agregar solo 1 Caja");
        assertEquals(4, badge(main));

        tab(main, R.id.navigation_cart);
        View cart = shown(main, CartFragment.class).requireView();
        assertEquals("4", text(row(cart, PARACETAMOL), R.id.lbl_quantity));
        // A line under a buy-X-get-Y campaign makes the cart show the settings' buyXGetYLeyend
        // note.
        assertTrue(cart.findViewById(R.id.ly_buy_x_get_y_leyend).isShown());
        assertEquals("Las promociones lleva X paga Y se aplican al pagar.", text(cart, R.id.lbl_buy_x_get_y_leyend));
    }
}

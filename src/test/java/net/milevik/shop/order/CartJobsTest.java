/*
 * Exercises adding a product from its detail screen and editing the cart as a guest, against fake
 * backend settings that set a minimum order of Bs 20. Each test opens Home and adds Paracetamol,
 * whose unit price the assertions put at Bs 12.50. It then follows the badge, the cart's rows and
 * the cart's subtotal, shipping and total lines. The city's shipping rate arrives asynchronously,
 * so tests wait for it with settle before reading totals. The last test registers a new account
 * through the login chain and checks that the cart still renders once that account has no city.
 */
package net.milevik.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.cart.CartFragment;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;

/** Adding a product with a chosen quantity, and viewing and editing the cart. */
public class CartJobsTest extends OrderJobsBase {
    private static final String PARACETAMOL = "Paracetamol 500 mg x 10 comprimidos";

    @BeforeClass
    public static void minimumOrder() {
        // The minimum order is a number literal and its message is a quoted string literal. Both
        // are read by the cart to decide between the "Comprar" button and the message.
        backend.setSetting("montoMinimoPedido", "20.0");
        backend.setSetting("mensajeMontoMinimoPedido", "\"El pedido mínimo es de Bs 20.\"");
    }

    @Test
    public void addsThePickedQuantityAndTheSameProductAddsUp() {
        MainActivity main = guestHome();
        ItemDetailFragment detail = openProduct(main, PARACETAMOL);
        assertEquals("1", text(detail.requireView(), R.id.lbl_quantity));

        click(main, R.id.btn_quantity);
        // The quantity picker replaces the detail's count of 1 with 3, and "agregar" adds that
        // many.
        pick(main, "3");
        assertEquals("3", text(detail.requireView(), R.id.lbl_quantity));
        click(main, R.id.btn_add_to_cart);
        assertEquals("Producto agregado al carrito", toast());
        assertEquals(3, badge(main));

        // Adding the same product again merges into its cart line: 3 + 3 = 6 on the badge.
        click(main, R.id.btn_add_to_cart);
        assertEquals(6, badge(main));

        // "Comprar ahora" adds too and opens the cart; a guest stays there (checkout needs a session).
        click(main, R.id.btn_buy_now);
        assertEquals(9, badge(main));
        View cart = shown(main, CartFragment.class).requireView();
        // Three adds of one product still make a single cart line, with 9 units costing 9 × 12.50
        // = Bs 112.50.
        assertEquals("1 producto", text(cart, R.id.lbl_quantity));
        assertEquals("9", text(row(cart, PARACETAMOL), R.id.lbl_quantity));
        assertEquals("Bs 112.50", text(cart, R.id.lbl_sub_total_amount));
        // Lets a second of queued work run, so that a delayed checkout launch would show up before
        // the assertion that nothing was started.
        idle(1000);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void cartEditsQuantitiesDeletesAfterConfirmingAndShowsShipping() {
        MainActivity main = guestHome();
        tab(main, R.id.navigation_cart);
        // An empty cart shows its empty-state text, and "explorar productos" leads back to the
        // catalog.
        assertTrue(shownTexts(main).contains("Tu carrito está vacío"));
        click(main, R.id.btn_explore_products);
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);

        tab(main, R.id.navigation_cart);
        View cart = shown(main, CartFragment.class).requireView();
        // Shipping loads asynchronously. Until it reads Bs 10.00, the totals below would be
        // checked against a partial state.
        settle("the city's shipping rate", () -> text(cart, R.id.lbl_delivery_amount).equals("Bs 10.00"));
        assertEquals("Bs 12.50", text(cart, R.id.lbl_sub_total_amount));
        // The total adds shipping to the subtotal: 12.50 + 10.00 = Bs 22.50.
        assertEquals("Bs 22.50", text(cart, R.id.lbl_total_amount));
        // Below the minimum order the settings' message shows instead of "Comprar".
        assertFalse(cart.findViewById(R.id.btn_buy_now).isShown());
        assertEquals("El pedido mínimo es de Bs 20.", text(cart, R.id.tlt_monto_minimo));
        assertTrue(cart.findViewById(R.id.tlt_monto_minimo).isShown());

        clickIn(row(cart, PARACETAMOL), R.id.btn_plus);
        assertEquals("2", text(row(cart, PARACETAMOL), R.id.lbl_quantity));
        assertEquals("Bs 25.00", text(cart, R.id.lbl_sub_total_amount));
        // One more unit makes 25.00, which is at or above the 20.0 minimum, so "Comprar" appears
        // and the minimum-order message hides.
        assertTrue(cart.findViewById(R.id.btn_buy_now).isShown());
        assertFalse(cart.findViewById(R.id.tlt_monto_minimo).isShown());
        assertEquals(2, badge(main));

        clickIn(row(cart, PARACETAMOL), R.id.lbl_quantity);
        pick(main, "4");
        // Picking 4 from the line's quantity label sets the count outright rather than adding: 4 ×
        // 12.50 = Bs 50.00.
        assertEquals("Bs 50.00", text(cart, R.id.lbl_sub_total_amount));
        clickIn(row(cart, PARACETAMOL), R.id.btn_less);
        assertEquals("3", text(row(cart, PARACETAMOL), R.id.lbl_quantity));

        // Deleting asks first; cancelling keeps the line.
        clickIn(row(cart, PARACETAMOL), R.id.btn_delete);
        View confirm = alert(main).requireView();
        assertEquals("Quitar producto", text(confirm, R.id.lbl_titulo));
        assertEquals("¿Deseas quitar " + PARACETAMOL + " del carrito?", text(confirm, R.id.lbl_mensaje));
        clickIn(confirm, R.id.btn_cancelar);
        // "Cancelar" on the confirm dialog leaves the line at its 3 units.
        assertEquals("3", text(row(cart, PARACETAMOL), R.id.lbl_quantity));

        clickIn(row(cart, PARACETAMOL), R.id.btn_delete);
        clickIn(alert(main).requireView(), R.id.btn_aceptar);
        assertTrue(shownTexts(main).contains("Tu carrito está vacío"));
        // Accepting the dialog removes the only line, which brings back the empty state and a zero
        // badge.
        assertEquals(0, badge(main));
    }

    @Test
    public void fromTheFreeRatesMinimumDeliveryIsFree() {
        MainActivity main = guestHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_quantity);
        pick(main, "8");
        click(main, R.id.btn_add_to_cart);
        tab(main, R.id.navigation_cart);
        View cart = shown(main, CartFragment.class).requireView();
        settle("the city's shipping rate", () -> text(cart, R.id.lbl_delivery_amount).equals("Bs 10.00"));
        // Santa Cruz delivers free from Bs 150.
        for (int i = 0; i < 4; i++) clickIn(row(cart, PARACETAMOL), R.id.btn_plus);
        assertEquals("Bs 150.00", text(cart, R.id.lbl_sub_total_amount));
        assertEquals("Bs 0.00", text(cart, R.id.lbl_delivery_amount));
        assertEquals("Bs 150.00", text(cart, R.id.lbl_total_amount));
    }

    @Test
    public void cartStillOpensWithNoCityStored() {
        // A guest's cart, then a new account from the menu: registering clears the city and the
        // account has no address yet, so the address picker opens; the user leaves it.
        MainActivity main = guestHome();
        openProduct(main, PARACETAMOL);
        click(main, R.id.btn_add_to_cart);
        tab(main, R.id.navigation_menu);
        click(main, R.id.btn_login);
        // Each screen in the chain (login, email login, register) is taken with next() and awaited
        // with settle before its views are used.
        LoginActivity login = next(main);
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_log_in) != null);
        click(login, R.id.btn_log_in);
        LoginEmailActivity email = next(login);
        settle("the login form", () -> email.findViewById(R.id.btn_register) != null);
        click(email, R.id.btn_register);
        RegisterActivity register = next(email);
        settle("the register form", () -> register.findViewById(R.id.txt_nombres) != null);
        type(register, R.id.txt_nombres, "Carla");
        type(register, R.id.txt_apellidos, "Suárez");
        type(register, R.id.txt_telefono, "70055555");
        type(register, R.id.txt_email, "carla.suarez@correo.bo");
        type(register, R.id.txt_password, "Secreta123");
        type(register, R.id.txt_confirma_password, "Secreta123");
        click(register, R.id.btn_registrar_cuenta_usuario);
        settle("the new account", register::isFinishing);
        // Results are handed back innermost first, register to email, email to login and login to
        // main, so each activity receives its child's result before it finishes in turn.
        deliverResult(email, register);
        deliverResult(login, email);
        deliverResult(main, login);
        settle("the address picker", () -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the pending intent, so the next check starts from an
        // empty queue.
        assertEquals(PickCustomerAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tab(main, R.id.navigation_cart);
        View cart = shown(main, CartFragment.class).requireView();
        assertEquals("1", text(row(cart, PARACETAMOL), R.id.lbl_quantity));
        assertEquals("Bs 12.50", text(cart, R.id.lbl_sub_total_amount));
        // With no stored city the cart still lists the line and its Bs 12.50 subtotal, and
        // shipping shows Bs 0.00.
        assertEquals("Bs 0.00", text(cart, R.id.lbl_delivery_amount));
    }
}

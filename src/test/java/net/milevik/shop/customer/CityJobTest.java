/*
 * Takes a guest through choosing La Paz from login, adds a product to the cart, then tries to
 * switch to Santa Cruz from Home's address button. Each screen opened by next must have its result
 * handed back with deliverResult in reverse order before the caller moves on. The session
 * repository is read directly to check the city code and cart contents after each step: cancelling
 * the warning keeps both, while accepting it clears the cart and stores the new city.
 */
package net.milevik.shop.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.PickLocationActivity;

import org.junit.Test;

/** A guest chooses the city; changing it with items in the cart warns, and accepting empties the cart. */
public class CityJobTest extends CustomerJobs {
    @Test
    public void guestPicksCityAndChangingItWithACartWarnsThenEmptiesIt() {
        LoginActivity login = launch();
        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        // The check screen fills its message only after deciding on a city to confirm; tapping
        // earlier would act on an empty screen.
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        click(check, R.id.btn_pick_location);
        PickLocationActivity pick = next(check);
        settle("the cities", () -> shownTexts(pick).contains("La Paz"));
        clickText(pick, "La Paz");
        assertTrue(pick.isFinishing());
        // Results flow back in order: the city picker to the check screen, the check screen to
        // login, and login to main.
        deliverResult(check, pick);
        assertTrue(check.isFinishing());
        deliverResult(login, check);
        deliverResult(main, login);
        pass(500);
        settle("Home for La Paz", () -> shownTexts(main).contains("Enviar a La Paz"));
        IRepoSession session = main.getApplicationComponent().repoSession();
        assertEquals("LPZ", session.getCity().getCode());

        // A product goes into the cart from its page, then back to Home.
        clickText(main, "Paracetamol 500 mg x 10 comprimidos");
        // findViewById returns null until the detail screen is attached, so both checks are
        // needed.
        settle("the product page", () -> main.findViewById(R.id.btn_add_to_cart) != null && main.findViewById(R.id.btn_add_to_cart).isShown());
        click(main, R.id.btn_add_to_cart);
        // One cart line shows that the add reached the session.
        assertEquals(1, session.getCart().getDetail().size());
        main.onBackPressed();
        pass(500);

        // Home's address button: another city warns first; cancelling keeps the cart and the city.
        click(main, R.id.btn_address);
        PickLocationActivity change = next(main);
        settle("the cities", () -> shownTexts(change).contains("Santa Cruz"));
        clickText(change, "Santa Cruz");
        // The warning only appears because the cart is not empty and the city differs.
        DialogoConfirmacionBase<?> warning = dialog(change, "verifyCity");
        assertNotNull("the change-city warning", warning);
        assertEquals("Cambiar ciudad", warning.getLblTitle().getText().toString());
        assertEquals("Al cambiar de ciudad se vaciará tu carrito. ¿Deseas continuar?", warning.getLblMessage().getText().toString());
        warning.getBtnCancelar().performClick();
        pass(100);
        // Cancelling leaves the picker open, so the same screen can be used for a second try.
        assertFalse(change.isFinishing());
        assertEquals(1, session.getCart().getDetail().size());
        assertEquals("LPZ", session.getCity().getCode());

        // Accepting empties the cart, and Home now sends to the new city.
        clickText(change, "Santa Cruz");
        dialog(change, "verifyCity").getBtnAceptar().performClick();
        pass(100);
        assertTrue(change.isFinishing());
        // Accepting drops the cart entirely, so it reads null rather than an empty list.
        assertNull(session.getCart());
        assertEquals("SCZ", session.getCity().getCode());
        // Home shows the new city only after the picker's result reaches main.
        deliverResult(main, change);
        pass(500);
        assertTrue(shownTexts(main).contains("Enviar a Santa Cruz"));
    }
}

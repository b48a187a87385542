/*
 * Walks the loyalty-link flow that opens after login: the document screen, the member data screen
 * and the success screen, each handing its result back with deliverResult. The first test tries an
 * empty document, an unknown one and a read-only member, then skips the screen and checks it does
 * not reopen on a new start. The second test links a member and checks the Menu swaps "Vincular
 * Farmaclub" for "Mis puntos". NAME_ASCENDING makes "document…" run before "linking…".
 */
package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.RegisterFarmaclubActivity;
import net.milevik.shop.session.ui.SuccessFarmaclubActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.shadows.ShadowDialog;

/**
 * Linking the loyalty (Farmaclub) account on the screen the app opens once after login.
 * Both tests need the seeded account still unlinked: the mistakes, which link nothing, run first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FarmaclubJobsTest extends LoggedInTest {
    /**
     * None of these steps may link the account, because the next test needs it still unlinked.
     */
    @Test
    public void documentMistakesAndAReadOnlyMemberLeaveTheAccountUnlinked() {
        MainActivity main = logIn();
        settle("the loyalty-link screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        AgregarDocumentoIdentidadActivity document = next(main);

        click(document, R.id.btn_agregar_farmaclub);
        // An empty number is caught on the field itself, with a required-field error.
        assertEquals("Este campo es requerido.", ((EditText) document.findViewById(R.id.txt_numero_carnet)).getError().toString());

        type(document, R.id.txt_numero_carnet, "9999999");
        click(document, R.id.btn_agregar_farmaclub);
        settle("the server's message", () -> dialogShows("No se encontró un socio Farmaclub con el documento 9999999."));
        // The error dialog must be dismissed before the field can be used again.
        clickText(ShadowDialog.getLatestDialog(), "ACEPTAR");

        // A member whose data can't be changed: shown read-only; going back links nothing.
        type(document, R.id.txt_numero_carnet, "7654321");
        click(document, R.id.btn_agregar_farmaclub);
        settle("the member's data", () -> shadowOf(document).peekNextStartedActivity() != null);
        RegisterFarmaclubActivity register = next(document);
        assertTrue(shownTexts(register).containsAll(List.of("Estos son tus datos de Farmaclub.", "Luis", "Mendoza Ortiz", "7654321")));
        // A disabled name field is how the read-only member shows.
        assertFalse(register.findViewById(R.id.txt_info_farmaclub_nombre).isEnabled());
        click(register, R.id.btn_info_farmaclub_back);
        // Going back hands the result to the document screen, which stays open since nothing was
        // linked.
        deliverResult(document, register);
        assertFalse(document.isFinishing());

        // Skipped once, the screen does not come back when the app starts again.
        click(document, R.id.lbl_omitir);
        assertTrue(document.isFinishing());
        // Relaunching from the launcher intent acts as a new start of the app with the session
        // kept.
        MainActivity again = launch(new Intent(Intent.ACTION_MAIN));
        settle("Home", () -> shownTexts(again).contains("Lo más vendido"));
        // A second of idle gives any delayed start of the link screen its chance; none must be
        // queued afterwards.
        idle(1000);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(menuShows(again, "Vincular Farmaclub"));
    }

    @Test
    public void linkingAfterLoginGivesTheAccountItsLoyaltyId() {
        MainActivity main = logIn();
        settle("the loyalty-link screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        AgregarDocumentoIdentidadActivity document = next(main);
        type(document, R.id.txt_numero_carnet, "1234567");
        click(document, R.id.btn_agregar_farmaclub);
        settle("the member's data", () -> shadowOf(document).peekNextStartedActivity() != null);
        RegisterFarmaclubActivity register = next(document);
        assertTrue(shownTexts(register).containsAll(List.of("Revisa y completa tus datos de Farmaclub.",
                "1234567", "Ana", "Rojas Vaca", "cliente@milevik.net", "70012345")));
        // Changing the phone shows the data screen is editable for this member, unlike the
        // read-only one.
        type(register, R.id.txt_info_farmaclub_celular, "70099887");
        click(register, R.id.btn_info_farmaclub_continuar);
        settle("the success screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        SuccessFarmaclubActivity success = next(register);
        click(success, R.id.btn_continuar);
        // Each result goes back one screen at a time, success to register to document, and each
        // must close in turn.
        deliverResult(register, success);
        assertTrue(register.isFinishing());
        deliverResult(document, register);
        assertTrue(document.isFinishing());

        assertTrue(menuShows(main, "Mis puntos"));
        assertFalse(menuShows(main, "Vincular Farmaclub"));
    }

    /** Opens the Menu tab and looks for the row. */
    static boolean menuShows(MainActivity main, String row) {
        // The Menu tab loads asynchronously; "Mis pedidos" marks it ready before the list is
        // scrolled.
        click(main, R.id.navigation_menu);
        settle("the menu", () -> shownTexts(main).contains("Mis pedidos"));
        // scrollTo moves one row at a time through MenuListFragment's list and is false if no row
        // shows the text.
        return scrollTo(fragment(main, "MenuListFragment").requireView().findViewById(R.id.rv), row);
    }
}

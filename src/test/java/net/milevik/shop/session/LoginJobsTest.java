package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.milevik.shop.R;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4 and 5: the sign-in choice or going on as a guest, and the email login. */
public class LoginJobsTest extends SessionTest {
    @Test
    public void signInChoiceOpensEmailLoginOrGoesOnAsGuestWithACity() {
        LoginActivity login = startToLogin();
        assertTrue(shownTexts(login).contains("Iniciar sesión con correo electrónico"));
        LoginEmailActivity email = toEmailLogin(login);
        email.onBackPressed();
        deliverResult(login, email);
        assertFalse(login.isFinishing());

        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        click(check, R.id.btn_confirm);
        deliverResult(login, check);
        assertTrue(login.isFinishing());
        backToMain(login);
        settle("Home with the city", () -> shownTexts(main).stream().anyMatch(t -> t.startsWith("Enviar a ")));
        System.out.println("TEXTS " + shownTexts(main));
    }

    @Test
    public void emailLoginStoresTheSessionAndRemembersTheEmail() {
        LoginActivity login = startToLogin();
        LoginEmailActivity email = toEmailLogin(login);
        type(email, R.id.txt_email, "cliente@milevik.net");
        click(email, R.id.btn_login);
        assertEquals("El campo contraseña es requerido.", error(email, R.id.ly_password));

        type(email, R.id.txt_password, "Equivocada1");
        click(email, R.id.btn_login);
        settle("the server's message", () -> dialogText().contains("El correo electrónico o la contraseña son incorrectos."));
        System.out.println("DIALOG " + dialogText() + " / " + ShadowDialog.getShownDialogs().size());
        assertFalse(email.isFinishing());

        type(email, R.id.txt_password, "Clave123");
        click(email, R.id.ckb_remember);
        click(email, R.id.btn_login);
        settle("the login to finish", email::isFinishing);
        deliverResult(login, email);
        backToMain(login);
        settle("the account loaded", () -> session().getAccount() != null);
        assertEquals("Ana", session().getAccount().getFirstName());
        assertEquals("cliente@milevik.net", session().getRememberedEmail());
        waitFor("Home with the customer's address", () -> shownTexts(main).stream().anyMatch(t -> t.startsWith("Enviar a ")));
        System.out.println("TEXTS " + shownTexts(main));
    }
}

/*
 * Drives the session screens from the launcher through the sign-in choice, the email login and
 * registration, and checks what each screen shows, what the session repository keeps and where
 * Main goes next. Each test begins with startToLogin, which leaves Main paused and stopped under
 * LoginActivity. Each screen that finishes hands its result to the screen that opened it through
 * deliverResult. backToMain then restarts Main with the sign-in choice's result before anything on
 * Home is asserted.
 */
package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import net.milevik.dtos.session.AccountDto;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.RegisterActivity;

import org.junit.Test;

/** The sign-in choice or going on as a guest, the email login, and registering. */
public class LoginJobsTest extends SessionTest {
    @Test
    public void signInChoiceOpensEmailLoginOrGoesOnAsGuestWithACity() {
        LoginActivity login = startToLogin();
        assertTrue(shownTexts(login).containsAll(java.util.Arrays.asList("Continuar con Google", "Continuar con Facebook",
                "Iniciar sesión con correo electrónico", "Continuar sin iniciar sesión")));
        LoginEmailActivity email = toEmailLogin(login);
        // Backing out of the email form returns a result to the choice, but the choice must stay
        // open because the user has neither signed in nor picked a city yet.
        email.onBackPressed();
        deliverResult(login, email);
        assertFalse(login.isFinishing());

        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        // The confirm button is pressed only after the message has text, so a city is already on
        // screen to be confirmed.
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        click(check, R.id.btn_confirm);
        deliverResult(login, check);
        // Confirming the city is enough to finish the sign-in choice without any account.
        assertTrue(login.isFinishing());
        backToMain(login);
        // This uses waitFor rather than settle because Home is reached through a delayed post on
        // the main looper, which only runs when the looper's clock moves on.
        waitFor("Home with the city", () -> shownTexts(main).contains("Enviar a Santa Cruz"));
    }

    @Test
    public void emailLoginStoresTheSessionAndRemembersTheEmail() {
        LoginActivity login = startToLogin();
        LoginEmailActivity email = toEmailLogin(login);
        type(email, R.id.txt_email, "cliente@milevik.net");
        click(email, R.id.btn_login);
        // With the password left empty, the error appears on the password field's layout and the
        // form is still open for the next attempts.
        assertEquals("El campo contraseña es requerido.", error(email, R.id.ly_password));

        type(email, R.id.txt_password, "Equivocada1");
        click(email, R.id.btn_login);
        // The refusal is the message of the token endpoint's invalid_grant failure, shown in an
        // alert over the form that stays open.
        settle("the server's message", () -> dialogText().contains("El correo electrónico o la contraseña son incorrectos."));
        assertFalse(email.isFinishing());
        acceptDialog();

        type(email, R.id.txt_password, "Clave123");
        // "Recordarme" is checked here, and the remembered email is asserted at the end of the
        // test.
        click(email, R.id.ckb_remember);
        click(email, R.id.btn_login);
        settle("the login to finish", email::isFinishing);
        deliverResult(login, email);
        backToMain(login);
        waitFor("Home with the customer's address", () -> shownTexts(main).stream().anyMatch(t -> t.startsWith("Enviar a Casa")));
        assertEquals("Rojas", session().getAccount().getLastName());
        assertEquals("cliente@milevik.net", session().getRememberedEmail());
    }

    @Test
    public void registerCreatesTheAccountLogsInAndAsksForAnAddress() {
        LoginActivity login = startToLogin();
        LoginEmailActivity email = toEmailLogin(login);
        click(email, R.id.btn_register);
        RegisterActivity register = next(email);
        type(register, R.id.txt_nombres, "María");
        type(register, R.id.txt_apellidos, "Quispe");
        type(register, R.id.txt_telefono, "71234567");
        type(register, R.id.txt_email, "maria.quispe@correo.bo");
        type(register, R.id.txt_password, "Segura123");
        type(register, R.id.txt_confirma_password, "Segura124");
        click(register, R.id.btn_registrar_cuenta_usuario);
        // The confirmation differs from the password in its last character only, which is enough
        // for the field error.
        assertEquals("El campo Confirma Contraseña debe coincidir con el campo Contraseña.", error(register, R.id.ly_confirma_password));

        type(register, R.id.txt_confirma_password, "Segura123");
        click(register, R.id.btn_registrar_cuenta_usuario);
        settle("the account created and logged in", register::isFinishing);
        // The results go back down the stack in reverse order: register to the email form, then
        // the email form to the sign-in choice, then the choice to Main.
        deliverResult(email, register);
        deliverResult(login, email);
        backToMain(login);
        // peek leaves the started intent in place so that getNextStartedActivity can take it on
        // the next line.
        waitFor("the address step", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PickCustomerAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AccountDto account = session().getAccount();
        // The four values are joined so that a single comparison shows any field the registration
        // failed to keep.
        assertEquals("María Quispe 71234567 maria.quispe@correo.bo",
                account.getFirstName() + " " + account.getLastName() + " " + account.getPhone() + " " + account.getEmail());
    }
}

/*
 * Covers the password screens: recovery by email from the login form, and a change of password
 * made while logged in that must take effect at the next login. The recovery test first tries an
 * email with no account, then a known one, and reaches the confirmation screen. The change test
 * fails validation once, saves a valid password, logs out, and checks that the old password is
 * refused and the new one accepted.
 */
package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.milevik.shop.R;
import net.milevik.shop.session.ui.ChangePasswordActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.RecoverPasswordActivity;
import net.milevik.shop.session.ui.RecoverPasswordConfirmActivity;

import org.junit.Test;

/** Recovering a forgotten password, and changing it from the Menu. */
public class PasswordJobsTest extends SessionTest {
    @Test
    public void recoverPasswordSendsTheMailForAKnownEmailOnly() {
        LoginEmailActivity email = toEmailLogin(startToLogin());
        // The trailing space is deliberate, because the next screen must receive the email already
        // trimmed.
        type(email, R.id.txt_email, "nadie@correo.bo ");
        click(email, R.id.btn_recover_password);
        RecoverPasswordActivity recover = next(email);
        assertEquals("nadie@correo.bo", text(recover, R.id.txt_email));
        click(recover, R.id.btn_recuperar_contrasena);
        // The recover endpoint takes the value that contains '@' and fails when no account has it,
        // naming that email in the message.
        settle("the server's message", () -> dialogText().contains("No existe una cuenta registrada con el correo nadie@correo.bo."));
        assertFalse(recover.isFinishing());
        acceptDialog();

        type(recover, R.id.txt_email, "cliente@milevik.net");
        click(recover, R.id.btn_recuperar_contrasena);
        // Only the known email finishes the recovery screen, and that opens the confirmation
        // screen.
        settle("the mail sent", recover::isFinishing);
        RecoverPasswordConfirmActivity sent = next(recover);
        assertTrue(shownTexts(sent).contains("Te enviamos un correo con las instrucciones para restablecer tu contraseña."));
        click(sent, R.id.btn_recuperar_contrasena_cerrar);
        assertTrue(sent.isFinishing());
    }

    @Test
    public void changedPasswordReplacesTheOldOneForLogin() {
        // logIn checks "Recordarme", and the later login depends on that.
        logIn("cliente@milevik.net", "Clave123");
        openMenu();
        clickText(main, "Cambiar contraseña");
        ChangePasswordActivity change = next(main);
        type(change, R.id.txt_password, "Clave123");
        // "Corta1" has 6 characters, under the minimum of 8, and "Corta2" differs from it, so a
        // single save shows both field errors at once.
        type(change, R.id.txt_new_password, "Corta1");
        type(change, R.id.txt_confirma_password, "Corta2");
        click(change, R.id.btn_save);
        assertEquals("El campo nueva contraseña debe tener como mínimo 8 caracteres.", error(change, R.id.ly_new_password));
        assertEquals("Las contraseñas no coinciden.", error(change, R.id.ly_confirma_password));

        type(change, R.id.txt_new_password, "NuevaClave9");
        type(change, R.id.txt_confirma_password, "NuevaClave9");
        click(change, R.id.btn_save);
        settle("the success alert", () -> dialogText().contains("Tu contraseña se cambió correctamente."));
        acceptDialog();
        // Accepting the success alert is what closes the change screen.
        assertTrue(change.isFinishing());

        // No email is typed after logging out: the form is expected to be filled already with the
        // email remembered by logIn.
        LoginEmailActivity email = toEmailLogin(logOut());
        type(email, R.id.txt_password, "Clave123");
        click(email, R.id.btn_login);
        // The old password must now fail at the token endpoint, because the change replaced the
        // account's stored password.
        settle("the old password refused", () -> dialogText().contains("El correo electrónico o la contraseña son incorrectos."));
        acceptDialog();
        type(email, R.id.txt_password, "NuevaClave9");
        click(email, R.id.btn_login);
        settle("the new password accepted", email::isFinishing);
    }
}

package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import net.milevik.shop.R;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.junit.Before;
import org.junit.Test;

/** Jobs 11 and 12: viewing and editing the profile, and logging out, from the Menu. */
public class AccountJobsTest extends SessionTest {
    @Before
    public void loggedIn() {
        logIn("cliente@milevik.net", "Clave123");
        openMenu();
    }

    @Test
    public void profileEditIsSavedAndShownAgain() {
        clickText(main, "Ana Rojas");
        waitFor("the profile", () -> "Ana".equals(text(main, R.id.txt_nombres)) && main.findViewById(R.id.btn_save).isEnabled());
        type(main, R.id.txt_nombres, "");
        click(main, R.id.btn_save);
        assertEquals("El campo nombres es requerido.", error(main, R.id.ly_nombres));

        type(main, R.id.txt_nombres, "Ana María");
        type(main, R.id.txt_telefono, "70011223");
        click(main, R.id.btn_save);
        settle("the saved alert", () -> dialogText().contains("Tus datos se guardaron correctamente."));
        acceptDialog();

        click(main, R.id.btn_back);
        assertFalse(shownTexts(main).contains("Mis datos"));
        clickText(main, "Ana Rojas");
        waitFor("the profile again", () -> "70011223".equals(text(main, R.id.txt_telefono)));
        assertEquals("Ana María", text(main, R.id.txt_nombres));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheSignInChoice() {
        LoginActivity login = logOut();
        assertFalse(session().hasIdentity());
        assertNull(session().getAccount());
        assertNull(session().getCity());
        assertNull(session().getCart());
        LoginEmailActivity email = toEmailLogin(login);
        assertEquals("cliente@milevik.net", text(email, R.id.txt_email));
        assertTrue(((CheckBox) email.findViewById(R.id.ckb_remember)).isChecked());
    }
}

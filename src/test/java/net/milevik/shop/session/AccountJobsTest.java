/*
 * Checks the account features reached from the Menu: a profile edit that must pass validation, be
 * saved and load again, and logout, which must clear the stored session. The @Before step logs the
 * seeded customer in and opens the Menu, so each test starts from there. The last test plants
 * legacy session files, restarts the Application twice around a logout, and checks the imported
 * session does not come back.
 */
package net.milevik.shop.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.io.File;
import java.nio.file.Files;

import net.milevik.shop.R;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Viewing and editing the profile, and logging out, from the Menu. */
public class AccountJobsTest extends SessionTest {
    @Before
    public void loggedIn() {
        logIn("cliente@milevik.net", "Clave123");
        openMenu();
    }

    @Test
    public void profileEditIsSavedAndShownAgain() {
        clickText(main, "Ana Rojas");
        // Waiting for the loaded name and an enabled Save keeps the profile load from overwriting
        // the edits below.
        waitFor("the profile", () -> "Ana".equals(text(main, R.id.txt_nombres)) && main.findViewById(R.id.btn_save).isEnabled());
        // An empty name must stop the save and show the required-field message on the name's
        // layout.
        type(main, R.id.txt_nombres, "");
        click(main, R.id.btn_save);
        assertEquals("El campo nombres es requerido.", error(main, R.id.ly_nombres));

        type(main, R.id.txt_nombres, "Ana María");
        type(main, R.id.txt_telefono, "70011223");
        click(main, R.id.btn_save);
        settle("the saved alert", () -> dialogText().contains("Tus datos se guardaron correctamente."));
        acceptDialog();

        // Leaving and reopening the profile proves the values come back from the saved data rather
        // than from fields still on screen.
        click(main, R.id.btn_back);
        assertFalse(shownTexts(main).contains("Mis datos"));
        clickText(main, "Ana Rojas");
        waitFor("the profile again", () -> "70011223".equals(text(main, R.id.txt_telefono)));
        assertEquals("Ana María", text(main, R.id.txt_nombres));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheSignInChoice() {
        // After logout the identity, account, city and cart must all be gone, yet the email login
        // keeps the email and the remember box checked.
        LoginActivity login = logOut();
        assertFalse(session().hasIdentity());
        assertNull(session().getAccount());
        assertNull(session().getCity());
        assertNull(session().getCart());
        LoginEmailActivity email = toEmailLogin(login);
        assertEquals("cliente@milevik.net", text(email, R.id.txt_email));
        assertTrue(((CheckBox) email.findViewById(R.id.ckb_remember)).isChecked());
    }

    @Test
    public void aLegacySessionImportedAtAStartStaysOutAfterLogout() throws Exception {
        // The old app version's session files, with this user's tokens.
        File legacy = new File(main.getFilesDir(), ".config/CacheMilevik");
        // mkdirs returns true only if it created the folder, so this also asserts no legacy folder
        // existed yet.
        assertTrue(legacy.mkdirs());
        Files.writeString(new File(legacy, "Login_data.txt").toPath(), "True");
        Files.writeString(new File(legacy, "AccessTokenUsuario_data.txt").toPath(), session().getIdentity().getAccess_token());
        Files.writeString(new File(legacy, "RefreshTokenUsuario_data.txt").toPath(), session().getIdentity().getRefresh_token());
        // The app starts again (the OS creates its Application anew), logs out, and starts again.
        // The start refreshes the imported token and reads the account on a thread of its own;
        // the refreshed token shows that its calls are out.
        String imported = session().getIdentity().getAccess_token();
        // Calling onCreate again stands in for a new process start; it imports the planted files,
        // and the changed access token marks the import's refresh as done.
        RuntimeEnvironment.getApplication().onCreate();
        settle("the start's token refresh", () -> !imported.equals(session().getIdentity().getAccess_token()));
        quiet();
        logOut();
        // A second start after logout must not import the legacy files again, so no identity may
        // come back.
        RuntimeEnvironment.getApplication().onCreate();
        quiet();
        assertFalse(session().hasIdentity());
    }
}

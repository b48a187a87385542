/*
 * Builds Material TextInputLayout fields under Robolectric and checks the messages Utils puts on
 * them: watched fields re-check on each text change, fieldValid and fieldEmailValid check on
 * demand, and isAllTrue combines the results. An error shows on the layout when the field sits in
 * one, and on the EditText itself when it does not.
 */
package net.milevik.lib.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The form rules the sign-up, profile, address and invoice screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsValidationTest {

    private ContextThemeWrapper context;

    @Before
    public void setUp() {
        // TextInputLayout needs a Material Components theme, so the application context is wrapped
        // in one before any layout is built.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
    }

    private EditText fieldIn(TextInputLayout layout) {
        // Creating the field from the layout's context and adding it to the layout is what ties
        // its errors to that layout.
        EditText field = new TextInputEditText(layout.getContext());
        layout.addView(field);
        return field;
    }

    private static String error(TextInputLayout layout) {
        // null when the layout shows no error, so cleared errors are checked with assertNull.
        return layout.getError() == null ? null : layout.getError().toString();
    }

    @Test
    public void watchedFieldShowsRequiredAndMinimumLengthMessagesOnItsLayout() {
        TextInputLayout lyNombres = new TextInputLayout(context);
        EditText txtNombres = fieldIn(lyNombres);
        Utils.addValidatorWatcher(lyNombres, txtNombres, "Nombres");
        TextInputLayout lyPassword = new TextInputLayout(context);
        EditText txtPassword = fieldIn(lyPassword);
        // The 8 is the minimum length, matched by fieldValid(txtPassword, 8) below.
        Utils.addValidatorWatcher(lyPassword, txtPassword, "Contraseña", 8);

        // Submitting the empty form: every field is checked and shows its own message.
        assertFalse(Utils.isAllTrue(Utils.fieldValid(txtNombres), Utils.fieldValid(txtPassword, 8)));
        assertEquals("El campo Nombres es requerido.", error(lyNombres));
        assertEquals("El campo Contraseña es requerido.", error(lyPassword));

        // Typing re-checks the field: blanks still count as empty, a short password is too short.
        txtNombres.setText("   ");
        assertEquals("El campo Nombres es requerido.", error(lyNombres));
        txtPassword.setText("abc");
        assertEquals("El campo Contraseña debe tener como mínimo 8 caracteres.", error(lyPassword));

        // Surrounding blanks are ignored: the trimmed value passes, and getTextValue returns it
        // without them.
        txtNombres.setText(" Ana ");
        txtPassword.setText("abcdefgh");
        assertNull(error(lyNombres));
        assertNull(error(lyPassword));
        assertTrue(Utils.isAllTrue(Utils.fieldValid(txtNombres), Utils.fieldValid(txtPassword, 8)));
        assertEquals("Ana", Utils.getTextValue(txtNombres));
    }

    @Test
    public void emailMustBeFilledAndWellFormed() {
        TextInputLayout lyEmail = new TextInputLayout(context);
        EditText txtEmail = fieldIn(lyEmail);

        assertFalse(Utils.fieldEmailValid(lyEmail, txtEmail, "Email"));
        assertEquals("El campo Email es requerido.", error(lyEmail));

        txtEmail.setText("abc");
        // A filled but malformed value gets the format message instead of the required one.
        assertFalse(Utils.fieldEmailValid(lyEmail, txtEmail, "Email"));
        assertEquals("El campo Email debe ser un correo electrónico válido.", error(lyEmail));

        txtEmail.setText("ana.perez@example.com");
        assertTrue(Utils.fieldEmailValid(lyEmail, txtEmail, "Email"));
        assertNull(error(lyEmail));
    }

    @Test
    public void unwatchedFieldIsOnlyRequiredAndAllTrueNeedsEveryValue() {
        // A plain EditText outside a layout gets the generic required message on itself, with no
        // field name.
        EditText txtCarnet = new EditText(context);
        assertFalse(Utils.fieldValid(txtCarnet));
        assertEquals("Este campo es requerido.", txtCarnet.getError().toString());
        txtCarnet.setText("1234567");
        assertTrue(Utils.fieldValid(txtCarnet));
        assertNull(txtCarnet.getError());

        // With no arguments isAllTrue is true, like a form with nothing that can fail.
        assertTrue(Utils.isAllTrue());
        assertTrue(Utils.isAllTrue(true, true, true));
        assertFalse(Utils.isAllTrue(true, false, true));
    }
}

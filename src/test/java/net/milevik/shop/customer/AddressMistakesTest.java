/*
 * Feeds the new-address form the user's usual mistakes and checks the app's answers: an empty
 * reference is flagged on the field before any coverage check, a point outside coverage brings up
 * an alert that keeps the form open, and cancelling a delete keeps the address. A final refresh
 * from the backend shows that nothing was saved or removed.
 */
package net.milevik.shop.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;

import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.CustomerAddressActivity;
import net.milevik.shop.customer.ui.CustomerAddressesActivity;
import net.milevik.shop.search_place.SelectLatLngActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The address screens' mistakes: an empty field, a point outside coverage, a delete not confirmed. */
@Config(qualifiers = "h1600dp")
public class AddressMistakesTest extends CustomerJobs {
    @Test
    public void mistakesGiveTheAppsMessagesAndSaveNothing() {
        startLoggedIn();
        CustomerAddressesActivity list = openMyAddressesAndAdd();

        // A point outside coverage, and the reference left empty.
        CustomerAddressActivity add = next(list);
        SelectLatLngActivity select = next(add);
        // This point lies outside the delivery coverage, so the form fails only once the reference
        // is filled.
        moveMap(select, new LatLng(-19.0333, -65.2627));
        fill(add, select, "Calle Junín 5", "Casa", "Santa Cruz", "");
        click(add, R.id.btn_save);
        assertEquals("El campo referencia es requerido.", String.valueOf(add.<TextInputLayout>findViewById(R.id.ly_reference).getError()));
        // The empty field stops the save locally, so no coverage dialog is shown yet.
        assertNull(dialog(add, "ValidateCoberturaError"));

        ((EditText) add.findViewById(R.id.txt_reference)).setText("Casa esquina");
        click(add, R.id.btn_save);
        // The coverage answer comes back asynchronously, so the dialog is waited for.
        settle("the coverage answer", () -> dialog(add, "ValidateCoberturaError") != null);
        DialogoConfirmacionBase<?> alert = dialog(add, "ValidateCoberturaError");
        assertEquals("Fuera de cobertura", alert.getLblTitle().getText().toString());
        assertEquals("Lo sentimos, todavía no llegamos a esta ubicación.", alert.getLblMessage().getText().toString());
        alert.getBtnAceptar().performClick();
        // Accepting the alert only dismisses it; the form stays open for another point.
        assertFalse(add.isFinishing());
        click(add, R.id.btn_back);
        // Leaving through back still delivers a result, which the list must receive to resume.
        deliverResult(list, add);

        // Deleting asks first; cancelling keeps the address.
        row(list, "Casa").findViewById(R.id.btn_delete).performClick();
        DialogoConfirmacionBase<?> confirm = dialog(list, "onItemDeleteClicked");
        assertEquals("Eliminar dirección", confirm.getLblTitle().getText().toString());
        confirm.getBtnCancelar().performClick();

        // The backend still holds only the seeded address.
        refresh(list);
        assertTrue(shownTexts(list).contains("Casa"));
        assertFalse(shownTexts(list).contains("Calle Junín 5, Casa esquina"));
        // A single "Eliminar" label matches the one seeded address: neither the new address nor a
        // deletion reached the backend.
        assertEquals(1, shownTexts(list).stream().filter("Eliminar"::equals).count());
    }
}

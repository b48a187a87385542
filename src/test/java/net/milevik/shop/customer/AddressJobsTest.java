package net.milevik.shop.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.CustomerAddressActivity;
import net.milevik.shop.customer.ui.CustomerAddressesActivity;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.search_place.SelectLatLngActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The customer's delivery addresses, managed from the menu and picked from Home. */
@Config(qualifiers = "h1600dp") // a tall screen, so every listed address is laid out at once
public class AddressJobsTest extends CustomerJobs {
    @Test
    public void addEditMarkDefaultDeleteThenPickOneFromHome() {
        startLoggedIn();
        CustomerAddressesActivity list = openMyAddressesAndAdd();

        // First new address: the point from the place search bar.
        CustomerAddressActivity add = next(list);
        SelectLatLngActivity select = next(add);
        click(select, R.id.btn_search);
        DialogFragment search = (DialogFragment) select.getSupportFragmentManager().findFragmentByTag("SearchPlacesFragment");
        ((EditText) search.requireView().findViewById(R.id.txt_text)).setText("Hospital");
        pass(300);
        clickText(search.requireView(), "Hospital del Norte");
        pass(300);
        assertEquals(new LatLng(-17.7420, -63.1700), select.getMiddlePointer());
        save(list, add, select, "Av. del Norte 4500", "Trabajo", "Santa Cruz", "Frente al hospital");
        assertTrue(shownTexts(list).contains("Av. del Norte 4500, Frente al hospital"));

        // Second one in La Paz: the map moved by hand, a free-text alias.
        click(list, R.id.btn_add);
        add = next(list);
        select = next(add);
        moveMap(select, new LatLng(-16.4955, -68.1336));
        click(add, R.id.btn_alias);
        clickText(add, "Otro");
        ((EditText) row(add, "Otro").findViewById(R.id.txt_descript)).setText("Depto");
        click(add, R.id.btn_accept);
        save(list, add, select, "Calle Comercio 100", null, "La Paz", "Edificio azul");
        assertTrue(shownTexts(list).containsAll(List.of("Depto", "LPZ", "Calle Comercio 100, Edificio azul")));

        // Edit one: its form opens filled, the new reference is listed.
        row(list, "Trabajo").findViewById(R.id.btn_edit).performClick();
        CustomerAddressActivity edit = next(list);
        assertEquals("Frente al hospital", ((EditText) edit.findViewById(R.id.txt_reference)).getText().toString());
        ((EditText) edit.findViewById(R.id.txt_reference)).setText("Portón verde");
        click(edit, R.id.btn_save);
        settle("the edit saved", edit::isFinishing);
        deliverResult(list, edit);
        assertTrue(shownTexts(list).contains("Av. del Norte 4500, Portón verde"));

        // Mark one as default, then delete the old one after confirming.
        row(list, "Trabajo").performClick();
        pass(100);
        assertTrue(shownTexts(row(list, "Trabajo")).contains("Predeterminada"));
        row(list, "Casa").findViewById(R.id.btn_delete).performClick();
        DialogoConfirmacionBase<?> confirm = dialog(list, "onItemDeleteClicked");
        assertEquals("¿Deseas eliminar esta dirección?", confirm.getLblMessage().getText().toString());
        confirm.getBtnAceptar().performClick();
        settle("the address deleted", () -> !shownTexts(list).contains("Casa"));

        // The list and the backend agree: pulling to refresh shows the same.
        List<String> shown = shownTexts(list);
        refresh(list);
        assertEquals(shown, shownTexts(list));
        assertTrue(shownTexts(row(list, "Trabajo")).contains("Predeterminada"));

        // Picking one from Home's address button sets the city and what Home shows.
        click(list, R.id.btn_back);
        click(main, R.id.navigation_home);
        pass(300);
        click(main, R.id.btn_address);
        PickCustomerAddressActivity pick = next(main);
        row(pick, "Depto").performClick();
        settle("the picked address", pick::isFinishing);
        deliverResult(main, pick);
        pass(300);
        assertTrue(shownTexts(main).contains("Enviar a Depto, LPZ, Calle Comercio 100"));
        assertEquals("LPZ", main.getApplicationComponent().repoSession().getCity().getCode());
    }

    @Test
    public void aQuestionOpenWhenTheScreenTurnsClosesAndIsAskedAgain() {
        startLoggedIn();
        click(main, R.id.navigation_menu);
        settle("the menu", () -> shownTexts(main).contains("Mis direcciones"));
        clickText(main, "Mis direcciones");
        ActivityController<CustomerAddressesActivity> screen = Robolectric.buildActivity(CustomerAddressesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle("the addresses", () -> ((RecyclerView) screen.get().findViewById(R.id.rv_addresses)).getChildCount() > 0);
        screen.get().findViewById(R.id.btn_delete).performClick();
        assertNotNull(dialog(screen.get(), "onItemDeleteClicked"));

        // The screen turns: the question, whose answer would reach no one, is gone; asked again, it deletes.
        CustomerAddressesActivity list = screen.recreate().get();
        RecyclerView rows = list.findViewById(R.id.rv_addresses);
        settle("the addresses", () -> rows.getChildCount() > 0);
        int before = rows.getChildCount();
        assertNull(dialog(list, "onItemDeleteClicked"));
        list.findViewById(R.id.btn_delete).performClick();
        dialog(list, "onItemDeleteClicked").getBtnAceptar().performClick();
        settle("the address deleted", () -> rows.getChildCount() == before - 1);
    }

    /** Selects the map's point, fills the form (a null alias: already picked) and saves it. */
    private static void save(CustomerAddressesActivity list, CustomerAddressActivity add, SelectLatLngActivity select,
                             String address, String alias, String city, String reference) {
        fill(add, select, address, alias, city, reference);
        click(add, R.id.btn_save);
        settle("the address saved", add::isFinishing);
        deliverResult(list, add);
    }
}

/*
 * Opens a product's detail and taps its branches button. For a product in stock, the branch list
 * appears under its city in a set order and leaves out a branch without stock. Tapping one branch
 * opens the map, whose bottom sheet shows that branch's name and address. For a product without
 * stock anywhere, a toast appears and the detail stays on top.
 */
package net.milevik.shop.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.BranchOfficeListFragment;
import net.milevik.shop.catalog.ui.fragments.BranchOfficeMapFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A product's availability per branch, then the map. */
public class BranchAvailabilityTest extends CatalogTest {

    @Test
    public void branchesWithStockAreListedAndOneOpensOnTheMap() {
        MainActivity main = home();
        View detail = ItemDetailTest.open(main, "ibuprofeno", "Ibuprofeno 400 mg x 10 comprimidos");
        detail.findViewById(R.id.btn_show_branch_offices).performClick();
        await("the branches", () -> top(main) instanceof BranchOfficeListFragment && texts(top(main).getView()).contains("Milevik Equipetrol"));
        List<String> shown = texts(top(main).getView());
        // assertInOrder checks only the relative order, so other texts may appear between these.
        assertInOrder(shown, "Disponibilidad en sucursales", "Santa Cruz", "Milevik Equipetrol", "Abierto",
                "Milevik Sopocachi", "Abierto", "Dr. Osvaldo Prado", "Abierto");
        // A branch with no stock of this product is left out of the list.
        assertFalse(shown.contains("A-Market Norte"));

        tap(top(main).getView(), "Milevik Sopocachi");
        await("the map", () -> top(main) instanceof BranchOfficeMapFragment);
        View sheet = top(main).getView().findViewById(R.id.ly_bottom_sheet);
        assertTrue(sheet.isShown());
        assertEquals("Milevik Sopocachi", ((TextView) sheet.findViewById(R.id.lbl_name)).getText().toString());
        assertEquals("Av. 6 de Agosto 2100, Sopocachi", ((TextView) sheet.findViewById(R.id.lbl_address)).getText().toString());
    }

    @Test
    public void noBranchWithStockShowsTheToastAndGoesBack() {
        MainActivity main = home();
        View detail = ItemDetailTest.open(main, "termometro", "Termómetro digital");
        detail.findViewById(R.id.btn_show_branch_offices).performClick();
        // The wait is for the toast's text, the first sign that no branch has stock.
        await("the way back", () -> "No hay sucursales disponibles.".equals(ShadowToast.getTextOfLatestToast()));
        // The short idle lets the screen go back before the check that the detail is on top again.
        idle(100);
        assertTrue(top(main) instanceof ItemDetailFragment);
    }
}

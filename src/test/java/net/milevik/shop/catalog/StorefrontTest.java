package net.milevik.shop.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.milevik.shop.main.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Categories on the other backend: with the remote string web_scrapping.enabled at "1" in the backend's
 * remote strings (which the app syncs at start), menus, tags, grids and search come from the storefront pages.
 */
public class StorefrontTest extends CatalogTest {

    @BeforeClass
    public static void storefrontOn() {
        // Set before any test starts the app, since the app reads remote strings only at start; it
        // holds for every test in this class.
        backend.editRemoteString("web_scrapping", "enabled", "1");
    }

    @Test
    public void menusTagsGridsAndSearchComeFromTheStorefrontPages() {
        MainActivity main = home();
        await("the menu's items", () -> texts(top(main).getView()).contains("Términos"));

        // Same route and assertions as CategoriesTest, now answered from the storefront pages.
        View grid = CategoriesTest.dolorGrid(main);
        await("the collection's tags", () -> texts(grid).contains("Antibióticos"));
        assertInOrder(texts(grid), "Medicamentos", "Dolor (2 productos)", "Dolor", "Analgésicos", "Antiinflamatorios",
                "Paracetamol 500 mg x 10 comprimidos", "Bs 12.50", "Ibuprofeno 400 mg x 10 comprimidos", "Bs 18.00");

        tap(grid, "Antiinflamatorios");
        await("the filtered grid", () -> texts(grid).contains("Dolor (1 productos)"));
        assertTrue(texts(grid).contains("Ibuprofeno 400 mg x 10 comprimidos"));
        assertFalse(texts(grid).contains("Paracetamol 500 mg x 10 comprimidos"));

        View results = search(main, "vitamin");
        assertInOrder(texts(results), "2 productos", "Vitamina C 1 g efervescente x 10", "Multivitamínico adultos x 30 tabletas");
    }
}

/*
 * Walks the Categories tab from the category list through a subcategory to a collection's product
 * grid, checking the texts each screen shows, that a tag chip narrows the grid, and that scrolling
 * to the end fetches a second page. Each test starts from home(), and dolorGrid is the shared
 * route to the Dolor grid, which StorefrontTest reuses. The paging test seeds the backend before
 * home() so the first fetch already counts the extra products.
 */
package net.milevik.shop.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.CategoryListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.catalog.ui.fragments.SubCategoryListFragment;
import net.milevik.shop.main.ui.MainActivity;

import org.junit.Test;

/** Categories tab → category → subcategory → the collection's grid; tag chips; paging. */
public class CategoriesTest extends CatalogTest {

    /** Categories tab → Medicamentos → Dolor: the grid of the collection's products with that tag. */
    static View dolorGrid(MainActivity main) {
        click(main, R.id.navigation_categories);
        // Waiting for a known category name, not just the fragment type, makes sure the rows are
        // bound before "Medicamentos" is tapped.
        await("the categories", () -> top(main) instanceof CategoryListFragment && texts(top(main).getView()).contains("Medicamentos"));
        assertTrue(texts(top(main).getView()).contains("Vitaminas y suplementos"));
        tap(top(main).getView(), "Medicamentos");
        await("the subcategories", () -> top(main) instanceof SubCategoryListFragment && texts(top(main).getView()).contains("Antiinflamatorios"));
        tap(top(main).getView(), "Dolor");
        // The header carries the product count, so "(2 productos)" confirms the grid both loaded
        // and matched two products.
        await("the grid", () -> top(main) instanceof ItemCatalogListFragment && texts(top(main).getView()).contains("Dolor (2 productos)"));
        return top(main).getView();
    }

    @Test
    public void gridShowsTheProductsAndATagChipFiltersThem() {
        MainActivity main = home();
        View grid = dolorGrid(main);
        await("the collection's tags", () -> texts(grid).contains("Antibióticos"));
        List<String> shown = texts(grid);
        // The order runs header, tag chips, then each product with its prices: Paracetamol shows
        // two prices (12.50 and 15.00) before Ibuprofeno shows its single 18.00.
        assertInOrder(shown, "Medicamentos", "Dolor (2 productos)", "Dolor", "Analgésicos", "Antiinflamatorios",
                "Paracetamol 500 mg x 10 comprimidos", "Bs 12.50", "Bs 15.00", "Ibuprofeno 400 mg x 10 comprimidos", "Bs 18.00");
        // The Antibióticos chip is already loaded, yet Amoxicilina stays out of this grid.
        assertFalse(shown.contains("Amoxicilina 500 mg x 12 cápsulas"));

        tap(grid, "Antiinflamatorios");
        // The same grid view stays on screen, so the count dropping from 2 to 1 is the sign that
        // the chip's filter was applied.
        await("the filtered grid", () -> texts(grid).contains("Dolor (1 productos)"));
        assertTrue(texts(grid).contains("Ibuprofeno 400 mg x 10 comprimidos"));
        assertFalse(texts(grid).contains("Paracetamol 500 mg x 10 comprimidos"));

        tap(grid, "Ibuprofeno 400 mg x 10 comprimidos");
        await("the product", () -> top(main) instanceof ItemDetailFragment);
    }

    @Test
    public void vitaminsAndBabiesListTheirSubcategories() {
        MainActivity main = home();
        click(main, R.id.navigation_categories);
        await("the categories", () -> top(main) instanceof CategoryListFragment && texts(top(main).getView()).contains("Bebés"));
        tap(top(main).getView(), "Vitaminas y suplementos");
        await("its subcategories", () -> top(main) instanceof SubCategoryListFragment && texts(top(main).getView()).contains("Oferta"));
        // Back returns to the category list, which must be on top before "Bebés" can be tapped
        // there.
        click(main, R.id.btn_back);
        tap(top(main).getView(), "Bebés");
        await("its subcategories", () -> top(main) instanceof SubCategoryListFragment && texts(top(main).getView()).contains("Pañales"));
        tap(top(main).getView(), "Pañales");
        await("the grid", () -> top(main) instanceof ItemCatalogListFragment && texts(top(main).getView()).contains("Pañales para bebé talla M x 30"));
        // The Pañales grid lists only its own products, not the other baby items.
        assertFalse(texts(top(main).getView()).contains("Toallitas húmedas para bebé x 80"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Adds 55 products to the two that Vitaminas already has, 57 in all; %02d pads the names,
        // e.g. i = 5 gives "Suplemento 05" at price 25.
        for (int i = 1; i <= 55; i++)
            backend.addProduct("vitaminas", "suplemento-" + i, String.format("Suplemento %02d", i), 20 + i, "Vitaminas");
        MainActivity main = home();
        tap(top(main).getView(), "Vitaminas y suplementos");
        await("the grid's first page", () -> top(main) instanceof ItemCatalogListFragment
                && texts(top(main).getView()).contains(" (57 productos)"));
        RecyclerView items = top(main).getView().findViewById(R.id.rv_items);
        // The first page holds 50 rows, leaving 7 for the next fetch.
        assertTrue(items.getAdapter().getItemCount() == 50);
        items.scrollBy(0, 1_000_000);
        // 50 + 7 = 57 shows that the second page was appended rather than replacing the first.
        await("the next page", () -> items.getAdapter().getItemCount() == 57);
        items.scrollBy(0, 1_000_000);
        // The second scroll brings the last rows into view, and the pause lets them bind before
        // their texts are read.
        idle(200);
        assertTrue(texts(items).contains("Suplemento 55"));
    }
}

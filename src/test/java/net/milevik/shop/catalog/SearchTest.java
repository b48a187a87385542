/*
 * Drives the search bar end to end against the stub backend through CatalogTest's helpers. A query
 * opens a results view whose texts are checked in order. A query with no match shows the
 * empty-search frame with suggestions, and blank input keeps the search screen open. The paging
 * tests seed 55 matching products, so the first page holds 50 and scrolling to the end must fetch
 * the rest, even after a failed request.
 */
package net.milevik.shop.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.stubs.backend.BackendServer;

import org.junit.Test;

/** Search by name from the search bar. */
public class SearchTest extends CatalogTest {

    @Test
    public void searchByNameShowsTheMatchingProducts() {
        MainActivity main = home();
        View results = search(main, "vitamin");
        assertEquals("vitamin", ((TextView) results.findViewById(R.id.lbl_search)).getText().toString());
        // The header shows the number of matches, 2, ahead of each matching product's name and
        // price; the check below shows that a product not matching "vitamin" is left out.
        assertInOrder(texts(results), "2 productos", "Resultados", "Vitamina C 1 g efervescente x 10", "Bs 28.00",
                "Multivitamínico adultos x 30 tabletas", "Bs 85.00");
        assertFalse(texts(results).contains("Paracetamol 500 mg x 10 comprimidos"));
        tap(results, "Multivitamínico adultos x 30 tabletas");
        // Tapping a listed product opens its detail fragment on top of Main.
        await("the product", () -> top(main) instanceof ItemDetailFragment);
    }

    @Test
    public void noMatchShowsTheEmptySearchAndABlankTextDoesNothing() {
        MainActivity main = home();
        View results = search(main, "zzzzqqq");
        await("the empty search", () -> results.findViewById(R.id.frame_default).getVisibility() == View.VISIBLE);
        assertInOrder(texts(results.findViewById(R.id.frame_default)), "No encontramos resultados para", "'zzzzqqq'",
                "Sugerencias", "Paracetamol", "Vitamina C", "Protector solar");
        // With nothing found, the list's refresh container stays hidden and only the empty-search
        // frame is visible.
        assertFalse(results.findViewById(R.id.swp_refresh).getVisibility() == View.VISIBLE);

        HistorySeachActivity search = openSearch(main);
        // Whitespace-only and empty queries must not submit, so the search activity stays open
        // instead of finishing.
        type(search, "   ");
        assertFalse(search.isFinishing());
        type(search, "");
        assertFalse(search.isFinishing());
    }

    @Test
    public void resultsArePaged() {
        RecyclerView items = firstPageOfPomadas();
        // A huge offset reaches the end of the list whatever the row height, which makes the list
        // ask for its next page.
        items.scrollBy(0, 1_000_000);
        // 57 rows once the second page lands: the 55 products plus two more rows the adapter
        // holds.
        await("the next page", () -> items.getAdapter().getItemCount() == 57);
        // The second scroll brings the newly appended rows into view, and the pause lets them lay
        // out, so the last product can be found among the list's texts.
        items.scrollBy(0, 1_000_000);
        idle(200);
        assertTrue(texts(items).contains("Pomada para bebé 55"));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        RecyclerView items = firstPageOfPomadas();

        // The backend is down while the user reaches the end of the list, then back (started afresh,
        // so its products are added again).
        backend.stop();
        items.scrollBy(0, 1_000_000);
        quiet();
        backend = BackendServer.start(BackendServer.DEFAULT_PORT);
        addPomadas();
        // Stepping back and reaching the end again asks once more for the page that failed while
        // the backend was down.
        items.scrollBy(0, -1_000);
        items.scrollBy(0, 1_000_000);
        await("the second page", () -> items.getAdapter().getItemCount() == 57);
        items.scrollBy(0, 1_000_000);
        idle(200);
        assertTrue(texts(items).contains("Pomada para bebé 55"));
    }

    /** 55 products match "pomada": the search shows its first page of 50. */
    private static RecyclerView firstPageOfPomadas() {
        addPomadas();
        View results = search(home(), "pomada");
        // Waiting for the "50 productos" header means the first page has arrived before the list
        // is handed back.
        await("the first page", () -> texts(results).contains("50 productos"));
        return results.findViewById(R.id.rv_items);
    }

    private static void addPomadas() {
        // %02d pads to two digits, so i = 7 gives "Pomada para bebé 07" with id "pomada-bebe-7",
        // and i = 55 gives the "Pomada para bebé 55" that the paging tests look for.
        for (int i = 1; i <= 55; i++)
            backend.addProduct("bebes", "pomada-bebe-" + i, String.format("Pomada para bebé %02d", i), 30, "Bebés");
    }
}

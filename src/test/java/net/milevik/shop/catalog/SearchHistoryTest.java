/*
 * Runs searches from Home, then opens the search screen and reads the past-search rows it suggests
 * while text is typed. rows reads the list's laid-out children after a short idle, so it sees what
 * is on screen, not the adapter's data. Only searches that found products are kept, newest first,
 * with at most five suggestions, and rows can be deleted one at a time or all at once.
 */
package net.milevik.shop.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.MainActivity;

import org.junit.Test;

/** The search screen keeps the searches that found products and offers them while typing. */
public class SearchHistoryTest extends CatalogTest {

    private static List<String> rows(HistorySeachActivity search) {
        RecyclerView list = search.findViewById(R.id.rv_items);
        // Gives the list time to rebind after the text change or click that preceded this call.
        idle(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.lbl_text)).getText().toString());
        return out;
    }

    private static List<String> typed(HistorySeachActivity search, String text) {
        ((EditText) search.findViewById(R.id.txt_search)).setText(text);
        return rows(search);
    }

    @Test
    public void searchesWithResultsAreKeptAndTypingShowsUpToFiveMatching() {
        MainActivity main = home();
        // "zzzzqqq" finds nothing, so it is never kept; the later "zz" query proves that.
        for (String text : new String[]{"paracetamol", "amoxicilina", "vitamina", "alcohol", "crema", "shampoo", "zzzzqqq"})
            search(main, text);

        HistorySeachActivity search = openSearch(main);
        // All six kept searches contain "a"; newest first with a limit of five, the oldest,
        // "paracetamol", drops off.
        assertEquals(List.of("shampoo", "crema", "alcohol", "vitamina", "amoxicilina"), typed(search, "a"));
        // Matching ignores case: "MO" finds "amoxicilina" and "paracetamol".
        assertEquals(List.of("amoxicilina", "paracetamol"), typed(search, "MO"));
        assertEquals(List.of(), typed(search, "zz"));

        // Tapping a past search searches it again.
        typed(search, "amox");
        tap(search.findViewById(R.id.rv_items), "amoxicilina");
        // Picking a suggestion finishes the screen, and its result must be delivered to main
        // before the results appear.
        assertTrue(search.isFinishing());
        deliverResult(main, search);
        await("the results", () -> texts(top(main).getView()).contains("Amoxicilina 500 mg x 12 cápsulas"));
    }

    @Test
    public void aPastSearchCanBeDeletedAndAllCleared() {
        MainActivity main = home();
        for (String text : new String[]{"paracetamol", "vitamina", "crema"})
            search(main, text);

        HistorySeachActivity search = openSearch(main);
        assertEquals(List.of("crema", "vitamina", "paracetamol"), typed(search, "a"));
        RecyclerView list = search.findViewById(R.id.rv_items);
        // Child 1 is "vitamina" in the order crema, vitamina, paracetamol.
        View vitamina = list.getChildAt(1);
        vitamina.findViewById(R.id.btn_delete).performClick();
        assertEquals(List.of("crema", "paracetamol"), rows(search));
        typed(search, "");
        // Clearing the text and typing again rebuilds the list, showing that the delete lasted.
        assertEquals(List.of("crema", "paracetamol"), typed(search, "a"));

        click(search, R.id.btn_borrar_todo);
        assertEquals(List.of(), rows(search));
        assertEquals(List.of(), typed(search, "cre"));
    }
}

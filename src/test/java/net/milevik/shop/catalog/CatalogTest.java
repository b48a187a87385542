package net.milevik.shop.catalog;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.catalog.ui.fragments.ItemListFragment;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.PickLocationActivity;

/** Reaches Home as a guest with a city (launcher → login → guest → city) and reads the current tab's screens. */
public abstract class CatalogTest extends ShopTest {

    protected static MainActivity home() {
        return home(null);
    }

    /** As home(), picking the given city instead of the one suggested. */
    protected static MainActivity home(String city) {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        LoginActivity login = signInChoice(main);
        CheckLocationActivity check = asGuest(login);
        // With no city given, the suggested one is kept.
        if (city == null) {
            click(check, R.id.btn_confirm);
        } else {
            click(check, R.id.btn_pick_location);
            PickLocationActivity pick = next(check);
            settle("the cities", () -> texts(pick.findViewById(R.id.rv_location)).contains(city));
            tap(pick.findViewById(R.id.rv_location), city);
            // The picked city goes back to the check screen, which then reports to the sign-in
            // choice as a confirmation would.
            deliverResult(check, pick);
        }
        deliverResult(login, check);
        deliverResult(main, login);
        settle("Home with the backend's sections", () -> shownTexts(main).contains("Lo más vendido"));
        return main;
    }

    /** Taps the search bar of the screen on top: the search screen opens. */
    protected static HistorySeachActivity openSearch(MainActivity main) {
        top(main).getView().findViewById(R.id.btn_search).performClick();
        // Runs what the click posted, so next finds the activity it started.
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    /** Types the text in the search screen and presses the keyboard's search key. */
    protected static void type(HistorySeachActivity search, String text) {
        EditText field = search.findViewById(R.id.txt_search);
        field.setText(text);
        // The search key submits the text, as the keyboard does. setText alone searches nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches the text from the screen on top and waits for the results screen. */
    protected static View search(MainActivity main, String text) {
        HistorySeachActivity search = openSearch(main);
        type(search, text);
        // Submitting finishes the search screen with the text as its result.
        assertTrue(search.isFinishing());
        deliverResult(main, search);
        // The results fragment appears before its answer arrives. The refresh spinner stopping
        // means the results are in.
        await("the results for " + text, () -> top(main) instanceof ItemListFragment
                && !((SwipeRefreshLayout) top(main).getView().findViewById(R.id.swp_refresh)).isRefreshing());
        return top(main).getView();
    }

    /** The fragments of the current tab, stacked in its frame_fragment, and the sections inside them. */
    private static List<Fragment> tab(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // From the nav host to the current tab's primary navigation fragment, then to its
        // children: the stacked screens and their sections.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments();
    }

    /** The screen on top of the current tab's stack. */
    protected static Fragment top(MainActivity main) {
        Fragment last = null;
        for (Fragment f : tab(main))
            if (f.getView() != null && f.getView().getParent() instanceof View && ((View) f.getView().getParent()).getId() == R.id.frame_fragment)
                last = f;
        return last;
    }

    /** The fragment of the given type in the current tab. */
    protected static <F extends Fragment> F shown(MainActivity main, Class<F> type) {
        for (Fragment f : tab(main))
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** As settle, with the main thread's clock running (delayed work and animations happen). */
    protected static void await(String what, BooleanSupplier condition) {
        // A 15 s wall-time limit, with the looper clock moving 50 ms each round.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            pass(50);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Still waiting for " + what);
    }

    /** Lets the given time pass on the main thread's clock. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts appear in this order (each after the one before). */
    protected static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String e : expected) {
            // Each text is searched only after the previous match, so a repeated text such as
            // "Abierto" matches successive occurrences. For [A, x, A] expecting A then A: the
            // first is at 0 (from = 1), the second at index 1 of the rest (from = 3).
            int i = texts.subList(from, texts.size()).indexOf(e);
            assertTrue(e + " after position " + from + " in " + texts, i >= 0);
            from += i + 1;
        }
    }

    /** The visible texts under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : labels(view, new ArrayList<>())) out.add(t.getText().toString());
        return out;
    }

    private static List<TextView> labels(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) labels(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Taps the shown text: the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View v = null;
        for (TextView t : labels(root, new ArrayList<>()))
            if (v == null && t.getText().toString().equals(text)) v = t;
        assertTrue("No text " + text, v != null);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertTrue("Nothing clickable holds " + text, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

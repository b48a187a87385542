package net.milevik.shop.catalog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.PickLocationActivity;

import org.robolectric.Robolectric;

/** Reaches Home as a guest with a city (launcher → login → guest → city), and reads the tab's screens. */
public abstract class CatalogTest extends ShopTest {

    protected static MainActivity home() {
        return home(null);
    }

    /** As home(), picking the given city instead of the one suggested. */
    protected static MainActivity home(String city) {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        MainActivity main = next(wellcome);
        idle(500);
        LoginActivity login = next(main);
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_without_login) != null);
        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        if (city == null) {
            click(check, R.id.btn_confirm);
        } else {
            click(check, R.id.btn_pick_location);
            PickLocationActivity pick = next(check);
            settle("the cities", () -> texts(pick.findViewById(R.id.rv_location)).contains(city));
            tap(pick.findViewById(R.id.rv_location), city);
            deliverResult(check, pick);
        }
        deliverResult(login, check);
        deliverResult(main, login);
        settle("Home with the backend's sections", () -> shownTexts(main).contains("Lo más vendido"));
        return main;
    }

    /** Taps the search bar of the screen on top: the search screen opens. */
    protected static net.milevik.shop.main.ui.HistorySeachActivity openSearch(MainActivity main) {
        top(main).getView().findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    /** Types the text in the search screen and presses the keyboard's search key. */
    protected static void type(net.milevik.shop.main.ui.HistorySeachActivity search, String text) {
        android.widget.EditText field = search.findViewById(R.id.txt_search);
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches the text from the screen on top and waits for the results screen. */
    protected static View search(MainActivity main, String text) {
        net.milevik.shop.main.ui.HistorySeachActivity search = openSearch(main);
        type(search, text);
        assertTrue(search.isFinishing());
        deliverResult(main, search);
        await("the results for " + text, () -> top(main) instanceof net.milevik.shop.catalog.ui.fragments.ItemListFragment
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) top(main).getView().findViewById(R.id.swp_refresh)).isRefreshing());
        return top(main).getView();
    }

    /** The screen on top of the current tab's stack. */
    protected static Fragment top(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentManager fm = tab.getChildFragmentManager();
        List<Fragment> list = fm.getFragments();
        Fragment last = null;
        for (Fragment f : list) if (f.getView() != null && f.getView().getParent() != null && ((View) f.getView().getParent()).getId() == R.id.frame_fragment) last = f;
        return last;
    }

    /** The fragment of the given type in the current tab's stack. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F shown(MainActivity main, Class<F> type) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        for (Fragment f : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return (F) f;
        return null;
    }

    /** A finger pulling the view down from its top. */
    protected static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 5 + i * 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 605, 0));
        pass(1000);
        // A device tells the spinner its animation ended while drawing it; the host runs view
        // animations without drawing, so that call is made here.
        ViewGroup layout = (ViewGroup) view;
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    java.lang.reflect.Method end = layout.getChildAt(i).getClass().getMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(layout.getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As settle, with the main thread's clock running (delayed work and animations happen). */
    protected static void await(String what, java.util.function.BooleanSupplier condition) {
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
        org.junit.Assert.fail("Still waiting for " + what);
    }

    /** Lets the given time pass on the main thread's clock (animations, delayed work). */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The texts appear in this order (each after the one before). */
    protected static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String e : expected) {
            int i = texts.subList(from, texts.size()).indexOf(e);
            assertTrue(e + " after position " + from + " in " + texts, i >= 0);
            from += i + 1;
        }
    }

    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Taps the shown text: the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        TextView found = find(root, text);
        assertTrue("No text " + text, found != null);
        View v = found;
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertTrue("Nothing clickable holds " + text, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}

package net.milevik.shop.main;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.robolectric.shadows.ShadowDialog;

/** The ways these jobs' users reach the app: the launcher (or an intent the OS hands it), as guest or logged in. */
abstract class JobTest extends ShopTest {

    /** First run: the sign-in choice, email login with the seeded account, Home at its default address. */
    static MainActivity startLoggedIn() {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        LoginActivity login = signInChoice(main);
        LoginEmailActivity email = logIn(login);
        deliverResult(login, email);
        deliverResult(main, login);
        // Home counts as ready only with both the catalog section and an address line naming SCZ,
        // the city of the seeded account's address.
        await("Home in the city of the account's address", () -> shownTexts(main).contains("Lo más vendido")
                && shownTexts(main).stream().anyMatch(t -> t.startsWith("Enviar a") && t.contains("SCZ")));
        return main;
    }

    /** The user taps the Menu tab, then the entry with the given title. */
    static void openMenuEntry(MainActivity main, String title) {
        click(main, R.id.navigation_menu);
        settle("the menu entry " + title, () -> {
            // When the title is not yet shown, each poll scrolls every visible list 200 px, so
            // entries below the fold come into view.
            if (shownTexts(main).contains(title)) {
                return true;
            }
            scrollLists(main.getWindow().getDecorView());
            return false;
        });
        clickText(main, title);
    }

    /** Taps the shown text. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("No text \"" + text + "\" shown in " + activity.getClass().getSimpleName() + ": " + shownTexts(activity));
        }
        // The tap lands on the row or button around the text, the nearest view that handles it.
        View target = view;
        // The tap lands on the nearest ancestor with a click listener, the row or button around
        // the text.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // performClick returns false when no listener ran, so a text that does nothing fails here.
        assertTrue("\"" + text + "\" does nothing", target.performClick());
        idle(100);
    }

    /** The user scrolls the lists on the screen down a little. */
    private static void scrollLists(View view) {
        // Only lists shown with their whole ancestor chain are scrolled; a list's own children are
        // not searched for nested lists.
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 200);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE prunes its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the dialog shown last shows. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        // Only the latest dialog is read; once it is dismissed the list is empty, even if an older
        // dialog still shows.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Time passes on the device (the main looper's clock moves on): delayed steps of the screens run. */
    static void pass(long millis) {
        // idleFor moves the looper's clock, so tasks posted with a delay of up to millis run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle(50);
    }

    /** Like settle, while time passes on the device, for screens that wait a moment before they go on. */
    static void await(String what, BooleanSupplier condition) {
        settle(what, () -> {
            // Each poll first moves the clock 100 ms, so screens that post with a delay can get
            // on.
            pass(100);
            return condition.getAsBoolean();
        });
    }

    /** Whether a fragment of the given class is on screen, at any depth of the activity's fragments. */
    static boolean showing(FragmentActivity activity, Class<? extends Fragment> type) {
        return showing(activity.getSupportFragmentManager(), type);
    }

    private static boolean showing(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            // isVisible needs the fragment added, not hidden, and its view attached and visible.
            // Child managers are searched so nested fragments count.
            if ((type.isInstance(fragment) && fragment.isVisible()) || showing(fragment.getChildFragmentManager(), type)) {
                return true;
            }
        }
        return false;
    }

    /** The screen the given one starts, once it has started it (after the backend answered). */
    static <A extends Activity> A nextWhenStarted(Activity from) {
        // peek does not consume the intent, so next(from) can still take it.
        await("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Waits until the given screen has started one of the given class. */
    static void awaitStarted(Activity from, Class<? extends Activity> type) {
        await(type.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // Only the head of the started queue is looked at; if another screen was started
            // first, this waits until settle gives up.
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
    }

    /** The intent the activity handed to the OS last (another app's screen, which the host lacks). */
    static Intent nextIntent(Activity activity) {
        // Consumes the intent, so successive calls return the started intents in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail(activity.getClass().getSimpleName() + " started nothing");
        }
        return intent;
    }
}

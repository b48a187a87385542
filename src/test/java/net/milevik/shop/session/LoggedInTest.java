package net.milevik.shop.session;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.robolectric.shadows.ShadowDialog;

/** The seeded customer logs in through the real sign-in screens, from the launcher on. */
public abstract class LoggedInTest extends ShopTest {
    protected static final String EMAIL = "cliente@milevik.net";

    /** Launcher → sign-in choice → email login; answers the main screen, logged in. */
    protected static MainActivity logIn() {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        LoginActivity login = signInChoice(main);
        LoginEmailActivity email = logIn(login);
        // Results go back innermost first: the email login's to the sign-in choice, then the
        // choice's to Main. Main is returned only after both.
        deliverResult(login, email);
        deliverResult(main, login);
        return main;
    }

    /** Logs in and skips ("Omitir") the loyalty-link screen the app opens once after login. */
    protected static MainActivity logInSkippingLoyalty() {
        MainActivity main = logIn();
        // Wait until Main has started the loyalty-link screen, since next(main) reads that started
        // activity.
        settle("the loyalty-link screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        AgregarDocumentoIdentidadActivity document = next(main);
        click(document, R.id.lbl_omitir);
        // Home counts as shown once its "Lo más vendido" text appears.
        settle("Home", () -> shownTexts(main).contains("Lo más vendido"));
        return main;
    }

    /** The shown fragment with the given tag, wherever it is nested. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, String tag) {
        Fragment hit = find(activity.getSupportFragmentManager(), tag);
        // fail throws, so the cast below never returns null.
        if (hit == null) fail("No fragment " + tag + " shown");
        return (F) hit;
    }

    /**
     * Depth-first over each manager and its children. A later or nested match replaces an earlier
     * one, so the last, innermost visible fragment with the tag wins. Fragments that aren't
     * visible are passed over but still searched inside.
     */
    private static Fragment find(FragmentManager manager, String tag) {
        Fragment hit = null;
        for (Fragment f : manager.getFragments()) {
            if (tag.equals(f.getTag()) && f.isVisible()) hit = f;
            Fragment inner = find(f.getChildFragmentManager(), tag);
            if (inner != null) hit = inner;
        }
        return hit;
    }

    /** Scrolls the list, a row at a time, until the text shows; false if no row shows it. */
    protected static boolean scrollTo(RecyclerView list, String text) {
        // The item count is read anew on each pass, and an empty list gives false at once. Each
        // row gets 50 ms to be laid out before its texts are read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            if (textsIn(list).contains(text)) return true;
        }
        return false;
    }

    /** Whether the dialog shown last shows the text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog yet, or a last one already dismissed, counts as not showing the text.
        return dialog != null && dialog.isShowing() && textsIn(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        // An INVISIBLE or GONE view hides its whole subtree, whatever its children's own
        // visibility.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** Lets the given time pass on the app's clock (its delayed work runs), then settles. */
    protected static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        idle(300);
    }

    /** Waits, a second of the app's clock at a time, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        settle(what, () -> {
            // Each attempt moves the clock one second, so work posted N seconds ahead runs by
            // about the Nth attempt.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    protected static void type(Activity activity, int id, String text) {
        quiet();
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the shown text's nearest clickable view (a list row, a button). */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    protected static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        // fail throws when nothing shows the text. The climb below ends at the window's top view,
        // whose parent is not a View, even if nothing is clickable.
        if (view == null) fail("No \"" + text + "\" shown in " + textsIn(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly, with no trimming or substring match. The first match
        // in layout order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }
}

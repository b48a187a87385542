package net.milevik.shop.session;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The way into the session screens from the launcher, and what a user does and reads there. */
abstract class SessionTest extends ShopTest {
    protected MainActivity main;
    private ActivityController<MainActivity> mainController;

    /** Launcher → MainActivity; with no session and no city it opens the sign-in choice. */
    protected LoginActivity startToLogin() {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        // Main is built from the intent WellcomeActivity started, so it starts the way the
        // launcher path starts it.
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(wellcome).getNextStartedActivity()).setup();
        main = mainController.get();
        // Gives Main time to open the sign-in choice before that screen is read.
        idle(500);
        return openedOverMain();
    }

    /** Main opened the sign-in choice over itself (and stops while covered, as on a device). */
    private LoginActivity openedOverMain() {
        mainController.pause().stop();
        LoginActivity login = next(main);
        // The choice counts as shown once its layout has the login button.
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_log_in) != null);
        return login;
    }

    /** The screen over Main finished: Main restarts, gets its result and resumes. */
    protected void backToMain(Activity finished) {
        // Restart, then result, then resume: Android hands back a result before onResume, so Main
        // sees it before resuming.
        mainController.restart();
        deliverResult(main, finished);
        mainController.resume();
    }

    protected static LoginEmailActivity toEmailLogin(LoginActivity login) {
        click(login, R.id.btn_log_in);
        LoginEmailActivity email = next(login);
        settle("the login form", () -> email.findViewById(R.id.btn_login) != null);
        return email;
    }

    /** Logs in through the real login form ("Recordarme" checked) and hands the results back to Main. */
    protected void logIn(String user, String password) {
        LoginActivity login = startToLogin();
        LoginEmailActivity email = toEmailLogin(login);
        type(email, R.id.txt_email, user);
        type(email, R.id.txt_password, password);
        click(email, R.id.ckb_remember);
        click(email, R.id.btn_login);
        settle("the login to finish", email::isFinishing);
        deliverResult(login, email);
        backToMain(login);
    }

    /** Menu → "Cerrar sesión" → confirm: Main starts anew and, with no session, opens the sign-in choice. */
    protected LoginActivity logOut() {
        openMenu();
        clickText(main, "Cerrar sesión");
        assertTrue(dialogText().contains("¿Deseas cerrar tu sesión?"));
        acceptDialog();
        // Logging out leaves the old Main to be destroyed. The new one is built from the intent
        // the old one started.
        mainController.pause().stop().destroy();
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        main = mainController.get();
        return openedOverMain();
    }

    protected void openMenu() {
        quiet();
        click(main, R.id.navigation_menu);
        waitFor("the menu", () -> {
            // Every list is scrolled back to the top on each attempt, so "Mi cuenta" shows even if
            // the menu was left scrolled down.
            views(main.getWindow().getDecorView(), RecyclerView.class).forEach(list -> list.scrollToPosition(0));
            return shownTexts(main).contains("Mi cuenta");
        });
    }

    /** Like settle, but the main looper's clock moves on too, so delayed posts (e.g. Main's goToHome) run. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        settle(what, () -> {
            // Fifty milliseconds per attempt, a finer step than LoggedInTest's one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Clicks the row or button showing the text, scrolling the lists down to it. */
    protected static void clickText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // If the text isn't shown yet, the visible lists, collected once in layout order, are each
        // scrolled down by half their height. Rows overlap between steps, and scrolling stops when
        // the text shows or the list can't go further.
        View view = shown(root, text);
        for (RecyclerView list : views(root, RecyclerView.class))
            while (view == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                view = shown(root, text);
            }
        if (view == null) throw new AssertionError("Nothing shows " + text + " in " + shownTexts(activity));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(View root, String text) {
        // The first TextView in layout order whose whole text equals the given one.
        return views(root, TextView.class).stream().filter(v -> text.contentEquals(v.getText())).findFirst().orElse(null);
    }

    /** The visible views of the type under root, in layout order. */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    protected static void type(Activity activity, int id, String text) {
        quiet();
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    /** Texts of the alert shown last: title, messages (also those of its list) and buttons. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            List<View> views = views(dialog.getWindow().getDecorView(), View.class);
            // A ListView lays out only the rows that fit, so each row is built afresh from the
            // adapter and every item's text is read.
            for (ListView list : views(dialog.getWindow().getDecorView(), ListView.class))
                for (int i = 0; i < list.getAdapter().getCount(); i++) views.addAll(views(list.getAdapter().getView(i, null, list), View.class));
            // Each text ends with a newline, so callers check with contains. No dialog, or a
            // dismissed one, gives an empty string.
            views.stream().filter(v -> v instanceof TextView).forEach(v -> text.append(((TextView) v).getText()).append('\n'));
        }
        return text.toString();
    }

    protected static void acceptDialog() {
        // Clicks the alert's btn_aceptar, then runs what the click posted at the current clock
        // time.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_aceptar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static IRepoSession session() {
        return ((GlobalApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().repoSession();
    }
}

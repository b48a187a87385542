package net.milevik.shop.customer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.milevik.lib.presentation.fragment.DialogoConfirmacionBase;
import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.session.ui.LoginActivity;

import org.robolectric.Robolectric;

/** What the city and address jobs share: the program's start and reading/clicking what shows. */
abstract class CustomerJobs extends ShopTest {
    protected MainActivity main;

    /** Launcher → MainActivity → the sign-in choice it opens on a first run. */
    protected LoginActivity launch() {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        main = next(wellcome);
        idle(500);
        LoginActivity login = next(main);
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_without_login) != null);
        return login;
    }

    /** Lets the given time pass on the main thread's clock, so what the app posted with a delay runs. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Clicks the row (or button) showing exactly this text, as a finger on it would. */
    protected static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) fail("No \"" + text + "\" shown in " + activity.getClass().getSimpleName() + ": " + shownTexts(activity));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The app's alert shown under the given tag (null when none is shown). */
    protected static DialogoConfirmacionBase<?> dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogoConfirmacionBase<?> dialog = (DialogoConfirmacionBase<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.isAdded() ? dialog : null;
    }
}

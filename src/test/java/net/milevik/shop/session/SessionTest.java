package net.milevik.shop.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.ShopTest;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.plataform.GlobalApplication;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.controllers.SocialLoginController;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The way into the session screens: from the launcher, as a first run reaches them. */
abstract class SessionTest extends ShopTest {
    protected MainActivity main;
    private ActivityController<MainActivity> mainController;

    /** Launcher → MainActivity; with no session and no city it opens the sign-in choice. */
    protected LoginActivity startToLogin() {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(wellcome).getNextStartedActivity()).setup();
        main = mainController.get();
        settle("the remote strings", SocialLoginController::GoogleEnabled);
        return openedOverMain();
    }

    /** Main opened the sign-in choice over itself (it stops while covered, as on a device). */
    protected LoginActivity openedOverMain() {
        mainController.pause().stop();
        LoginActivity login = next(main);
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_log_in) != null);
        return login;
    }

    /** The screen over Main finished: Main restarts, gets its result and resumes. */
    protected void backToMain(Activity finished) {
        mainController.restart();
        deliverResult(main, finished);
        mainController.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sign-in choice's email button opens the email login. */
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

    /** Like settle, but the main looper's clock moves on too, so delayed posts (e.g. Main's goToHome) run. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        settle(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** Texts of the dialog shown last (title, message, buttons). */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), text);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }

    protected static IRepoSession session() {
        return ((GlobalApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().repoSession();
    }
}

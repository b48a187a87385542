package net.milevik.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.stubs.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Base of the app's tests: the backend replacement answers at the app's url_base for each test
 * class, with its data fresh from the seed; the app runs from its own Application and activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public abstract class ShopTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // One backend per test class, on the fixed port the app's url_base points at. It is
        // started before any activity makes a call.
        backend = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        // The port is freed so the next class can start its backend on it.
        backend.stop();
    }

    /** Runs the main looper, letting the background calls answer, until the condition holds. */
    protected static void settle(String what, BooleanSupplier condition) {
        settle(what, Duration.ZERO, condition);
    }

    /**
     * As settle, the main looper's clock also moving on by the tick each round: for what a screen
     * posts with a delay (the QR screen's payment check, Home's refresh of its order cards).
     */
    protected static void settle(String what, Duration tick, BooleanSupplier condition) {
        // The 30 s limit is wall time, not looper time, because the app's calls run on real
        // threads.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // A zero tick only runs what is already due. A longer tick moves the clock, so delayed
            // posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(tick);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the background threads time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("Still waiting for " + what);
    }

    /** Waits until no call of the app is on its way and the main looper has run their answers. */
    protected static void quiet() {
        okhttp3.Dispatcher dispatcher;
        try {
            // The client comes from ApiClient's static httpClient field by reflection, so renaming
            // that field breaks every click.
            java.lang.reflect.Field client = net.milevik.lib.rest.ApiClient.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            dispatcher = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Queued calls count too, because a call can be waiting for a free slot before it runs.
        settle("the app's calls to answer", () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets pending work run for a short while (no condition to wait for). */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last idle runs whatever arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished activity's result back to the one that started it. */
    protected static void deliverResult(Activity caller, Activity finished) {
        // The finished activity's starting intent, result code and result data are passed on, as
        // the OS passes them to onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown (visible TextViews) under the activity's window, in layout order. */
    protected static java.util.List<String> shownTexts(Activity activity) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(android.view.View view, java.util.List<String> texts) {
        // An invisible or gone view is skipped with all its children, so hidden texts never count.
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the view with the given id, once the app's calls have answered, and runs what the click posted. */
    protected static void click(Activity activity, int id) {
        // Waiting for the calls first means the click acts on a screen already filled with their
        // answers.
        quiet();
        android.view.View view = activity.findViewById(id);
        if (view == null) {
            // The resource entry name makes the failure readable instead of a bare id.
            fail("No view " + activity.getResources().getResourceEntryName(id) + " in " + activity.getClass().getSimpleName());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one started last, as the OS would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from) {
        // getNextStartedActivity takes the intent off the list, so a second next on the same
        // activity needs a second start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // The intent must be explicit: its component names the class to build.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(type, intent);
            // setup takes the activity through create, start and resume, as a launch does.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher (or a link, notification or shortcut) starts WellcomeActivity, which hands on to MainActivity. */
    protected static MainActivity launch(Intent intent) {
        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class, intent).setup().get();
        return next(wellcome);
    }

    /** On a first run (no session, no city) MainActivity opens the sign-in choice over itself. */
    protected static LoginActivity signInChoice(MainActivity main) {
        // Lets MainActivity's start-up work run before reading the activity it started.
        idle(500);
        LoginActivity login = next(main);
        settle("the sign-in choice", () -> login.findViewById(R.id.btn_log_in) != null && login.findViewById(R.id.btn_without_login) != null);
        return login;
    }

    /** On the sign-in choice: "Iniciar sesión" with e-mail, the seeded customer's e-mail and password. */
    protected static LoginEmailActivity logIn(LoginActivity login) {
        click(login, R.id.btn_log_in);
        LoginEmailActivity email = next(login);
        settle("the login form", () -> email.findViewById(R.id.txt_email) != null);
        ((TextView) email.findViewById(R.id.txt_email)).setText("cliente@milevik.net");
        ((TextView) email.findViewById(R.id.txt_password)).setText("Clave123");
        click(email, R.id.btn_login);
        // The login form finishes itself when the login succeeds.
        settle("the login", email::isFinishing);
        return email;
    }

    /** On the sign-in choice: on as a guest, to the city the app offers. */
    protected static CheckLocationActivity asGuest(LoginActivity login) {
        click(login, R.id.btn_without_login);
        CheckLocationActivity check = next(login);
        // The message is filled once the backend has offered a city.
        settle("a city to confirm", () -> ((TextView) check.findViewById(R.id.tlt_message)).getText().length() > 0);
        return check;
    }

    /** Launcher → sign-in choice → guest → the offered city confirmed → Home. */
    protected static MainActivity guestHome() {
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        LoginActivity login = signInChoice(main);
        CheckLocationActivity check = asGuest(login);
        click(check, R.id.btn_confirm);
        // Results go back down the stack: the city check reports to the sign-in choice, then the
        // sign-in choice reports to Home.
        deliverResult(login, check);
        deliverResult(main, login);
        // "Lo más vendido" is one of the backend's sections, so seeing it means Home has loaded
        // its data.
        settle("Home", () -> shownTexts(main).contains("Lo más vendido"));
        return main;
    }
}

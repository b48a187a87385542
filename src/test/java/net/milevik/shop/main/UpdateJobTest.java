/*
 * Checks the flexible in-app update against FakeAppUpdateManager, which stands in for Play. The
 * backend settings require an update, Main asks Play once the settings are loaded, and the fake's
 * flags show which flow opened. The tests then drive the download through the fake and expect
 * Main's snackbar to offer the install, even across a stop and restart. With no update on Play,
 * Home is left as it is.
 */
package net.milevik.shop.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.plataform.GlobalApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings make a flexible update mandatory; Play's answer drives the app's flow. */
public class UpdateJobTest extends JobTest {

    @BeforeClass
    public static void flexibleUpdatesAreMandatory() {
        // false asks for a flexible update, unlike UpdateImmediateJobTest, which passes true.
        backend.requireAndroidUpdate(false);
    }

    @Test
    public void aFlexibleUpdateDownloadsAndTheSnackbarInstallsIt() {
        FakeAppUpdateManager play = PlayUpdateStandIn.play();
        // 571 is the version code the fake reports as available; without this call the fake has no
        // update, as in the last test.
        play.setUpdateAvailable(571);
        MainActivity main = startWithSettings();
        assertTrue(play.isConfirmationDialogVisible());
        assertFalse(play.isImmediateFlowVisible());

        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        await("the snackbar", () -> shownTexts(main).contains("Hay una nueva versión lista para instalar."));
        // Tapping the snackbar's action asks Play to complete the update, which the fake shows as
        // its install splash screen.
        clickText(main, "Instalar");
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void aDownloadEndingAfterMainWasCoveredStillOffersTheInstall() {
        FakeAppUpdateManager play = PlayUpdateStandIn.play();
        play.setUpdateAvailable(571);
        settle("the shop's settings", () -> ((GlobalApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().repoSession().getGeneral() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(Robolectric.buildActivity(WellcomeActivity.class).setup().get()).getNextStartedActivity()).setup();
        await("Play's offer", play::isConfirmationDialogVisible);
        play.userAcceptsUpdate();
        play.downloadStarts();
        // On a first run the sign-in choice covers Main, which stops, and then closes.
        main.pause().stop().restart().resume();
        play.downloadCompletes();
        await("the snackbar", () -> shownTexts(main.get()).contains("Hay una nueva versión lista para instalar."));
    }

    @Test
    public void withoutAnUpdateOnPlayNothingIsShown() {
        MainActivity main = startWithSettings();
        // A second of looper time gives Main the chance to ask Play before the test checks that
        // neither flow opened.
        pass(1000);
        assertFalse(PlayUpdateStandIn.play().isConfirmationDialogVisible());
        assertFalse(PlayUpdateStandIn.play().isImmediateFlowVisible());
        assertTrue(shownTexts(main).contains("Lo más vendido"));
    }

    /** The app has its settings from its start-up call when its main screen opens, which then asks Play. */
    static MainActivity startWithSettings() {
        // Shared with UpdateImmediateJobTest. Waiting for the settings first means Main opens with
        // them in place and asks Play, so the fake's flags reflect that check.
        settle("the shop's settings", () -> ((GlobalApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().repoSession().getGeneral() != null);
        return guestHome();
    }
}

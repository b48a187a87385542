package net.milevik.shop.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import net.milevik.shop.main.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 3: the settings make a flexible update mandatory; Play's answer drives the app's flow. */
@Config(shadows = PlayUpdateStandIn.class)
public class UpdateJobTest extends JobTest {

    @BeforeClass
    public static void flexibleUpdatesAreMandatory() {
        backend.requireAndroidUpdate(false);
    }

    @Test
    public void aFlexibleUpdateDownloadsAndTheSnackbarInstallsIt() {
        startAsGuest();
        FakeAppUpdateManager play = PlayUpdateStandIn.play();
        play.setUpdateAvailable(571);

        // The next start asks Play, which offers the update: the app starts the flexible flow.
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        await("Play's update dialog", play::isConfirmationDialogVisible);
        assertFalse(play.isImmediateFlowVisible());
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        await("the snackbar", () -> shownTexts(main).contains("Hay una nueva versión lista para instalar."));

        clickText(main, "Instalar");
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void withoutAnUpdateOnPlayNothingIsShown() {
        startAsGuest();
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        pass(1000);
        assertFalse(PlayUpdateStandIn.play().isConfirmationDialogVisible());
        assertFalse(PlayUpdateStandIn.play().isImmediateFlowVisible());
        assertTrue(shownTexts(main).contains("Lo más vendido"));
    }
}

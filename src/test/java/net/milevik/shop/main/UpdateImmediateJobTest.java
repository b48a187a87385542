package net.milevik.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import net.milevik.shop.main.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The settings make an immediate update mandatory; cancelling it is told, a failed one asks Play again. */
public class UpdateImmediateJobTest extends JobTest {
    /** The request code the app gives Play's immediate flow; Play's screen answers with it. */
    private static final int IMMEDIATE_REQUEST = 124;

    @BeforeClass
    public static void immediateUpdatesAreMandatory() {
        backend.requireAndroidUpdate(true);
    }

    @Test
    public void theImmediateFlowRunsAndACancelIsToldAndAFailureAsksAgain() {
        FakeAppUpdateManager play = PlayUpdateStandIn.play();
        play.setUpdateAvailable(571);
        MainActivity main = UpdateJobTest.startWithSettings();
        assertTrue(play.isImmediateFlowVisible());
        assertFalse(play.isConfirmationDialogVisible());

        // The user backs out of Play's screen: it answers RESULT_CANCELED.
        play.userRejectsUpdate();
        main.onActivityResult(IMMEDIATE_REQUEST, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());

        // Play's screen fails: the app asks Play again and starts the flow anew.
        main.onActivityResult(IMMEDIATE_REQUEST, 1, null);
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
        await("Play's immediate update again", play::isImmediateFlowVisible);
        assertTrue(shownTexts(main).contains("Lo más vendido"));
    }
}

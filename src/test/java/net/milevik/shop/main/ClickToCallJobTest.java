/*
 * Checks click-to-call once a remote string switches it on: the floating button on Main opens a
 * popup whose two choices lead to a call page and a chat dialog. The call path first goes through
 * the microphone permission, then loads a page carrying the account's phone and closes on the exit
 * page. The chat path shows a WebView dialog that its JavaScript bridge can hide and the button
 * shows again. Every test first waits for ClickToCallController to report the feature enabled,
 * since the flag arrives with the remote strings after start-up.
 */
package net.milevik.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupMenu;

import java.time.Duration;

import net.milevik.shop.R;
import net.milevik.shop.main.controllers.ClickToCallController;
import net.milevik.shop.main.ui.CallInconcertActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.fragments.InconcertWebChatDialog;
import net.milevik.shop.main.utils.ButtonClickDialogJavaInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** With click-to-call switched on by the remote strings, the floating button offers a call page and a web chat. */
public class ClickToCallJobTest extends JobTest {

    /**
     * Runs once before any test, so the backend serves the switched-on string from the first
     * start-up call.
     */
    @BeforeClass
    public static void clickToCallIsSwitchedOn() {
        backend.editRemoteString("click_to_call", "enabled", "1");
    }

    @Test
    public void theCallPageLoadsWithTheAccountsPhoneOnceTheMicrophoneIsAllowed() {
        startLoggedIn();
        settle("the remote strings that switch click-to-call on", ClickToCallController::isEnabled);
        // Main is launched only after the flag is on, which is why its floating button is expected
        // to be shown.
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(main.findViewById(R.id.btn_click_to_call).isShown());

        choose(main, R.string.click_to_call_call_label);
        CallInconcertActivity call = next(main);
        // The app asks for the microphone first; the user allows it in its dialog and then in the system's.
        assertTrue(dialogTexts().toString(), dialogTexts().stream().anyMatch(t -> t.startsWith("Permite que")));
        // performClick returns true only when a click listener ran, so this also asserts that the
        // accept button is wired.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(net.milevik.lib.presentation.R.id.btn_aceptar).performClick());
        ShadowActivity.PermissionsRequest request = shadowOf(call).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests on its own: the grant is set on the
        // shadow application and the result is handed to the activity directly, as the system
        // would after the user allowed it.
        shadowOf(call.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(100);

        WebView page = call.findViewById(R.id.webview);
        // The page loads only after the grant, and its query carries the account's phone number.
        assertEquals("http://127.0.0.1:8089/clicktocall?phone=70012345", shadowOf(page).getLastLoadedUrl());
        // The call ends on its exit page, which closes the screen.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://127.0.0.1:8089/clicktocall/fin");
        assertTrue(call.isFinishing());
    }

    @Test
    public void theChatOpensInADialogThatThePageHidesAndTheButtonShowsAgain() throws InterruptedException {
        guestHome();
        settle("the remote strings that switch click-to-call on", ClickToCallController::isEnabled);
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));

        choose(main, R.string.click_to_call_message_label);
        InconcertWebChatDialog chat = (InconcertWebChatDialog) main.getSupportFragmentManager().findFragmentByTag("inconcertWebChatDialog");
        assertTrue(chat.getDialog().isShowing());
        WebView page = chat.getDialog().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("click_to_chat"));

        // The chat page's close button calls the app's bridge on the WebView's own thread: the
        // dialog hides, the chat stays.
        Throwable[] failed = new Throwable[1];
        // The bridge method runs on a separate thread, like the WebView's JavaScript thread. An
        // exception there would not fail the test, so the handler keeps it in failed[0] for the
        // assertion after join.
        Thread javaBridge = new Thread(((ButtonClickDialogJavaInterface) shadowOf(page).getJavascriptInterface("Android"))::onButtonClick);
        javaBridge.setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        javaBridge.start();
        javaBridge.join();
        // Idling lets whatever the bridge posted to the main looper run before the dialog's state
        // is checked.
        idle(100);
        assertNull(failed[0]);
        assertFalse(chat.getDialog().isShowing());
        choose(main, R.string.click_to_call_message_label);
        // Choosing the chat again reuses the same fragment and shows its dialog once more, instead
        // of creating a new one.
        assertSame(chat, main.getSupportFragmentManager().findFragmentByTag("inconcertWebChatDialog"));
        assertTrue(chat.getDialog().isShowing());
    }

    @Test
    public void theChatClosedAtOnceLeavesNothingToFailLater() {
        guestHome();
        settle("the remote strings that switch click-to-call on", ClickToCallController::isEnabled);
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN));

        choose(main, R.string.click_to_call_message_label);
        InconcertWebChatDialog chat = (InconcertWebChatDialog) main.getSupportFragmentManager().findFragmentByTag("inconcertWebChatDialog");
        // Closed before its permission check is due: the check, 200 ms on, finds the dialog gone.
        chat.getDialog().cancel();
        // Advancing the main looper by 300 ms runs the check that was due at 200 ms; by then the
        // cancelled dialog's fragment is no longer added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(chat.isAdded());
    }

    /** The user taps the floating button, then the popup's choice. */
    private static void choose(MainActivity main, int choice) {
        click(main, R.id.btn_click_to_call);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the item whose id is the chosen label, as a tap
        // would do. The pause lets the resulting screen or dialog open.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(choice));
        idle(300);
    }
}

/*
 * Lets a WebView JavaScript button hide the web chat dialog and mark the dialog as not shown.
 */
package net.milevik.shop.main.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import net.milevik.shop.main.ui.fragments.InconcertWebChatDialog;

public class ButtonClickDialogJavaInterface {

    private final InconcertWebChatDialog dialogFragment;

    public ButtonClickDialogJavaInterface(InconcertWebChatDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    /**
     * JavaScript calls arrive off the main thread; the dialog is hidden on the main thread.
     */
    @JavascriptInterface
    public void onButtonClick() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The check skips the work when the fragment has no dialog at that moment. The shown
            // flag is cleared before hiding so the fragment's state matches the screen.
            if (dialogFragment.getDialog() != null) {

                dialogFragment.setShown(false);
                dialogFragment.getDialog().hide();

            }
        });
    }

}

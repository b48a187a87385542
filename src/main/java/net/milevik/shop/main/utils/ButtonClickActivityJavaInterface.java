package net.milevik.shop.main.utils;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * Lets page JavaScript trigger the host activity's back action.
 */
public class ButtonClickActivityJavaInterface {

    private final FragmentActivity activity;

    public ButtonClickActivityJavaInterface(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * JavaScript calls arrive off the main thread; onBackPressed is posted to the main thread.
     */
    @JavascriptInterface
    public void onButtonClick() {
        activity.runOnUiThread(() -> activity.onBackPressed());
    }

}

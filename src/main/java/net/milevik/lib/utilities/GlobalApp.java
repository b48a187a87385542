/*
 * Base Application that stores itself as a static singleton in onCreate, keeps eight shared
 * typefaces in public static fields, and tracks whether the process is in the foreground. The
 * typeface fields are not assigned in this class. The per-view setters apply a typeface only when
 * both the view and the typeface are non-null, and the static getters may return null. The
 * lifecycle observer registered in onCreate flips two static flags when the process starts and
 * stops. Each subclass must implement closeSession.
 */
package net.milevik.lib.utilities;

import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public abstract class GlobalApp extends Application implements LifecycleObserver {
    private static GlobalApp miApp;
    public static Typeface regular;
    public static Typeface bold;
    public static Typeface italic;
    public static Typeface light;
    public static Typeface lightItalic;
    public static Typeface boldItalic;
    public static Typeface semibold;
    public static Typeface semiboldItalic;

    /**
     * Before any lifecycle event both flags are false; after one they always hold opposite values.
     */
    public static boolean wasInBackground;
    public static boolean goToBackground;
    @Override
    public void onCreate() {
        super.onCreate();
        miApp = this;
        // Registers this instance so that onMoveToForeground and onMoveToBackground receive the
        // process-wide ON_START and ON_STOP events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns true by default; a subclass can override it.
     */
    public boolean UxCamEnabled() {
        return true;
    }

    public abstract void closeSession();

    /**
     * A null view or an unassigned typeface makes this call do nothing.
     */
    public void setRegularTypeFace(TextView editText) {
        if (editText != null && regular != null) {
            editText.setTypeface(regular);
        }
    }

    public void setItalicTypeFace(TextView editText) {
        if (editText != null && italic != null) {
            editText.setTypeface(italic);
        }
    }

    public void setLightTypeFace(TextView editText) {
        if (editText != null && light != null) {
            editText.setTypeface(light);
        }
    }

    public void setLightItalicTypeFace(TextView editText) {
        if (editText != null && lightItalic != null) {
            editText.setTypeface(lightItalic);
        }
    }

    public void setBoldTypeFace(TextView editText) {
        if (editText != null && bold != null) {
            editText.setTypeface(bold);
        }
    }

    public void setBoldItalicTypeFace(TextView editText) {
        if (editText != null && boldItalic != null) {
            editText.setTypeface(boldItalic);
        }
    }

    public void setSemiboldTypeFace(TextView editText) {
        if (editText != null && semibold != null) {
            editText.setTypeface(semibold);
        }
    }

    public void setSemiboldItalicTypeFace(TextView editText) {
        if (editText != null && semiboldItalic != null) {
            editText.setTypeface(semiboldItalic);
        }
    }

    /**
     * Returns null until onCreate has run. The cast is unchecked, so assigning the result to a
     * type the application is not an instance of throws ClassCastException at the caller.
     */
    public static <TGlobalApp extends GlobalApp> TGlobalApp getInstance(){
        return (TGlobalApp) miApp;
    }

    public static Typeface getBoldItalic() {
        return boldItalic;
    }

    public static Typeface getItalic() {
        return italic;
    }

    public static Typeface getLightItalic() {
        return lightItalic;
    }

    public static Typeface getSemiboldItalic() {
        return semiboldItalic;
    }

    public static Typeface getRegular() {
        return regular;
    }

    public static Typeface getLight() {
        return light;
    }

    public static Typeface getBold() {
        return bold;
    }

    public static Typeface getSemibold() {
        return semibold;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        goToBackground = false;
        wasInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        goToBackground = true;
        wasInBackground = false;
    }
}

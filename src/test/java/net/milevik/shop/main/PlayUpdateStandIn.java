package net.milevik.shop.main;

import android.app.Application;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play's app store, which the host lacks: the update manager the app creates is the library's own
 * FakeAppUpdateManager, which answers "no update available" until a test offers one. Each run of
 * the app (each test's Application) meets a Play of its own.
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayUpdateStandIn {
    private static Application app;
    private static FakeAppUpdateManager play;

    /** Play as the app sees it; a test offers an update with setUpdateAvailable. */
    static FakeAppUpdateManager play() {
        // A new Application means a new test, so a fresh fake replaces the old one and an update
        // offered in one test never shows up in the next.
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            play = new FakeAppUpdateManager(app);
        }
        return play;
    }

    /**
     * Every manager the app creates is this same instance, so what a test sets on play() is what
     * the app sees.
     */
    @Implementation
    protected static AppUpdateManager create(Context context) {
        return play();
    }
}

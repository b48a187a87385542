/*
 * Extends IBaseActivity with access to both Dagger components, string lookups by resource id or by
 * key with a default, and Meta and UXCam event logging. The isMetaEnabled and isUxCamEnabled flags
 * are exposed alongside the loggers, and the varargs Pair overloads attach key-value parameters to
 * an event.
 */
package net.milevik.shop.main;

import android.util.Pair;

import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;
import net.milevik.shop.di.IActivityComponent;
import net.milevik.shop.di.IApplicationComponent;

public interface IMilevikBaseActivity extends IBaseActivity {
    IApplicationComponent getApplicationComponent();
    IActivityComponent getActivityComponent();
    String getRemoteString(int resourceId);
    String getString(String key, String defaultValue);
    boolean isMetaEnabled();
    /**
     * A call such as logMetaEvent("x", 5) widens the int to double and picks this fixed-arity
     * overload over the varargs ones.
     */
    void logMetaEvent(String eventName, double valueToSum);
    void logMetaEvent(String eventName, double valueToSum, Pair<String, Object>... parameters);
    void logMetaEvent(String eventName, Pair<String, Object>... parameters);
    void logMetaEventSimple(String eventName);
    void logMetaPurchase(double amount, Pair<String, Object>... parameters);
    boolean isUxCamEnabled();
    String getUxCamAppKey();
    String getUxCamAppId();
    void logUxCamEvent(String eventName, Pair<String, Object>... parameters);
    void logUxCamEventSimple(String eventName);
}

/*
 * Base activity for the app's view-binding screens: it links each screen to the application's
 * dependency component, builds an activity-level component after creation, and resolves remote
 * strings from resource ids. It wraps two analytics services, UxCam sessions and events and Meta
 * app events and purchases, each gated on every call by a remote-string flag, with exceptions sent
 * to Crashlytics. Subclasses declare push actions through getNewNotificationRegisterAction;
 * onCreate turns these into an intent filter, the receiver is registered from onResume to onPause,
 * and matching broadcasts reach onReceiveNotification.
 */
package net.milevik.shop.plataform.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.uxcam.UXCam;
import com.uxcam.datamodel.UXConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milevik.dtos.session.AccountDto;
import net.milevik.lib.presentation.activity.BaseBindingActivity;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.di.DaggerIActivityComponent;
import net.milevik.shop.di.IActivityComponent;
import net.milevik.shop.di.IApplicationComponent;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ActivityModule;
import net.milevik.shop.plataform.GlobalApplication;

public class MilevikActivity<TBindingClass extends ViewBinding> extends BaseBindingActivity<TBindingClass> implements IMilevikBaseActivity {
    //Intent filter
    private IntentFilter myFilter;
    // Acciones de notificaciones push registradas por la actividad:
    private final List<String> registroNotificacionesuPush = new ArrayList<>();
    /**
     * Static list of activities whose receiver is registered at the moment: each adds itself in
     * onResume and removes itself in onPause, and the list is shared by every instance in the
     * process.
     */
    public static final List<MilevikActivity<?>> broadcastRegistred = new ArrayList<>();
    /**
     * Null until onPostActivityCreate has run.
     */
    private IActivityComponent activityComponent;

    public MilevikActivity(Class<TBindingClass> bindingClassType)  {
         super(bindingClassType);
    }



    // Codigo para uxcam
    private static boolean usCamStarted = false;

    //region Start UsCam

    /**
     * Start UsCam
     */
    protected void startUxCam() {
       // Starts UxCam only when the remote flag is "1", using the remote app key, and tags the
       // session with the stored account's email, full name and ERP id when an account exists; any
       // exception is recorded and logged, not rethrown.
       try {
           if (isUxCamEnabled()){
               UXConfig.Builder uxConfigBuilder = new UXConfig.Builder(getUxCamAppKey())
                       .enableAutomaticScreenNameTagging(true)
                       .enableImprovedScreenCapture(true);

               UXCam.startWithConfiguration(uxConfigBuilder.build());

               AccountDto accountDto = getApplicationComponent().repoSession().getAccount();

               if (accountDto != null) {
                   UXCam.setUserIdentity(accountDto.getEmail());
                   UXCam.setUserProperty("NombreCompleto", accountDto.getCompleteName());
                   UXCam.setUserProperty("MilevikId", accountDto.getErpMilevikId());
               }
           }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("uxCam", e.getMessage());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the intent filter:
        myFilter = new IntentFilter();
        // The subclass hook is read only once, here; the same list later filters broadcasts in the
        // receiver.
        registroNotificacionesuPush.addAll(getNewNotificationRegisterAction());
        for (String notificationAction: registroNotificacionesuPush) {
            myFilter.addAction(notificationAction);
        }

    }

    @Override
    protected void onPostActivityCreate(Bundle savedInstanceState) {
        super.onPostActivityCreate(savedInstanceState);
        // Built after the base post-creation step, with the application component as its parent;
        // getActivityComponent returns null before this point.
        activityComponent = DaggerIActivityComponent.builder().iApplicationComponent(this.getApplicationComponent()).activityModule(new ActivityModule(this)).build();
    }
    //endregion
    // Meta Shops

    @Override
    public void logMetaEventSimple(String eventName) {
        // Every Meta method checks isMetaEnabled at call time and gets a fresh logger from
        // newLogger, so account data is applied before each event.
        try {
            if (isMetaEnabled()){
                AppEventsLogger logger = newLogger();

                logger.logEvent(eventName);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("metaEvent", e.getMessage());
        }
    }

    @Override
    public void logMetaEvent(String eventName, Pair<String, Object>... parameters){
        try {
            if (isMetaEnabled()) {

                AppEventsLogger logger = newLogger();

                Bundle bundle = new Bundle();
                // Each value is sent as a string: ("qty", 3) becomes "3", and a null value becomes
                // empty text, so the key is still present.
                for (Pair<String, Object> parameter : parameters) {
                    if (parameter.second != null)
                        bundle.putString(parameter.first, parameter.second.toString());
                    else
                        bundle.putString(parameter.first, "");
                }

                logger.logEvent(eventName, bundle);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("metaEvent", e.getMessage());
        }
    }

    @Override
    public void logMetaEvent(String eventName, double valueToSum){
        try {
            if (isMetaEnabled()) {

                AppEventsLogger logger = newLogger();

                logger.logEvent(eventName, valueToSum);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("metaEvent", e.getMessage());
        }
    }

    @Override
    public void logMetaPurchase(double amount, Pair<String, Object>... parameters){
        try {
            if (isMetaEnabled()) {

                AppEventsLogger logger = newLogger();

                Bundle bundle = new Bundle();
                for (Pair<String, Object> parameter : parameters) {
                    if (parameter.second != null)
                        bundle.putString(parameter.first, parameter.second.toString());
                    else
                        bundle.putString(parameter.first, "");
                }

                // BigDecimal.valueOf uses the double's shortest decimal form, so 19.9 is sent as
                // 19.9 rather than its binary expansion; the currency is always the ISO code BOB.
                logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance("BOB"), bundle);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("metaEvent", e.getMessage());
        }
    }

    @Override
    public void logMetaEvent(String eventName, double valueToSum, Pair<String, Object>... parameters){
        try {
            if (isMetaEnabled()) {

                AppEventsLogger logger = newLogger();

                Bundle bundle = new Bundle();
                for (Pair<String, Object> parameter : parameters) {
                    if (parameter.second != null)
                        bundle.putString(parameter.first, parameter.second.toString());
                    else
                        bundle.putString(parameter.first, "");
                }

                logger.logEvent(eventName, valueToSum, bundle);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("metaEvent", e.getMessage());
        }
    }

    /**
     * Creates a logger for this activity and, when an account is stored, passes its email, first
     * name, last name and phone to the static user-data setter, with null fields turned into empty
     * text; with no account, no user data is set here.
     */
    private AppEventsLogger newLogger(){
        AppEventsLogger logger = AppEventsLogger.newLogger(this);

        AccountDto accountDto = getApplicationComponent().repoSession().getAccount();
        if (accountDto != null) {
            AppEventsLogger.setUserData(
                    Utils.ifNullReturnEmpty(accountDto.getEmail()),
                    Utils.ifNullReturnEmpty(accountDto.getFirstName()),
                    Utils.ifNullReturnEmpty(accountDto.getLastName()),
                    Utils.ifNullReturnEmpty(accountDto.getPhone()),
                    null,
                    null,
                    null,
                    null,
                    "000000",
                    "bo");
        }

        return logger;
    }
    //region onResume, OnPause, OnStop (Para mantener sesiones de uxCamon Restore)

    /**
     * Registra el receptor de notificaciones y reinicia la sesión de UxCam si la app estuvo en segundo plano
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Kept paired with onPause, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerReceiver(broadcastReceiver, myFilter);
        broadcastRegistred.add(this);
        // A new UxCam session starts only when the application flag says the app was in the
        // background, and uxCamStartNewSession also skips it if one is already marked as started.
        if (GlobalApplication.wasInBackground) {
            uxCamStartNewSession();
        }


    }

    /**
     * Quita el registro del receptor de notificaciones
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
        broadcastRegistred.remove(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        //Validar que no se abra la nueva actividad y se cierre esta actividad
        getWindow().getDecorView().postDelayed(() -> {
            // Checked after a 100 ms delay on the decor view, so that when this stop comes from
            // opening another screen of the app, the background flag can show that the app stayed
            // in front and the session is kept.
            if (GlobalApplication.goToBackground) {
               uxCamEndSession();
            }
        }, 100);
    }
    //endregion
    //region Metodo getString Para Repositorios, RemoteString.
    @Override
    public IApplicationComponent getApplicationComponent() {
        // Always resolves through the application singleton, so it works even before the activity
        // component exists.
        return ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent();
    }

    @Override
    public IActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public String getString(String nameSpace, String key){
       return  getApplicationComponent().repoRemoteString().getString(nameSpace, key );
    }
    @Override
    public String getRemoteString(int resId) {
        // The resource text is split on dots: "home.title" gives namespace home and key title,
        // "home.title.short" gives home and title.short, and any other count passes null for both.
        String[] nameSpaceKey = getString(resId).split("\\.");
        String nameSpace = null;
        String key = null ;
        if (nameSpaceKey.length == 2) {
            nameSpace = nameSpaceKey[0];
            key =  nameSpaceKey[1];
        } else if (nameSpaceKey.length == 3) {
            nameSpace = nameSpaceKey[0];
            key =  nameSpaceKey[1] + "." + nameSpaceKey[2];
        }

        return  getApplicationComponent().repoRemoteString().getString(nameSpace, key );
    }
    //endregion
    //region Enable Notifications
    protected void enableNotification() {
        // Opens the system notification settings for this app in a new task; the app_package and
        // app_uid extras serve older platform versions and the provider extra serves newer ones.
        Intent i = new Intent();
        i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("app_package", getPackageName());
        i.putExtra("app_uid", getApplicationInfo().uid);
        i.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivity(i);
    }

    //region UxCam Start session, EndSession

    /**
     * Start a uxCam New session, Si la actividad se encuentra compatibilizada con UxCam
     */
    public void uxCamStartNewSession() {
        // usCamStarted is static, so a session started from one activity counts for all of them;
        // start and stop change it only when UxCam is enabled.
        if (isUxCamEnabled() && !usCamStarted) {
            UXCam.startNewSession();
            usCamStarted = true;
        }
    }

    /**
     * Stop the uxCam session, Si la actividad se encuentra compatibilizada con UxCam
     */
    public void uxCamEndSession() {
        if (isUxCamEnabled() && usCamStarted) {
            UXCam.stopSessionAndUploadData();
            usCamStarted = false;
        }
    }
    //endregion
    //region Metodos RemoteString
    @Override
    public boolean isUxCamEnabled() {
        // Reads the flag through the resource-id path, unlike GlobalApplication, which uses an
        // enum key; only the exact text "1" enables it.
        return "1".equals(getRemoteString(R.string.uxcam_enabled));
    }

    @Override
    public boolean isMetaEnabled() {
        return "1".equals(getRemoteString(R.string.meta_enabled));
    }

    @Override
    public String getUxCamAppKey() {
        return getRemoteString(R.string.uxcam_appkey);
    }

    @Override
    public String getUxCamAppId() {
        return getRemoteString(R.string.uxcam_appid);
    }
    //endregion
    //region UxCamEvents
    /**
     * Envía un Evento al uxCam,  Si la actividad se encuentra compatibilizada con UxCam
     *
     * @param eventName  Nombre del evento
     */
    @Override
    public void logUxCamEventSimple(String eventName) {

        // Passes no parameters, so UxCam receives the event with an empty map.
        logUxCamEvent(eventName);

    }
    /**
     * Envía un Evento al uxCam,  Si la actividad se encuentra compatibilizada con UxCam, Con Parámetros
     *
     * @param eventName  Nombre del evento
     * @param parameters Parámetros con su valor para el evento
     */
    @Override
    public void logUxCamEvent(String eventName, Pair<String, Object>... parameters) {
        try {
            if (isUxCamEnabled()) {
                // Values are turned into strings as in the Meta methods, with null becoming empty
                // text.
                Map<String, Object> value = new HashMap<>();
                for (Pair<String, Object> parameter : parameters) {
                    if (parameter.second != null)
                        value.put(parameter.first, parameter.second.toString());
                    else
                        value.put(parameter.first, "");
                }
                UXCam.logEvent(eventName, value);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d("uxCamEvent", e.getMessage());
        }
    }
    //endregion

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action against the list again, then hands it to onReceiveNotification,
            // which does nothing unless a subclass overrides it.
            if (registroNotificacionesuPush.contains(intent.getAction()))
                onReceiveNotification(intent.getAction(), context, intent);

        }
    };

    public List<String> getNewNotificationRegisterAction(){
        return new ArrayList<>();
    }

    public void onReceiveNotification(String action, Context context, Intent intent){

    }

    public List<String> getRegistroNotificacionesuPush(){
        // Returns the live list, not a copy: changing it changes which actions the receiver
        // accepts, but not the filter already built in onCreate.
        return registroNotificacionesuPush;
    }

    @Override
    public void processTextInputLayout(TextInputLayout textInputLayout) {
        // Delegates to Utils.setRemoteString with the remote string repository; the text-view
        // variant below does the same.
        Utils.setRemoteString(getApplicationComponent().repoRemoteString(), textInputLayout);

    }
    @Override
    public void processTextView(TextView textView) {
        Utils.setRemoteString(getApplicationComponent().repoRemoteString(), textView);

    }
}

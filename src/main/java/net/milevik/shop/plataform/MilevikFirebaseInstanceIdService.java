/*
 * Receives Firebase Cloud Messaging events: it registers the device token with the backend, the
 * session and Emarsys, and passes non-Emarsys data messages to FcmNotificationManager as a Bundle.
 * A message first goes to Emarsys when that integration is enabled. The service is started only
 * when Emarsys does not claim the message and the data map is non-empty. The token is sent on each
 * creation of this service and again whenever Firebase issues a new one.
 */
package net.milevik.shop.plataform;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.emarsys.Emarsys;
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.device.Impl.VanirDeviceRest;
import net.milevik.shop.main.controllers.EmarsysController;

public class MilevikFirebaseInstanceIdService extends FirebaseMessagingService {

    private static final String TAG = "ManejadorNotificaciones";

    @Override
    public void onCreate() {
        super.onCreate();

        // The token is fetched asynchronously; on failure it is only logged and nothing is
        // registered.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener( task -> {
                    if (!task.isSuccessful()) {
                        Log.w("FIREBASE", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    String token = task.getResult();
                    sendRegistrationToServer(token);

                    Log.d("FIREBASE", token );
                });

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage) ;

        // Stays false when Emarsys is off or its handler throws, so such messages fall through to
        // the app's own handling.
        boolean esDeEmarsys = false;

        try {
            // Emarsys
            if (EmarsysController.isEnabled()) {
                esDeEmarsys = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage);
            }
        }
        catch (Exception ex)
        {
            // If reporting the first error fails as well, the message is dropped entirely.
            try {
                Utils.onException(ex);
            } catch (Exception reportEx) {
                Utils.onException(reportEx);
                return;
            }
        }

        try {
            Bundle extras = new Bundle();

            // Every data entry is copied as a string, so FcmNotificationManager's keys must match
            // the data keys exactly.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }

            // Extrae informacion de la notificacion presente de push
            if (remoteMessage.getNotification() != null) {
                extras.putString(FcmNotificationManager.KEY_TITLE, remoteMessage.getNotification().getTitle());
                extras.putString(FcmNotificationManager.KEY_MESSAGE, remoteMessage.getNotification().getBody());
                if (remoteMessage.getNotification().getNotificationCount() != null) {
                    extras.putInt(FcmNotificationManager.KEY_NOTIFICATION_COUNT, remoteMessage.getNotification().getNotificationCount());
                }
                extras.putString(FcmNotificationManager.KEY_SOUND, remoteMessage.getNotification().getSound());
                extras.putString(FcmNotificationManager.KEY_TAG, remoteMessage.getNotification().getTag());
                extras.putString(FcmNotificationManager.KEY_CLICK_ACTION, remoteMessage.getNotification().getClickAction());
                if (remoteMessage.getNotification().getImageUrl() != null) {
                    // The full image URI is stored, including scheme and host.
                    extras.putString(FcmNotificationManager.KEY_IMAGE_URL, remoteMessage.getNotification().getImageUrl().toString());
                }
            }


            if (!esDeEmarsys) {
                Log.d(TAG, "From: " + remoteMessage.getFrom());

                // A notification-only message with an empty data map is not forwarded, even though
                // its fields were copied above.
                if (remoteMessage.getData().size() > 0) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.getData());

                    Intent service = new Intent(this, FcmNotificationManager.class);
                    service.putExtra(FcmNotificationManager.KEY_DATA, extras);
                    this.startService(service);
                }
            }
        } catch (Exception ex) {
            Utils.onException(ex);
        }

    }

    @Override
    public void onNewToken(String s) {
        sendRegistrationToServer(s );
    }
    /**
     * Registers the token with the device REST client, whose failure callback only logs, then
     * stores it in the session repository and finally hands it to Emarsys. An Emarsys failure is
     * reported without undoing the earlier steps. GlobalApp.getInstance() must return a
     * GlobalApplication, or the cast throws ClassCastException.
     */
    private void sendRegistrationToServer(String token) {
        VanirDeviceRest restDevice  = ((GlobalApplication)GlobalApp.getInstance()).getApplicationComponent().vanirDeviceRest();

        ((VanirDeviceRest) restDevice.setiFailureCallback(()->
        {
            Log.d("VanirDeviceRest", "setiFailureCallback");

        })).register(token , "4.0.549");

        ((GlobalApplication)GlobalApp.getInstance()).getApplicationComponent().repoSession().setFirebaseToken(token);


        try {
            Emarsys.getPush().setPushToken(token);
        } catch (Exception e) {
            Utils.onException(e);
        }
    }
}

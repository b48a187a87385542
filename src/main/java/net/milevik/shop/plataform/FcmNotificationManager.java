/*
 * Turns push payloads into in-app broadcasts and system notifications. The Firebase messaging
 * service starts it with a Bundle under KEY_DATA, and onStartCommand routes bundles carrying
 * OrderStatus to the order path and those carrying ContentType to the general path. Each path
 * first asks hayActivitiesRegistradas whether an open activity listens for that event name; if one
 * does, it vibrates and sends a package-scoped broadcast. It then always posts a notification
 * whose tap opens WellcomeActivity with the payload extras. On API 26 and later a notification
 * posted to a channel that was never created is not shown, so createNotificationChannel must have
 * run first.
 */
package net.milevik.shop.plataform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class FcmNotificationManager extends Service {

    /**
     * Key under which the caller nests the payload Bundle; the other KEY_ constants name entries
     * inside that Bundle.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_NOTIFICATION_COUNT = "notification_count";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_TAG = "tag";
    public static final String KEY_CLICK_ACTION = "click_action";
    public static final String KEY_IMAGE_URL = "image_url";

    /**
     * These keys are read from the copied FCM data map, so they must match the server's data keys
     * exactly, case included; OrderStatus and ContentType also decide which path a message takes.
     */
    public static final String KEY_ORDER_STATUS = "OrderStatus";
    public static final String KEY_ORDER_ID = "OrderId";
    public static final String KEY_ORDER_NUMBER = "OrderNumber";
    public static final String KEY_PAYMENT_METHOD = "PaymentMethod";
    public static final String KEY_DISCOUNT_CODE = "DicountCode";
    public static final String KEY_CONTENT_TYPE = "ContentType";
    public static final String KEY_CONTENT_CODE = "ContentCode";

    /**
     * Each name serves both as the broadcast action and as the entry an activity lists in
     * getRegistroNotificacionesuPush() to receive that kind of event.
     */
    public static final String NOTIFICATION_ORDER_STATE = "net.milevik.shop.NOTIFICATION_ORDER_STATE" ;
    public static final String NOTIFICATION_GENERAL  = "net.milevik.shop.NOTIFICATION_GENERAL" ;

    /**
     * Channel IDs created in createNotificationChannel and passed to the notification builders.
     */
    protected static final String ORDER_CHANNEL_ID = "order";
    protected static final String CONTENT_CHANNEL_ID = "content";

    /**
     * Static, so they are shared by every instance and reset only when the process restarts. Order
     * IDs count up from 1 and content IDs count down from Integer.MAX_VALUE, for example 1, 2, 3
     * against 2147483647, 2147483646, so the two series stay apart and a new notification does not
     * replace an older one.
     */
    private static  int NOTIF_ORDER_ALERTA_ID = 1;
    private static  int NOTIF_CONTENT_ALERTA_ID = Integer.MAX_VALUE;

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    /**
     * Registers the two channels with default importance; below API 26 it does nothing, since
     * channels do not exist there. Calling it again with an existing ID only updates the name and
     * description.
     */
    public static void createNotificationChannel(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            CharSequence name = context.getString(R.string.tlt_name_channel_order_notif);
            String description = context.getString(R.string.tlt_decript_channel_order_notif);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(ORDER_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this

            manager.createNotificationChannel(channel);

            CharSequence nameContent = context.getString(R.string.tlt_name_channel_content);
            String descriptionContent = context.getString(R.string.tlt_decript_channel_content);

            NotificationChannel channelContent = new NotificationChannel(CONTENT_CHANNEL_ID, nameContent, importance);
            channelContent.setDescription(descriptionContent);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            manager.createNotificationChannel(channelContent);

        }
    }

    /**
     * START_STICKY lets the system restart the service after killing it, and such a restart can
     * deliver a null intent, hence the null check. A bundle with OrderStatus goes to the order
     * path even if it also has ContentType; a bundle with neither is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Contenedor de datos que se recibio en el mensaje push siempre y cuando exista.
        if (intent != null && intent.hasExtra(KEY_DATA)) {
            Bundle extras = intent.getBundleExtra(KEY_DATA);
            if (extras.containsKey(KEY_ORDER_STATUS))
                ProcessOrdenNotification(extras);
            else if (extras.containsKey(KEY_CONTENT_TYPE))
                ProcessGeneralNotification(extras);
        }

        return (Service.START_STICKY);

    }

    /**
     * Scans MilevikActivity.broadcastRegistred for the first activity whose registration list
     * contains the given event name, returning true at that first match and false when none
     * matches. On a match with vibrar set, it plays the sound resource when that is non-null and
     * non-zero, then vibrates for 2000 ms. A failure there is reported but still returns true, so
     * the caller goes on to broadcast.
     */
    public boolean hayActivitiesRegistradas(String registroNotificacion , boolean vibrar , Integer _soundResourceId)
    {
        for( MilevikActivity item : MilevikActivity.broadcastRegistred)
        {
            if (item.getRegistroNotificacionesuPush().contains(registroNotificacion))
            {
                try {
                    if (vibrar) {

                        if (_soundResourceId!=null && _soundResourceId!=0) {
                            MediaPlayer mp = MediaPlayer.create(this.getApplicationContext(), _soundResourceId);
                            mp.setVolume(1.0f, 1.0f);
                            mp.start();
                        }

                        Vibrator v = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
                        v.vibrate(2000);
                    }
                }catch (Exception ex)
                {
                    Utils.onException(ex);
                    ex.printStackTrace();
                }
                return true;
            }

        }
        return false;

    }


    /**
     * Handles a content message. When an activity is listening, it gets a NOTIFICATION_GENERAL
     * broadcast with title, message, content type and content code. In every case a notification
     * is posted under the current content ID, after which that ID is decremented. Any exception is
     * reported and swallowed, so a bad payload does not stop the service.
     */
    private void ProcessGeneralNotification( Bundle extras )
    {
        try {

            String title = extras.getString(KEY_TITLE);
            String message = extras.getString(KEY_MESSAGE);
            int notificationCount = extras.getInt(KEY_NOTIFICATION_COUNT, 0);
            String sound = extras.getString(KEY_SOUND);
            String tag = extras.getString(KEY_TAG);
            String clickAction = extras.getString(KEY_CLICK_ACTION);
            String imageUrl = extras.getString(KEY_IMAGE_URL);
            String contentType = extras.getString(KEY_CONTENT_TYPE );
            String contentCode = extras.getString(KEY_CONTENT_CODE );


            // Both callers pass null as the sound, so a match here vibrates without playing a
            // sound.
            if (this.hayActivitiesRegistradas(NOTIFICATION_GENERAL ,true , null))
            {
                Intent intent = new Intent();
                intent.putExtra(KEY_TITLE,title);
                intent.putExtra(KEY_MESSAGE,message);

                intent.putExtra(KEY_CONTENT_TYPE,contentType);
                intent.putExtra(KEY_CONTENT_CODE,contentCode);

                sendBroadCast(intent , NOTIFICATION_GENERAL);
            }

            // Tap target for the notification; the PendingIntent below is immutable and uses
            // FLAG_UPDATE_CURRENT, so a repeated request code refreshes the stored extras instead
            // of keeping stale ones.
            Intent notificationIntent = new Intent(this, WellcomeActivity.class);

            notificationIntent.putExtra(KEY_CONTENT_TYPE,contentType);
            notificationIntent.putExtra(KEY_CONTENT_CODE,contentCode );
            // The cart and checkout types read the discount code and payment method on opening.
            notificationIntent.putExtra(KEY_DISCOUNT_CODE, extras.getString(KEY_DISCOUNT_CODE));
            notificationIntent.putExtra(KEY_PAYMENT_METHOD, extras.getString(KEY_PAYMENT_METHOD));
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK drops the
            // existing task so WellcomeActivity opens as its root.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );

            // The request code is the notification ID, so each notification keeps its own extras
            // when tapped.
            PendingIntent intent = PendingIntent.getActivity(this, this.NOTIF_CONTENT_ALERTA_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Sound
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Auto-cancel dismisses the notification when it is tapped, and the sound is the
            // device's default notification sound.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this , CONTENT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_stat_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(intent);



            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = builder.build();
            // Assigning defaults after build() leaves only default lights, replacing any default
            // flags the builder had set.
            notification.defaults = Notification.DEFAULT_LIGHTS;
            manager.notify(this.NOTIF_CONTENT_ALERTA_ID, notification);

            // Decremented only after notify returns, so an exception earlier leaves the ID unused
            // for the next message.
            this.NOTIF_CONTENT_ALERTA_ID--;

        }catch (Exception ex)
        {
            Utils.onException(ex);
        }

    }

    /**
     * Same flow as ProcessGeneralNotification, but for order status messages: the broadcast and
     * the tap intent carry order status, ID and number, and the order ID counter moves up after
     * each post.
     */
    private void ProcessOrdenNotification( Bundle extras )
    {
        try {

                String title = extras.getString(KEY_TITLE);
                String message = extras.getString(KEY_MESSAGE);
                int notificationCount = extras.getInt(KEY_NOTIFICATION_COUNT, 0);
                String sound = extras.getString(KEY_SOUND);
                String tag = extras.getString(KEY_TAG);
                String clickAction = extras.getString(KEY_CLICK_ACTION);
                String imageUrl = extras.getString(KEY_IMAGE_URL);
                String orderStatus = extras.getString(KEY_ORDER_STATUS );
                String orderId = extras.getString(KEY_ORDER_ID );
                String orderNumber = extras.getString(KEY_ORDER_NUMBER );


                if (this.hayActivitiesRegistradas(NOTIFICATION_ORDER_STATE ,true , null))
                {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_TITLE,title);
                    intent.putExtra(KEY_MESSAGE,message);

                    intent.putExtra(KEY_ORDER_STATUS,orderStatus);
                    intent.putExtra(KEY_ORDER_ID,orderId);
                    intent.putExtra(KEY_ORDER_NUMBER,orderNumber );

                    sendBroadCast(intent , NOTIFICATION_ORDER_STATE);
                }

                Intent notificationIntent = new Intent(this, WellcomeActivity.class);

                notificationIntent.putExtra(KEY_ORDER_STATUS,orderStatus);
                notificationIntent.putExtra(KEY_ORDER_ID,orderId);
                notificationIntent.putExtra(KEY_ORDER_NUMBER,orderNumber );
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );

                // The request code is the notification ID, so each order notification keeps its
                // own extras when tapped.
                PendingIntent intent = PendingIntent.getActivity(this, this.NOTIF_ORDER_ALERTA_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // Sound
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this , CONTENT_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(intent);



                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle(title);
                bigTextStyle.bigText(message);
                builder.setStyle(bigTextStyle);

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Notification notification = builder.build();
                notification.defaults = Notification.DEFAULT_LIGHTS;

                // Posting with an ID that is still shown replaces that notification; the increment
                // below gives later order messages fresh IDs.
                manager.notify(this.NOTIF_ORDER_ALERTA_ID, notification);

                this.NOTIF_ORDER_ALERTA_ID++;

            }catch (Exception ex)
            {
                Utils.onException(ex);
            }

       }



    /**
     * Sets the event name as the action so receivers filtering on it match; the intent passed in
     * is modified in place.
     */
    private void sendBroadCast(Intent intent , String broadcastName) {
        // The package is set, so only receivers in this app get the broadcast.
        intent.setAction(broadcastName);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }
}

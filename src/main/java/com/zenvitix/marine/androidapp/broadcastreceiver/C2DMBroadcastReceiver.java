/*
 * Handles two kinds of C2DM broadcast. A registration result updates a token kept in private
 * shared preferences: the token is cleared on an error or an unregistration, and stored when a new
 * registration id arrives. A received message goes to onMessageReceived. There the "message" extra
 * is parsed into a PushNotification, whose entity type and number choose the activity to open. If
 * parsing fails, a splash screen intent is used instead, and the raw title and message extras
 * become the notification text.
 */
package com.zenvitix.marine.androidapp.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.parser.ParserJackson;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;
import com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.ws.PushNotification;

/**
 * This class is in charge of receiving messages. It builds a notification and
 * also keeps or removes the device registration id in the preferences.
 * 
 */
public class C2DMBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "C2DMBroadcastReceiver";

    /**
     * Extra key, set to true on every intent built from a push message, so the launched activity
     * can tell it was opened from a notification.
     */
    public static final String FROM_NOTIFICATION =
            "com.zenvitix.marine.androidapp.broadcastreceiver.C2DMBroadcastReceiver.fromNotification";

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // A registration result is checked for error, then unregistered, then registration_id. An
        // intent that carries both an error and an id therefore clears the token.
        if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {

            final String error = intent.getStringExtra("error");
            final String unregistration = intent.getStringExtra("unregistered");
            final String registration = intent.getStringExtra("registration_id");

            if (error != null) {
                saveToken(context, null);
            } else if (unregistration != null) {

                saveToken(context, null);
            } else if (registration != null) {
                //Save C2DM registration
                saveToken(context, registration);
            }
        } else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            // Any action other than these two is ignored.
            onMessageReceived(context, intent);
        }
    }

    /**
     * Parse the received push message and display a notification opening the
     * matching screen.
     * 
     * @param context
     * @param intent
     */
    public static void onMessageReceived(final Context context, final Intent intent) {
        // These raw extras are kept only when parsing fails. On success they are replaced by the
        // parsed title and subtitle. The message extra is the parser input itself.
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("message");
        // The app name resource id is the fallback notification id. Every unparsable message
        // shares it, so each one replaces the last.
        int notificationId = R.string.app_name;

        Intent notificationIntent;
        final ParserJackson<PushNotification> parser = new ParserJackson<PushNotification>();

        try {
            final PushNotification pushNotification = parser.parse(PushNotification.class, text);
            title = pushNotification.getTitle();
            text = pushNotification.getSubTitle();
            int numEntite = pushNotification.getNumEntite();
            // A zero id falls back to the entity number. For example, notificationId 0 with
            // numEntite 1234 gives id 1234, so later pushes for the same entity replace the
            // earlier notification.
            notificationId = pushNotification.getNotificationId();
            if (notificationId == 0) {
                notificationId = numEntite;
            }

            int typeEntite = pushNotification.getTypeEntite();
            // Types 0 and 15 open HomeAreaActivity with the entity number passed as a string
            // extra. Every other type lets AbstractModel build the intent.
            if (typeEntite == 0 || typeEntite == 15) {
                notificationIntent = new Intent(context.getApplicationContext(), HomeAreaActivity.class);
                notificationIntent.putExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey", Integer.toString(numEntite));
                BkLog.v(TAG, "DatabaseHelper HomeAreaActivity.MAP_KEY = %s", Integer.toString(numEntite));
            } else {
                notificationIntent = AbstractModel.getIntentToLaunchActivity(context.getApplicationContext(), Integer.toString(numEntite), typeEntite);
            }

        } catch (ParsingException e) {
            Log.w(TAG, e);
            notificationIntent = new Intent(context.getApplicationContext(), SplashScreenActivity.class);
        }

        // Added after both branches, so the parsed and the fallback intents both carry the flag.
        notificationIntent.putExtra(FROM_NOTIFICATION, true);

        final int icon = R.drawable.icon;
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification = new Notification(icon, text, System.currentTimeMillis());

        // The notification id is also the request code. FLAG_UPDATE_CURRENT overwrites the extras
        // of an existing PendingIntent with the same code, so two notifications with the same id
        // open the latest target.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(context, title, text, contentIntent);
        // The notification is removed when tapped and plays the default sound.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Save the given registration token to the preferences.
     */
    private void saveToken(final Context context, final String registrationToken) {
        // A null token is still written with putString, which SharedPreferences treats as removing
        // the key.
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.prefsLCMMKey), Context.MODE_PRIVATE);
        sp.edit().putString(context.getString(R.string.prefsLCMMTokenNotification), registrationToken).commit();
    }
}

/*
 * When started, fetches the Firebase instance ID token, stores it in default shared preferences,
 * hands it to MainActivity.sendFcmToken and subscribes to each topic in TOPICS. It then sends a
 * local "registrationComplete" broadcast. onHandleIntent only starts the request, and its
 * completion listener does the rest later. Separately, if the starting intent has extras, its
 * "msg" extra is shown as a notification built the same way as for pushed messages.
 */
package com.calvitra.mobileapp.fcm;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calvitra.mobileapp.MainActivity;
import com.calvitra.mobileapp.R;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    public static SharedPreferences sharedPreferences;

    /**
     * Topic names subscribed after each successful fetch of a non-empty token; adding a name here
     * adds a subscription.
     */
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        // The string passed to IntentService names its worker thread, on which onHandleIntent
        // handles one intent at a time.
        super("RegIntentService");
    }

    private int getNotificationIcon() {
        return R.drawable.mpfa_android_top_bar_notification_icon;
    }

    /**
     * Builds the same kind of notification as the message listener, plus a large icon, on the same
     * channel id. Like there, it also broadcasts the tap intent and uses the truncated clock as
     * the id.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);

        // Putting string in bundle and adding bundle to intent
        Bundle bundle = new Bundle();
        bundle.putString("tag", "true");
        intent.putExtras(bundle);

        // Set intent action string and flag constant
        intent.setAction("1");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sendBroadcast(intent);

        int uniqueInt = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueInt /* ID of notification */, intent,
                0);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                .setContentTitle("MPFA")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "my_package_channel_1";
        CharSequence name = "my_package_channel";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

        notificationManager.createNotificationChannel(mChannel);
        notificationBuilder.setChannelId(CHANNEL_ID);
        notificationManager.notify(uniqueInt /* ID of notification */, notificationBuilder.build());
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Subscribe to the topics defined by the TOPICS constant.
     *
     * @param token registration token
     */
    private void subscribeTopics(String token) throws IOException {
        // Starts one subscription per topic without waiting on the returned task, so a failed
        // subscription is not reported here.
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Captured by the listener below, which writes to these preferences after this method has
        // returned.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The request is asynchronous and the listener runs after onHandleIntent has returned.
            // The catch below therefore only sees failures in starting the request, and the
            // completion broadcast goes out from the listener once the token is stored.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                    new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            // On failure the listener logs and returns before the
                            // registrationComplete broadcast, so receivers get no signal in that
                            // case.
                            if (!task.isSuccessful()) {
                                Log.w("token e: ", "getInstanceId failed", task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            // Only a non-empty token is stored, passed on and used for
                            // subscriptions; otherwise control goes straight to the completion
                            // broadcast.
                            if (!token.equals("")) {
                                // Marks "sentTokenToServer" true and stores the token under
                                // "firebaseToken" before MainActivity.sendFcmToken() runs; the
                                // catch below is the only place that writes false.
                                preferences.edit().putBoolean("sentTokenToServer", true).apply();
                                preferences.edit().putString("firebaseToken", token).apply();
                                MainActivity.sendFcmToken();
                                sendRegistrationToServer(token);

                                // Subscribe to topic channels
                                try {
                                    subscribeTopics(token);
                                } catch (IOException e) {
                                    // Wrapped as unchecked because onComplete cannot throw
                                    // IOException.
                                    throw new RuntimeException(e);
                                }

                            }
                            // Notify that registration has completed.
                            Intent registrationComplete = new Intent("registrationComplete");
                            // Sent through LocalBroadcastManager, so only receivers registered
                            // with it inside this app's process see the "registrationComplete"
                            // action.
                            LocalBroadcastManager.getInstance(RegistrationIntentService.this).sendBroadcast(registrationComplete);
                        }
                    });
        } catch (Exception e) {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            // A failure here records false, but a task that fails later leaves the flag at
            // whatever value it already had.
            preferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        Bundle extras = intent.getExtras();
        // Runs whatever the token request's outcome. Any extras at all trigger a notification
        // whose text comes from the "msg" extra, which is null if that key is absent.
        if (extras != null){
            String msg = extras.getString("msg");
            sendNotification(msg);
        }
    }


}

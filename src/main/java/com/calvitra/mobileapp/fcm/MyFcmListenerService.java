/*
 * Turns each message delivered to onMessageReceived into a system notification. sendNotification
 * reads the message's "msg" data entry as the text. It broadcasts an intent aimed at MainActivity
 * that carries a "tag" extra, then posts a notification whose tap opens that same intent. All
 * notifications go to one high-importance channel and take their id from the clock, so a new one
 * normally sits beside earlier ones instead of replacing them.
 */
package com.calvitra.mobileapp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calvitra.mobileapp.MainActivity;
import com.calvitra.mobileapp.R;

public class MyFcmListenerService extends FirebaseMessagingService {

    private int getNotificationIcon() {
        return R.drawable.mpfa_android_top_bar_notification_icon;
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param message FCM message received.
     */
    private void sendNotification(RemoteMessage message) {
        Intent intent = new Intent(this, MainActivity.class);
        // getData() is the message's key-value payload, so this is null when the sender left out
        // "msg".
        String messageBody = message.getData().get("msg"); //Body of notification

        // Putting string in bundle and adding bundle to intent
        Bundle bundle = new Bundle();
        bundle.putString("tag", "true");
        intent.putExtras(bundle);

        // Set intent action string and flag constant
        intent.setAction("1");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sendBroadcast(intent);

        // The cast keeps only the low 32 bits of the millisecond clock, e.g. 4294967301 becomes 5,
        // so the value can be negative; it serves as both the request code and the notification
        // id.
        int uniqueInt = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueInt /* ID of notification */, intent,
                0);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon()).setContentTitle("MPFA")
                .setContentText(messageBody).setAutoCancel(true).setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "my_package_channel_1";
        CharSequence name = "my_package_channel";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

        // Creating the channel on every message is allowed; a channel that already exists with
        // this id keeps its user-set importance.
        notificationManager.createNotificationChannel(mChannel);
        notificationBuilder.setChannelId(CHANNEL_ID);
        notificationManager.notify(uniqueInt /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        sendNotification(message);
    }
}

/*
 * Receives Firebase Cloud Messaging messages and turns each into a system notification.
 * onMessageReceived converts the message's data map to a JSON string and passes it to
 * sendNotification, which parses it back, reads its "message" entry as the text, and posts a
 * notification that opens NotificationListingActivity when tapped. Every notification is posted
 * under the same ID 0, so a new message replaces the one still shown instead of adding another.
 */
package com.ixrilix.tripStatus.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.view.activates.NotificationListingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    int id = (int) (System.currentTimeMillis() * (int)( Math.random() * 100 ));

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Map.get returns null when the data has no "message" entry, so this log can show null.
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getData().get("message"));

        // The data map is handed on as JSON.
        sendNotification(new JSONObject(remoteMessage.getData()).toString());
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {

        Log.e("message",messageBody);

        Intent intent = new Intent(this, NotificationListingActivity.class);

        // With CLEAR_TOP, if NotificationListingActivity is already running in the task, the
        // activities above it are closed and it comes to the front instead of a second copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is reused for every notification, and FLAG_ONE_SHOT lets the resulting
        // PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String msg = null;
        try {
            JSONObject jsonObject= new JSONObject(messageBody);
            // optString returns an empty string when the key is missing, so the text is blank in
            // that case; msg stays null only if parsing throws.
            msg = jsonObject.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The title is a fixed Arabic string, and setAutoCancel removes the notification once the
        // user taps it.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("حالة الرحلة")

                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Oreo and later the channel must exist before notify is called; creating it again
            // with the same ID on each message does not create a duplicate channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    private static int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return R.mipmap.ic_launcher;

    }

    private void getNotificationType(String messageBody) {
    }
}

/*
 * Turns each incoming cloud message into one posted notification that opens the start screen.
 * onMessageReceived first rebuilds the message's notification part and data map from its raw
 * bundle when either is missing. It then builds the notification from them: the title and body
 * come from the notification part, and an optional big picture is downloaded from the "picture"
 * data value. The same picture value is passed as an extra to the screen that opens on tap. On
 * Android O and later the channel is registered before the notification is posted.
 */
package com.example.mirrornameeffectcouplename.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceStart;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Incremented once per handled message and shown as the notification's number; as an instance
     * field it counts only messages handled by this service instance.
     */
    public int NotificationCount = 0;

    @Override
    public void onMessageReceived(RemoteMessage message) {

        RemoteMessage.Notification notification = message.notification;
        Map<String, String> data = message.data;
        // When the notification field is null but NotificationParams.isNotification recognises the
        // bundle as a notification payload, the notification part is rebuilt from that bundle so
        // the title and body below can still be read.
        if (notification == null && NotificationParams.isNotification(message.bundle)) {
            message.notification = new RemoteMessage.Notification(new NotificationParams(message.bundle));
        }

        notification = message.notification;

        // A missing data map is rebuilt from the bundle's String values only, dropping reserved
        // keys: any key starting with "google." or "gcm.", plus "from", "message_type" and
        // "collapse_key". For example, a bundle holding "picture", "gcm.n.title" and
        // "collapse_key" yields a map with just "picture".
        if (message.data == null) {
            Bundle extras = message.bundle;
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!(key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("message_type"))) {
                        if (!key.equals("collapse_key")) {
                            arrayMap.put(key, text);
                        }

                    }
                }
            }
            message.data = arrayMap;
        }

        data = message.data;

        Log.d("FROM", message.bundle.getString("from"));
        Bundle b = new Bundle();
        // The picture value is forwarded to the start screen as the "picture" extra; it is null
        // when the message carries none.
        b.putString("picture", data.get("picture"));


        // image bundle

        Intent intent = new Intent(this, FormulaRaceStart.class);

        intent.putExtras(b);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras with those of the latest message.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // sound
        Uri defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);

        // This channel id must match the id of the channel created below on Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        // A data-only message has no notification part, so it is posted without a title and text.
        notificationBuilder.setContentTitle(notification == null ? null : notification.title);
        notificationBuilder.setContentText(notification == null ? null : notification.body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(contentIntent);

        String str;

        notificationBuilder.setContentInfo("Hello");

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_in));
        notificationBuilder.setColor(getColor(R.color.black));
        notificationBuilder.setLights(Color.RED, 1000, 300);
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        NotificationCount = NotificationCount + 1;
        notificationBuilder.setNumber(NotificationCount);

        notificationBuilder.setSmallIcon(R.drawable.noti_in);

        // Only a non-empty "picture" value switches to the big-picture style. The image is fetched
        // synchronously from that URL, and an IOException while opening or reading it leaves the
        // plain style in place.
        try {
            str = data.get("picture");

            if (str != null && !"".equals(str)) {


                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                try (InputStream pictureStream = new URL(data.get("picture")).openConnection().getInputStream()) {
                    bigPicture.bigPicture(BitmapFactory.decodeStream(pictureStream));
                }
                // The expanded picture's summary repeats the body, or is null for a data-only
                // message.
                bigPicture.setSummaryText(notification == null ? null : notification.body);


                notificationBuilder.setStyle(bigPicture);
            }

        } catch (IOException e) {
        }


        NotificationManager defaultInstance = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26 on, and a notification posted there to a channel that
        // was never created is not shown, so the channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            defaultInstance.createNotificationChannel(notificationChannel);
        }


        // Fixed id 0 means each message replaces the previous notification instead of adding
        // another.
        defaultInstance.notify(0, notificationBuilder.build());


    }

    @Override
    public void onNewToken(String token) {
    }


}

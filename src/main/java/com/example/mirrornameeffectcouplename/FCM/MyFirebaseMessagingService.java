package com.example.mirrornameeffectcouplename.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceStart;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import unnamed.ArrayMap;
import unnamed.BigPictureStyle;
import unnamed.MessageUtils;
import unnamed.NotificationBuilder;
import unnamed.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public int NotificationCount = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessage message = remoteMessage;

        RemoteMessage.b notification = message.c;
        Map<String, String> data = message.b;
        if (notification == null && MessageUtils.isNotification(message.a)) {
            // A notification object is built from the bundle only when none is present and the
            // bundle is flagged as a notification.
            message.c = new RemoteMessage.b(new MessageUtils(message.a), null);
        }

        notification = message.c;

        if (message.b == null) {
            Bundle bundle2 = message.a;
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            for (String str2 : bundle2.keySet()) {
                Object obj = bundle2.get(str2);
                if (obj instanceof String) {
                    String str3 = (String) obj;
                    // Keys starting with "google." or "gcm.", and the keys "from", "message_type"
                    // and "collapse_key", are dropped. Non-String values are skipped, so only
                    // plain payload pairs reach the map.
                    if (!(str2.startsWith("google.") || str2.startsWith("gcm.") || str2.equals("from") || str2.equals("message_type"))) {
                        if (!str2.equals("collapse_key")) {
                            arrayMap.put(str2, str3);
                        }

                    }
                }
            }
            message.b = arrayMap;
        }

        data = message.b;

        Log.d("FROM", message.a.getString("from"));
        Bundle b = new Bundle();
        // The value is null when the payload has no "picture" key, and it is forwarded as is.
        b.putString("picture", data.get("picture"));


        // image bundle

        Bundle bundle3 = b;
        Intent intent = new Intent(this, FormulaRaceStart.class);

        intent.putExtras(bundle3);
        // With request code 0 and FLAG_UPDATE_CURRENT, every message reuses one PendingIntent and
        // overwrites its extras with the latest picture.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // sound
        Uri defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/2131689472");

        NotificationBuilder notificationBuilder = null;

        notificationBuilder = new NotificationBuilder(this, getString(R.string.notification_channel_id));
        // A data-only message has no notification part, so it is posted without a title and text.
        notificationBuilder.setContentTitle(notification == null ? null : notification.a);
        notificationBuilder.setContentText(notification == null ? null : notification.b);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.contentIntent = contentIntent;

        String str;

        notificationBuilder.contentInfo = NotificationBuilder.limitCharSequenceLength("Hello");

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_in));
        Context context = this;
        notificationBuilder.color = context.getColor(R.color.black);
        notificationBuilder.setLights(-65536, 1000, 300);
        Notification notification2 = notificationBuilder.notification;
        notification2.defaults = 2;
        // The counter is an instance field, so it counts messages only since this service instance
        // was created.
        int NotificationCount2 = NotificationCount + 1;
        NotificationCount = NotificationCount2;
        notificationBuilder.number = NotificationCount2;

        int notificationColor = R.drawable.noti_in;

        Notification notification23 = notificationBuilder.notification;
        notification23.icon = notificationColor;

        try {
            str = data.get("picture");

            if (str != null && !"".equals(str)) {


                BigPictureStyle bigPicture = new BigPictureStyle();
                // The image is downloaded synchronously here. On an IOException the big-picture
                // style is dropped but the notification is still posted.
                try (InputStream pictureStream = new URL(data.get("picture")).openConnection().getInputStream()) {
                    bigPicture.d = BitmapFactory.decodeStream(pictureStream);
                }
                bigPicture.b = NotificationBuilder.limitCharSequenceLength(notification == null ? null : notification.b);
                bigPicture.c = true;


                notificationBuilder.setStyle(bigPicture);
            }

        } catch (IOException e) {
        }


        NotificationManager defaultInstance = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            // This id matches the one given to the builder, so the notification is posted to this
            // channel. Channels exist only from API 26.
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", 3);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.enableVibration(true);
            long[] jArr = new long[5];

            jArr[0] = 100;
            jArr[1] = 200;
            jArr[2] = 300;
            jArr[3] = 400;
            jArr[4] = 500;

            notificationChannel.setVibrationPattern(jArr);
            defaultInstance.createNotificationChannel(notificationChannel);
        }


        // The fixed id 0 makes each message replace the previous notification instead of adding a
        // new one.
        defaultInstance.notify(0, notificationBuilder.build());


    }

    @Override
    public void g(String value) {
    }


}

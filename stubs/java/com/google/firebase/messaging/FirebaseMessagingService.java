/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService. The app's subclass is declared
 * in the manifest with the action com.google.firebase.MESSAGING_EVENT; each intent started with it
 * is a message whose extras become a RemoteMessage, handed to onMessageReceived on a worker thread
 * (the handler may block, e.g. to download a picture). An intent with the action
 * com.google.firebase.messaging.NEW_TOKEN carries a new registration token in the extra "token".
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** One worker per service, so messages are handled in the order they arrive. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        worker.execute(new Runnable() {
            public void run() {
                try {
                    if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                        onNewToken(intent.getStringExtra("token"));
                    } else {
                        Bundle extras = intent.getExtras();
                        onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}

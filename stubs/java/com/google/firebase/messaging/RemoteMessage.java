/*
 * Stand-in for Firebase's RemoteMessage: bundle = the message's extras, data = its data map (filled
 * lazily by the service), notification = its notification part (built lazily from the bundle).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public Bundle bundle;
    public Map<String, String> data;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part of a message. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params) {
            this.title = params.getString(NotificationParams.KEY_TITLE);
            this.body = params.getString(NotificationParams.KEY_BODY);
        }
    }
}

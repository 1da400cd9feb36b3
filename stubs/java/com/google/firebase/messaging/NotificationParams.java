/*
 * Stand-in for Firebase's NotificationParams: reads a message bundle's
 * notification keys ("gcm.n.*").
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    public static final String KEY_ENABLED = "gcm.n.e";
    public static final String KEY_TITLE = "gcm.n.title";
    public static final String KEY_BODY = "gcm.n.body";

    private final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** True when the bundle carries a notification: flagged "gcm.n.e" = "1", or a title or body. */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString(KEY_ENABLED))
                || bundle.getString(KEY_TITLE) != null
                || bundle.getString(KEY_BODY) != null;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}

/*
 * Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds (SDK initialisation).
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static Context appContext;

    /** Marks the SDK initialised for the application the context belongs to. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}

package unnamed;

import android.content.Context;

/**
 * Setup of the Facebook SDK with the app id from the ad configuration (stands in for the SDK's
 * own setup calls): keeps the id and the application context for the ad stand-ins.
 */
public class AdSdkSetup {
    public static String fbAppId;
    public static Context appContext;

    public static void setFbAppId(String appId) {
        fbAppId = appId;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

/* Stand-in for AdMob's logger (obfuscated): warnings go to the Android log. */
package unnamed;

import android.util.Log;

public class AdLog {
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

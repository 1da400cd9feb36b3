// Stand-in for an obfuscated Google Mobile Ads SDK piece: error logging.
package unnamed;

import android.util.Log;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

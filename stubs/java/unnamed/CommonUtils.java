// Stand-in for an obfuscated Google Mobile Ads SDK piece: common checks and logging.
package unnamed;

import android.util.Log;

import com.google.common.base.Preconditions;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

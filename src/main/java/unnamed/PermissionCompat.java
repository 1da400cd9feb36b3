package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check as the splash calls it; hands on to AndroidX ContextCompat. */
public class PermissionCompat {

    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

// Stand-in for an obfuscated Google Play services measurement piece: where a package's configuration flags live.
package unnamed;

import android.net.Uri;

public final class FlagUris {
    private FlagUris() {
    }

    public static Uri forPackage(String packageName) {
        return new Uri.Builder().scheme("content").authority("flags").appendPath(packageName).build();
    }
}

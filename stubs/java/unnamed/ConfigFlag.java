// Stand-in for an obfuscated Google Play services measurement piece: one configuration flag. The configuration service is not rebuilt: a value set on the flag
// stands for a served one, and get() falls back to the default when none is set.
package unnamed;

import android.net.Uri;

public final class ConfigFlag<T> {
    public final Uri uri;
    public final String name;
    public final T defaultValue;
    public volatile T value;

    public ConfigFlag(Uri uri, String name, T defaultValue) {
        this.uri = uri;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get() {
        T served = value;
        return served != null ? served : defaultValue;
    }
}

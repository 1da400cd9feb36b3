// Stand-in for an obfuscated Google Play services measurement piece: makes configuration flags stored under one flags URI.
package unnamed;

import android.net.Uri;

public final class ConfigFlagFactory {
    public final Uri uri;

    public ConfigFlagFactory(Uri uri) {
        this.uri = uri;
    }

    public ConfigFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return new ConfigFlag<>(uri, name, defaultValue);
    }
}

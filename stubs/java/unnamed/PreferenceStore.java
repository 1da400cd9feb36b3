// Stand-in for an obfuscated Google Mobile Ads SDK piece: the preferences the SDK keeps its settings in.
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}

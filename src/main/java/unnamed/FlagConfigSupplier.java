/*
 * Supplies the stored flag configuration text from the preference store's SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class FlagConfigSupplier implements ValueSupplier {
    public final PreferenceStore settings;

    public FlagConfigSupplier(PreferenceStore store) {
        this.settings = store;
    }

    @Override
    public final Object get() {
        SharedPreferences sharedPreferences = this.settings.preferences;
        // When the flag_configuration key is absent, the result is the text of an empty JSON
        // object rather than null.
        return sharedPreferences.getString("flag_configuration", "{}");
    }
}

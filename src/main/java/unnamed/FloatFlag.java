/*
 * A float config flag that reads its value from SharedPreferences, a Bundle or a JSON object,
 * falling back to its default when the value is absent, and writes it to a preferences editor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends AdFlag {
    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue, null);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getFloat(this.key, (Float) this.defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // The bundle key is the flag key behind a fixed prefix; for example, key "x" is looked up
        // as "com.google.android.gms.ads.flag.x".
        String bundleKey = "com.google.android.gms.ads.flag." + this.key;
        if (bundle.containsKey(bundleKey)) {
            return bundle.getFloat(bundleKey);
        }
        return this.defaultValue;
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        editor.putFloat(this.key, (Float) obj);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // optDouble returns the default when the key is missing, and the double result is narrowed
        // to float.
        return (float) json.optDouble(this.key, (Float) this.defaultValue);
    }
}

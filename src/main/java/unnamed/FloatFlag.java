package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends AdFlag {
    public FloatFlag(String str, Float f) {
        super(1, str, f, null);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        // A key missing from preferences yields the default.
        return Float.valueOf(sharedPreferences.getFloat(this.key, ((Float) this.defaultValue).floatValue()));
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String key=this.key;
        String bundleKey= "com.google.android.gms.ads.flag.".concat(String.valueOf(key));
        // Checked first because getFloat returns 0.0f for a missing key, which would hide the
        // default. Bundle keys carry a prefix: for example, key "foo" is read as
        // "com.google.android.gms.ads.flag.foo".
        if (bundle.containsKey(bundleKey)) {
            String key1=this.key;
            float f = bundle.getFloat(("com.google.android.gms.ads.flag.".concat(String.valueOf(key1))));
            return Float.valueOf(f);
        }
        return (Float) this.defaultValue;
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        editor.putFloat(this.key, ((Float) obj).floatValue());
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // A missing or non-numeric value gives the default; the double is narrowed to float.
        return Float.valueOf((float) json.optDouble(this.key, ((Float) this.defaultValue).floatValue()));
    }
}

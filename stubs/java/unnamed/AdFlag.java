// Stand-in for an obfuscated Google Mobile Ads SDK piece: a named flag with a default, read from preferences, a bundle or JSON and written to an editor.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class AdFlag {
    public final int source;
    public final String key;
    public final Object defaultValue;
    public final Object tag;

    public AdFlag(int source, String key, Object defaultValue, Object tag) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
        this.tag = tag;
    }

    public abstract Object readFromPrefs(SharedPreferences sharedPreferences);

    public abstract Object readFromBundle(Bundle bundle);

    public abstract void writeToEditor(SharedPreferences.Editor editor, Object obj);

    public abstract Object readFromJson(JSONObject json);
}

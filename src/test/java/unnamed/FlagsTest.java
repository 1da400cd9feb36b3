/*
 * Checks that FloatFlag falls back to its default whenever a source has no usable value under its
 * key, for preferences, bundles and JSON alike. It also checks that a static override on
 * FreeRideFlagProvider's flag changes what the provider reports. Finally it checks that
 * FlagConfigSupplier reads the stored "flag_configuration" string, or "{}" when none is stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    @Test
    public void flagsReadStoredValuesOrDefaults() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE);
        FloatFlag flag = new FloatFlag("scale", 1.5f);
        // Nothing is stored under "scale" yet, so the read returns the 1.5 default.
        assertEquals(1.5f, flag.readFromPrefs(prefs));
        SharedPreferences.Editor editor = prefs.edit();
        flag.writeToEditor(editor, 2.5f);
        editor.commit();
        assertEquals(2.5f, flag.readFromPrefs(prefs));

        Bundle bundle = new Bundle();
        bundle.putFloat("scale", 9f);
        // The bare "scale" key is ignored, so 9 is not seen; the bundle read only looks under the
        // prefixed key that is set next.
        assertEquals(1.5f, flag.readFromBundle(bundle));
        bundle.putFloat("com.google.android.gms.ads.flag.scale", 3f);
        assertEquals(3f, flag.readFromBundle(bundle));

        // A non-numeric value such as "big" yields the default instead of an exception.
        assertEquals(1.5f, flag.readFromJson(new JSONObject("{\"scale\":\"big\"}")));
        assertEquals(4.25f, flag.readFromJson(new JSONObject("{\"scale\":4.25}")));

        FreeRideFlagProvider freeRide = new FreeRideFlagProvider();
        assertTrue(freeRide.isFreeRideFixEnabled());
        FreeRideFlagProvider.engagementFixFlag.value = false;
        try {
            assertFalse(freeRide.isFreeRideFixEnabled());
        } finally {
            // Resetting to null in finally keeps this static override from leaking into later
            // tests in the same JVM.
            FreeRideFlagProvider.engagementFixFlag.value = null;
        }

        FlagConfigSupplier supplier = new FlagConfigSupplier(new PreferenceStore(prefs));
        assertEquals("{}", supplier.get());
        prefs.edit().putString("flag_configuration", "{\"a\":1}").commit();
        // The same supplier now returns the new string, so it reads the preferences on each get
        // rather than once at construction.
        assertEquals("{\"a\":1}", supplier.get());
    }
}

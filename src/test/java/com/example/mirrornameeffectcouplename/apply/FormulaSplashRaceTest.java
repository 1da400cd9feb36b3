/*
 * Tests the splash screen's startup path. With permissions granted, it fetches the ad
 * configuration from the stub server's /adconfig.php, stores it, fills the static ad caches and
 * preloads each network, then after a delay opens either the skip screen or the start screen. All
 * of these results live in statics of FormulaSplashRace, AdCache, AdManager and StartAppSDK, so
 * setUp resets them and clears StubServer.bodies to keep tests apart. The inactive, non-JSON,
 * unreachable, offline and denied-permission cases must each end on FormulaRaceStart.
 */
package com.example.mirrornameeffectcouplename.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.startapp.sdk.adsbase.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;
import unnamed.AdCache;
import unnamed.AdManager;
import unnamed.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class FormulaSplashRaceTest {
    /**
     * Granted together in startGranted and echoed back, in the same order, in the denied-result
     * test.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
    Application app;
    String config;

    @Before
    public void setUp() throws Exception {
        // Waits while another process holds the port (tests running side by side).
        for (int i = 0; i < 600 && StubServer.server == null; i++) {
            // The loop treats a server still null after start as a busy port: it retries every 100
            // ms for up to 600 tries, about a minute.
            StubServer.start(8765);
            Thread.sleep(StubServer.server == null ? 100 : 0);
        }
        // Drops body overrides left by an earlier test, so /adconfig.php answers with the
        // adconfig.json file again.
        StubServer.bodies.clear();
        app = RuntimeEnvironment.getApplication();
        // The default body; the first test expects the stored ads JSON to equal this string.
        config = new String(Files.readAllBytes(StubServer.DATA.resolve("adconfig.json")), StandardCharsets.UTF_8);
        // These are set only when a config loads successfully, and the failure tests assert that
        // launchHelper stays null.
        FormulaSplashRace.skipLaunchFlag = 0;
        FormulaSplashRace.launchHelper = null;
        AdCache.getAdInterstitialnList = new ArrayList<>();
        AdCache.exitAds = null;
        AdManager.interstitialAd = null;
        AdManager.admobInterstitial = null;
        AdManager.startAppAd = null;
        StartAppSDK.appId = null;
    }

    /**
     * With every permission granted first, setup skips the request and goes straight on to the
     * config fetch.
     */
    FormulaSplashRace startGranted() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        return Robolectric.setupActivity(FormulaSplashRace.class);
    }

    /** Idles the main looper (100 ms of clock a step) until the splash starts another screen. */
    static String nextScreen(FormulaSplashRace activity) throws InterruptedException {
        // Runs at most 200 steps, 20 s of simulated clock, and returns null if no screen started.
        // The short real sleep gives background work off the main thread time to progress between
        // steps.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void configIsFetchedStoredAndLeadsToSkipOrStart() throws Exception {
        FormulaSplashRace activity = startGranted();
        // Waits until launchHelper is set before reading the store and caches, giving up after 200
        // tries.
        for (int i = 0; i < 200 && FormulaSplashRace.launchHelper == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        ConfigStore store = new ConfigStore(activity);
        assertEquals("1", store.get("App_id"));
        assertEquals(config, store.getAdsJson());
        assertEquals("true", store.get("app_web_inter"));
        // These values come from adconfig.json: four interstitial items, custom tags 11, 12 and 13
        // in the native, NB and ExtraB lists, exit view id 13, and skipLaunchFlag 4.
        assertEquals(4, AdCache.getAdInterstitialnList.get(0).items.size());
        assertEquals("11", AdCache.getNativeAdList.get(0).items.get(0).customTag);
        assertEquals("12", AdCache.getNBAdList.get(0).items.get(0).customTag);
        assertEquals("13", AdCache.getExtraBAdList.get(0).items.get(0).customTag);
        assertEquals("13", AdCache.exitAds.get(0).viewId);
        // With skipLaunchFlag 4, the splash goes to SkipFormulaRace once its delay ends.
        assertEquals(4, FormulaSplashRace.skipLaunchFlag);
        // The preloads get each network's served ad_key, not its adv_id.
        assertEquals("fb-inter-placement", AdManager.interstitialAd.placementId);
        assertEquals("admob-inter-unit", AdManager.admobInterstitial.adUnitId);
        assertEquals("startapp-app-id", StartAppSDK.appId);
        assertNotNull(AdManager.startAppAd);
        // Nothing starts within the first 2.9 s; nextScreen then advances the clock until the skip
        // screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(SkipFormulaRace.class.getName(), nextScreen(activity));

        // An entry without priority groups goes to the start screen.
        JSONObject json = new JSONObject(config);
        json.getJSONArray("priority").getJSONObject(0).put("adver_p", new JSONArray());
        StubServer.bodies.put("/adconfig.php", json.toString());
        assertEquals(FormulaRaceStart.class.getName(), nextScreen(startGranted()));
    }

    @Test
    public void inactiveConfigOpensStart() throws Exception {
        // A status of 0 marks the config inactive: the splash opens start and sets no
        // launchHelper.
        StubServer.bodies.put("/adconfig.php", new JSONObject(config).put("status", "0").toString());
        assertEquals(FormulaRaceStart.class.getName(), nextScreen(startGranted()));
        assertNull(FormulaSplashRace.launchHelper);
    }

    @Test
    public void badBodyOrUnreachableServerOpensStart() throws Exception {
        StubServer.bodies.put("/adconfig.php", "<html>not json</html>");
        assertEquals(FormulaRaceStart.class.getName(), nextScreen(startGranted()));

        // Stopping the server and nulling it makes the next fetch fail to connect; the next test's
        // setUp starts a new one.
        StubServer.server.stop(0);
        StubServer.server = null;
        assertEquals(FormulaRaceStart.class.getName(), nextScreen(startGranted()));
        assertNull(FormulaSplashRace.launchHelper);
    }

    @Test
    public void noNetworkOpensStartAfterThreeSeconds() {
        // With no active network, start opens on the timer alone: not by 2.9 s, but by 3.1 s.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FormulaSplashRace activity = startGranted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(FormulaRaceStart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsToastAndOpenStart() {
        FormulaSplashRace activity = Robolectric.setupActivity(FormulaSplashRace.class);
        // Permissions were not granted, so setup requests them with code 200.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission request itself
        // -1 is PackageManager.PERMISSION_DENIED, given for all three permissions.
        activity.onRequestPermissionsResult(200, PERMISSIONS, new int[]{-1, -1, -1});
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        // The start screen is launched once the looper runs, and the splash finishes itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FormulaRaceStart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests the interstitial waterfall in AdManager: ad slots of priority groups are walked in
 * priority order, networks are tried in turn, and the next activity opens at once when no ad is
 * shown. The first two tests save the stub server's adconfig.json through ConfigStore and click
 * start-screen buttons. The third sets AdManager's static fields by hand and calls showNextAd and
 * checkAndShow directly. AdCache and AdManager keep this state in static fields, so reset clears
 * counters, slots, lists and loaded ads before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceStart;
import com.example.mirrornameeffectcouplename.apply.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    static String config() throws Exception {
        // The path is resolved against the process working directory, so the tests must run from a
        // directory that contains stubs/server.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/adconfig.json")), StandardCharsets.UTF_8);
    }

    /** Started activities' simple names in start order, a SEND's text after a space; drains the queue. */
    static List<String> started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        // getNextStartedActivity hands back the newest start first, so the names are gathered
        // newest first and reversed to give start order.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            String name = i.getComponent().getClassName();
            String text = i.getStringExtra(Intent.EXTRA_TEXT);
            // Keeps only the simple class name and appends a send's text after a space;
            // custom_advertise_activity with text 1,7 becomes "custom_advertise_activity 1,7".
            names.add(name.substring(name.lastIndexOf('.') + 1) + (text == null ? "" : " " + text));
        }
        Collections.reverse(names);
        return names;
    }

    static PriorityItem item(String priority, String type, String apps) {
        // Builds an interstitial item whose first and sixth fields are the given priority and
        // whose apps field is given; the advertiser type names the ad kind, such as cust_inter.
        return new PriorityItem(priority, "1", "4", "7", apps, priority, new Advertiser("4", "Ad", type, "key"), null);
    }

    @Before
    public void reset() {
        AdCache.interstitialCount = 0;
        AdCache.currentAdSlotIndex = 0;
        AdCache.interstitialSlots = new ArrayList<>();
        AdCache.getNativeAdList = new ArrayList<>();
        AdManager.interstitialAd = null;
        AdManager.admobInterstitial = null;
        AdManager.startAppAd = null;
        AdManager.priorityIndex = 0;
        AdManager.slotRepeatCount = 0;
    }

    @Test
    public void startScreenPassesNetworksOverAndOpensTheCustomAd() throws Exception {
        new ConfigStore(RuntimeEnvironment.getApplication()).saveResponse(config());
        FormulaRaceStart start = Robolectric.setupActivity(FormulaRaceStart.class);
        start.findViewById(R.id.btn_start).performClick();
        // Start opens the home screen and then the custom interstitial with the send text "1,7".
        assertEquals(Arrays.asList("HomeActivity", "custom_advertise_activity 1,7"), started(start));
        // Facebook had no preloaded ad; AdMob and StartApp began loads for a later call.
        assertNotNull(AdManager.admobInterstitial);
        assertNotNull(AdManager.startAppAd);
        // Count 1 is past the only slot: the indexes were reset and slot 0 was walked.
        assertEquals(0, AdManager.lastProcessedPriority);
        assertEquals(0, AdCache.currentAdSlotIndex);
    }

    @Test
    public void allNetworksOffOpensTheNextScreenAtOnce() throws Exception {
        JSONObject root = new JSONObject(config());
        JSONObject info = root.getJSONArray("priority").getJSONObject(0).getJSONObject("app_info");
        // Turns off all four interstitial switches in the first priority's app_info before the
        // config is saved.
        for (String key : new String[]{"app_Fb_Inter_ads", "app_Admb_Inter_ads", "app_Startup_Inter_ads",
                "app_Cust_Inter_ads"}) {
            info.put(key, "false");
        }
        new ConfigStore(RuntimeEnvironment.getApplication()).saveResponse(root.toString());
        FormulaRaceStart start = Robolectric.setupActivity(FormulaRaceStart.class);
        start.findViewById(R.id.btn_myart).performClick();
        // With every network off, My Art opens only the collections screen and no AdMob ad is
        // created.
        assertEquals(Collections.singletonList("FormulaRaceCollections"), started(start));
        assertNull(AdManager.admobInterstitial);
    }

    @Test
    public void waterfallRules() {
        List<PriorityItem> items = new ArrayList<>(Arrays.asList(item("10", "x", "2"), item("2", "x", "2"),
                item("1", "x", "2")));
        // AdItemComparator orders priorities as numbers: "10" sorts after "2", where string order
        // would put it first.
        Collections.sort(items, new AdItemComparator());
        assertEquals("1 2 10", items.get(0).priority + " " + items.get(1).priority + " " + items.get(2).priority);

        Activity activity = Robolectric.setupActivity(Activity.class);
        AdPreferences prefs = new AdPreferences(activity);
        prefs.setAppId("1");
        prefs.setWebInter("true");
        prefs.setFbInterId("true");
        prefs.setAdmobInterId("true");
        prefs.setStartAppInterId("true");
        prefs.setCustomInterId("true");
        AdManager.preferences = prefs;
        // The waterfall reads its preferences, contexts, target screen and status from these
        // statics, so each is set by hand here.
        AdManager.context = AdManager.appContext = AdManager.activity = activity;
        AdManager.nextActivity = HomeActivity.class;
        AdManager.status = "";
        // A slot with one custom item for apps "2", which differs from app id 1, so this ad may be
        // shown.
        AdPriorityGroup ad = new AdPriorityGroup("1", "1", "1", "I", "1",
                Collections.singletonList(item("1", "cust_inter", "2")));

        // A custom ad for this same app is skipped; the exhausted slot opens the screen and moves on.
        AdManager.adSlots = Collections.singletonList(new AdPriorityGroup("1", "1", "1", "I", "1",
                Collections.singletonList(item("1", "cust_inter", "1"))));
        AdManager.showNextAd();
        assertEquals(Collections.singletonList("HomeActivity"), started(activity));
        assertEquals(1, AdCache.currentAdSlotIndex);

        // Initial call on slot 0: straight through with lastProcessedPriority 0, else an ad.
        AdManager.adSlots = Collections.singletonList(ad);
        AdCache.currentAdSlotIndex = 0;
        AdManager.priorityIndex = 0;
        AdManager.isInitialCall = true;
        AdManager.lastProcessedPriority = 0;
        AdManager.checkAndShow();
        assertEquals(Collections.singletonList("HomeActivity"), started(activity));
        AdManager.isInitialCall = true;
        AdManager.lastProcessedPriority = 3;
        AdManager.checkAndShow();
        assertEquals(Arrays.asList("HomeActivity", "custom_advertise_activity 1,7"), started(activity));
        // Showing the ad set lastProcessedPriority back to 0.
        assertEquals(0, AdManager.lastProcessedPriority);

        // The slot after the last processed one shows an ad once, then opens directly.
        AdManager.adSlots = Arrays.asList(ad, ad);
        for (String expected : new String[]{"[HomeActivity, custom_advertise_activity 1,7]", "[HomeActivity]"}) {
            // Each pass resets only the slot index, the priority index and the last priority, so
            // the different result on the second pass comes from other AdManager state left by the
            // first; slotRepeatCount ends at 0.
            AdCache.currentAdSlotIndex = 1;
            AdManager.priorityIndex = 0;
            AdManager.lastProcessedPriority = 0;
            AdManager.checkAndShow();
            assertEquals(expected, started(activity).toString());
        }
        assertEquals(0, AdManager.slotRepeatCount);
    }
}

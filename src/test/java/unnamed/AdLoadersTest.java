/*
 * Checks that screens show the custom native and banner ads served by the stub server on port
 * 8765, and that their install button opens the Play Store link. setUp clears StubServer.bodies,
 * saves app id 1 and both custom-ad switches in ConfigStore, and fills AdCache with one priority
 * group per format whose second item is the custom one. await then polls a container for the
 * custom_ad view while the request completes in the background. The exit-screen test loads the
 * full stub config and checks that only an enabled first exit ad is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceStart;
import com.example.mirrornameeffectcouplename.apply.SkipFormulaRace;
import com.ralrirex.app_advertise.AddUtils_1.ThankActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    static final String LINK = "https://play.google.com/store/apps/details?id=com.example.promo";

    /**
     * One group with two items: a Facebook native item with priority 1, then a custom item with
     * priority 2 that carries the given type and view id.
     */
    static List<AdPriorityGroup> groups(String type, String viewId) {
        return Collections.singletonList(new AdPriorityGroup("1", "1", "1", "N", "1", Arrays.asList(
                new PriorityItem("1", "1", "1", "0", "0", "1", new Advertiser("1", "Facebook", "fb_native", "k"), null),
                new PriorityItem("2", "1", "4", viewId, "2", "2", new Advertiser("4", "Custom", type, "k"), null))));
    }

    /** The custom ad laid out in container, waiting up to tries * 50 ms for the server's reply. */
    static View await(View container, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            // Idling before each lookup lets a response callback that was posted to the main
            // thread add the view first.
            shadowOf(Looper.getMainLooper()).idle();
            View ad = container.findViewById(R.id.custom_ad);
            if (ad != null) {
                return ad;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void assertShownAndInstalls(Activity activity, int containerId, String name) throws Exception {
        // 100 tries of 50 ms allow about 5 s for the ad to appear before its name and install link
        // are checked.
        View ad = await(activity.findViewById(containerId), 100);
        assertNotNull(ad);
        assertEquals(name, ((TextView) ad.findViewById(R.id.ad_name)).getText().toString());
        ad.findViewById(R.id.ad_install).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(LINK, intent.getDataString());
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start(8765);
        StubServer.bodies.clear();
        ConfigStore store = new ConfigStore(RuntimeEnvironment.getApplication());
        store.setAppId("1");
        store.setCustomNativeAds("true");
        store.setCustomBannerAds("true");
        // The native group uses view id 11 and the banner group 13, and the cached exit list is
        // cleared.
        AdCache.getNativeAdList = groups("cust_native", "11");
        AdCache.getExtraBAdList = groups("cust_banner", "13");
        AdCache.exitAds = null;
    }

    @Test
    public void startNativeAndSkipBottomBannerShowCustomAds() throws Exception {
        FormulaRaceStart start = Robolectric.setupActivity(FormulaRaceStart.class);
        // The start screen's rl_ad gets the native ad, and the skip screen's rl_b_ad gets the
        // banner.
        assertShownAndInstalls(start, R.id.rl_ad, "Promo Native");
        SkipFormulaRace skip = Robolectric.setupActivity(SkipFormulaRace.class);
        assertShownAndInstalls(skip, R.id.rl_b_ad, "Promo Banner");
    }

    @Test
    public void exitScreenShowsOnlyAnEnabledFirstExitAd() throws Exception {
        // With the stub config saved and no cached exit list, the thank screen shows the banner
        // promo.
        new ConfigStore(RuntimeEnvironment.getApplication()).saveResponse(AdManagerTest.config());
        ThankActivity thank = Robolectric.setupActivity(ThankActivity.class);
        assertShownAndInstalls(thank, R.id.rl_ad, "Promo Banner");

        // An empty exit list and a list whose only ad is marked "false" must each leave rl_ad
        // empty; 20 tries, about 1 s, keep these negative checks short.
        for (List<ExitAd> exits : Arrays.asList(new ArrayList<ExitAd>(),
                Collections.singletonList(new ExitAd("1", "13", "false", "2")))) {
            AdCache.exitAds = exits;
            ThankActivity none = Robolectric.setupActivity(ThankActivity.class);
            assertNull(await(none.findViewById(R.id.rl_ad), 20));
        }
    }
}

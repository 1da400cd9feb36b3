/*
 * Robolectric tests for the start screen activity FormulaRaceStart: each test builds the activity,
 * clicks its buttons and checks which intent it started next. Static flags in ExitFlags, AppRater
 * and AdManager outlive a single activity, so they are zeroed before every test. Network state is
 * faked through the shadow connectivity manager, and it decides whether My Art also records its
 * target in AdManager.nextActivity. The rating test drives pause and resume cycles through an
 * ActivityController and reads the "apprater" shared preferences after each dialog choice.
 */
package com.example.mirrornameeffectcouplename.apply;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;


import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.AdManager;
import unnamed.AppRater;
import unnamed.ExitFlags;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Package name that the store links must end with; the rate and share checks build the
     * expected URL from it.
     */
    static final String PKG = "com.couplenameartgenerator.mirrornameeffectcouplename";

    /**
     * Fakes connectivity: on installs a connected Wi-Fi network as the active one, and off sets no
     * active network at all, so code that asks for the active network finds none.
     */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Before
    public void reset() {
        // These statics survive from test to test in one JVM, so they are cleared first; otherwise
        // an earlier test's counts and pending target would carry over into the next.
        ExitFlags.finishAll = ExitFlags.finishStart = false;
        AppRater.startCount = 0;
        AppRater.laterCount = 0;
        AdManager.nextActivity = null;
    }

    private String next(FormulaRaceStart a) {
        // getNextStartedActivity removes the intent it returns, so each call reads a newer start;
        // if nothing was started it returns null and getComponent throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startAndMyArtOpenTheirScreens() {
        // Offline, both buttons open their screens directly and no ad target is left in AdManager.
        network(false);
        FormulaRaceStart a = Robolectric.setupActivity(FormulaRaceStart.class);
        a.findViewById(R.id.btn_start).performClick();
        assertEquals(HomeActivity.class.getName(), next(a));
        a.findViewById(R.id.btn_myart).performClick();
        assertEquals(FormulaRaceCollections.class.getName(), next(a));
        assertNull(AdManager.nextActivity);

        // Online, My Art hands its target to AdManager.nextActivity, the collections screen is
        // still started, and the start screen does not finish.
        network(true);
        a.findViewById(R.id.btn_myart).performClick();
        assertEquals(FormulaRaceCollections.class, AdManager.nextActivity);
        assertEquals(FormulaRaceCollections.class.getName(), next(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void rateAndShareSendTheStoreLink() {
        FormulaRaceStart a = Robolectric.setupActivity(FormulaRaceStart.class);
        a.findViewById(R.id.btn_rate).performClick();
        // The rate button opens a view intent whose URI ends with the store details path for this
        // package.
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=" + PKG));

        a.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser; the wrapped send intent in EXTRA_INTENT carries the
        // recommendation text and the full store URL.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Let me recommend you this application"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + PKG));
    }

    /**
     * Resumes the activity the given number of times and returns the dialog from the last resume.
     * Each earlier resume must leave the latest dialog unchanged, and the final one must produce a
     * new one. With times 4, resumes 1 to 3 show nothing new and the fourth shows the dialog.
     */
    private static AlertDialog resumes(ActivityController<FormulaRaceStart> c, int times) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < times - 1; i++) {
            c.pause().resume();
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        }
        c.pause().resume();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, d);
        return d;
    }

    private static void choose(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Idling the main looper makes anything the click handler posted to the main thread run
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratingDialogOnFifthResumeAndItsChoices() {
        network(false);
        ActivityController<FormulaRaceStart> c = Robolectric.buildActivity(FormulaRaceStart.class).setup();
        // The rater keeps its answers in the "apprater" preferences under "later" and "never"; the
        // test reads them after each choice.
        SharedPreferences prefs = c.get().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // resumes 2..5: the dialog appears on the fifth
        choose(resumes(c, 4), AlertDialog.BUTTON_NEUTRAL);
        // The neutral button is the later choice and stores "later" as true.
        assertTrue(prefs.getBoolean("later", false));

        // after Start, "later" brings the dialog back on the fifth counted resume, flags cleared
        c.get().findViewById(R.id.btn_start).performClick();
        AlertDialog again = resumes(c, 5);
        assertFalse(prefs.getBoolean("later", true));
        // The negative button is the never choice and stores "never" as true.
        choose(again, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("never", false));

        // "never" re-prompts while nothing was started in this process
        AppRater.startCount = 0;
        // With startCount back at 0, a single resume shows the dialog again, and "never" is then
        // false.
        resumes(c, 1);
        assertFalse(prefs.getBoolean("never", true));
    }
}

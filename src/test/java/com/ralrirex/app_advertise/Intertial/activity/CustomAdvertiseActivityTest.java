/*
 * Drives custom_advertise_activity against a local stub HTTP server on port 8765, which is started
 * before each test. The activity is launched with a SEND intent whose text holds a comma-separated
 * pair, and the second value decides which dialog design appears. Background loading is awaited by
 * polling the dialog for views and images. Each design is checked for the promo data it shows and
 * the market or web link it opens, and the cross must close the activity. The last test stops the
 * server and expects the activity to finish by itself.
 */
package com.ralrirex.app_advertise.Intertial.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CustomAdvertiseActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test needs the stub server listening on 8765 before the activity starts fetching.
        StubServer.start(8765);
    }

    /** Starts the activity as AdManager.shareText does. */
    private static custom_advertise_activity start(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), custom_advertise_activity.class);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // setup() runs create, start and resume, so loading has already begun when this returns.
        return Robolectric.buildActivity(custom_advertise_activity.class, intent).setup().get();
    }

    /** Idles the main looper until condition holds, while background threads do their work. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 30 ms for up to 30 s and fails with "timed out" after that; idling the main
        // looper on each pass makes results posted by background threads take effect on the test
        // thread.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(30)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out");
    }

    private static boolean hasImage(View view) {
        // A logo or banner counts as loaded once its ImageView has a drawable.
        return ((ImageView) view).getDrawable() != null;
    }

    @Test
    public void design1ShowsLiveAppsButTheLaunchingOneAndCloses() throws Exception {
        custom_advertise_activity activity = start("100,1");
        waitFor(() -> activity.dialog.findViewById(R.id.rec_all_data) != null);
        RecyclerView grid = activity.dialog.findViewById(R.id.rec_all_data);
        // Design 1 shows a RecyclerView grid, which creates no child views until it is laid out,
        // so it is measured and laid out here at 1080x1920.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Exactly two cells, Promo Alpha and Promo Gamma in either order, plus one item
        // decoration.
        assertEquals(2, grid.getChildCount());
        assertEquals(1, grid.getItemDecorationCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.txt_app_name)).getText()).append(';');
        }
        assertTrue(names.toString(), names.indexOf("Promo Alpha;") >= 0 && names.indexOf("Promo Gamma;") >= 0);
        View cell = grid.getChildAt(0);
        // The click waits until the first cell's logo has loaded; it must open a market details
        // URI for a com.example package.
        waitFor(() -> hasImage(cell.findViewById(R.id.img_logo)));
        cell.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("market://details?id=com.example."));
        activity.dialog.findViewById(R.id.ll_cross).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void designs2To4ShowTheLastAppAndInstallOrClose() throws Exception {
        // name, description, rating, logo, banner, install; 0 where the design has none
        int[][] ids = {
                {R.id.txt_app_name, R.id.app_short_desc, R.id.rating_app, R.id.img_logo, R.id.img_banner, R.id.ll_install},
                {R.id.txtappname, R.id.shortdesc, R.id.rating_app_d3, R.id.img_logo, R.id.imgbanner, R.id.rl_install},
                {R.id.appname, R.id.shortdesc_4, 0, R.id.imglogo, 0, R.id.rl_install}};
        // Runs designs 2, 3 and 4 in turn with the view ids from the matching row of ids.
        for (int d = 0; d < 3; d++) {
            int[] id = ids[d];
            custom_advertise_activity activity = start("100," + (d + 2));
            // The name view appears first and the images load later, so the images get a wait of
            // their own further down.
            waitFor(() -> activity.dialog.findViewById(id[0]) != null);
            assertEquals("Promo Gamma", ((TextView) activity.dialog.findViewById(id[0])).getText().toString());
            assertEquals("Gamma draws names.", ((TextView) activity.dialog.findViewById(id[1])).getText().toString());
            // Design 4 has no rating bar or banner, marked by 0 in its row; the other designs show
            // a 4.5 rating.
            if (id[2] != 0) {
                assertEquals(4.5f, ((RatingBar) activity.dialog.findViewById(id[2])).getRating(), 0.01f);
            }
            waitFor(() -> hasImage(activity.dialog.findViewById(id[3]))
                    && (id[4] == 0 || hasImage(activity.dialog.findViewById(id[4]))));
            // The install view of each design opens the gamma market link.
            activity.dialog.findViewById(id[5]).performClick();
            assertEquals("market://details?id=com.example.gamma",
                    shadowOf(activity).getNextStartedActivity().getDataString());
            activity.dialog.findViewById(R.id.ll_cross).performClick();
            assertTrue("design " + (d + 2), activity.isFinishing());
        }
    }

    @Test
    public void design5AndNonNumericShownAppOpenTheWebDesign() throws Exception {
        // Value 5 loads a Play Store URL into the WebView and value 6 loads a plain web URL; the
        // shadow records the last URL passed to loadUrl.
        String[][] cases = {{"5", "https://play.google.com/store/apps/details?id=com.example.promo"},
                {"6", "http://example.com/promo"}};
        for (String[] c : cases) {
            custom_advertise_activity activity = start("100," + c[0]);
            waitFor(() -> activity.dialog.findViewById(R.id.webview_custom) != null);
            WebView web = activity.dialog.findViewById(R.id.webview_custom);
            assertEquals(c[1], shadowOf(web).getLastLoadedUrl());
            activity.dialog.findViewById(R.id.ll_cross).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void textWithoutQueryLoadsViewOneAndUnreachableServerFinishes() throws Exception {
        // Text without a comma, and no text at all, both show the design 1 grid.
        for (String text : new String[]{"100", null}) {
            custom_advertise_activity activity = start(text);
            waitFor(() -> activity.dialog.findViewById(R.id.rec_all_data) != null);
        }
        // the port may be held for a while by another test JVM; this one must own the server to stop it
        for (int i = 0; StubServer.server == null && i < 300; i++) {
            // Retries every 100 ms, up to 300 times, until a start succeeds and sets
            // StubServer.server.
            Thread.sleep(100);
            StubServer.start(8765);
        }
        // With the server stopped and its field cleared, the request fails and the activity must
        // finish on its own within the wait.
        StubServer.server.stop(0);
        StubServer.server = null;
        try {
            custom_advertise_activity activity = start("100,1");
            waitFor(activity::isFinishing);
        } finally {
            // Restarted in finally so that later tests find a running server even if this test
            // fails.
            StubServer.start(8765);
        }
    }
}

/*
 * Tests the saved-image gallery (FormulaRaceCollections) and the share screen (FormulaRaceShare)
 * against real files in a Mirror Name Art folder on external storage. Before each test the folder
 * is emptied and FileProvider's root cache is cleared; small JPEGs are then written with jpeg().
 * The gallery test checks the empty state and the list of saved files. It also checks that tapping
 * a cell stores its path in ImageState.path before opening the share screen. The share tests set
 * that same static to choose the image to send.
 */
package com.example.mirrornameeffectcouplename.apply;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.CollectionAdapter;
import unnamed.ImageState;

@RunWith(RobolectricTestRunner.class)
public class CollectionShareTest {
    /**
     * The folder the gallery is expected to list; it is recreated and emptied before each test.
     */
    File dir;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority; each test has its own storage directory
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Every test here starts from the same network state, set through the StartScreenTest
        // helper.
        StartScreenTest.network(false);
        dir = new File(Environment.getExternalStorageDirectory(), "Mirror Name Art");
        // mkdirs does nothing when the folder exists, and the loop below deletes files left by
        // earlier tests.
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
    }

    /**
     * Writes a real 8 x 8 JPEG the gallery can decode; the width of 8 checked on the cell's bitmap
     * comes from here.
     */
    private File jpeg(String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The cells decode the saved files with native graphics, as the app runs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void collectionShowsSavedFilesAndOpensShare() throws Exception {
        // With the folder empty, the no-data text shows and no adapter is set at all.
        FormulaRaceCollections empty = Robolectric.setupActivity(FormulaRaceCollections.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_no_data).getVisibility());
        assertNull(empty.recyclerView.getAdapter());

        jpeg("a.jpg");
        jpeg("b.jpg");
        // A new activity is set up after both files exist, and it must list exactly two cells.
        FormulaRaceCollections a = Robolectric.setupActivity(FormulaRaceCollections.class);
        assertEquals(View.GONE, a.findViewById(R.id.txt_no_data).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rec_all_data);
        assertEquals(2, rv.getChildCount());
        // Position 1 is the second cell. After the click, ImageState.path is compared with the
        // activity's own mediaItems entry, so the test does not rely on listing order.
        CollectionAdapter.ViewHolder cell = (CollectionAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(1);
        assertEquals(8, ((BitmapDrawable) cell.image.getDrawable()).getBitmap().getWidth());
        cell.itemView.performClick();
        assertEquals(a.mediaItems.get(1).file.getAbsolutePath(), ImageState.path);
        assertEquals(FormulaRaceShare.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsImageToEachApp() throws Exception {
        ImageState.path = jpeg("art.jpg").getAbsolutePath();
        FormulaRaceShare a = Robolectric.setupActivity(FormulaRaceShare.class);
        assertNotNull(a.imgShow.getDrawable());
        // Each case pairs a button id, stored as text, with the package the send intent must
        // target; null marks the generic share button.
        String[][] cases = {{"" + R.id.ivFb, "com.facebook.katana"}, {"" + R.id.ivInsta, "com.instagram.android"},
                {"" + R.id.ivWhatsapp, "com.whatsapp"}, {"" + R.id.ivShare, null}};
        for (String[] c : cases) {
            a.findViewById(Integer.parseInt(c[0])).performClick();
            // an app is started directly; without one, a chooser opens
            Intent send = shadowOf(a).getNextStartedActivity();
            if (c[1] == null) {
                assertEquals(Intent.ACTION_CHOOSER, send.getAction());
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(c[1], send.getPackage());
            assertEquals(c[1] == null ? "image/jpeg" : "image/*", send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            // Files go out as content URIs under the package's .provider authority rather than as
            // file paths.
            assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
            assertTrue(uri.getPath().endsWith("/art.jpg"));
            // Only the intents aimed at one app are checked for the read grant.
            if (c[1] != null) {
                assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            }
            // Only the WhatsApp intent carries text, ending in details?id= and the package name.
            // For the others EXTRA_TEXT is null, which String.valueOf turns into text that fails
            // endsWith.
            assertEquals("com.whatsapp".equals(c[1]),
                    String.valueOf(send.getStringExtra(Intent.EXTRA_TEXT)).endsWith("details?id=" + a.getPackageName()));
        }
    }

    @Test
    public void missingAppShowsToast() throws Exception {
        ImageState.path = jpeg("art.jpg").getAbsolutePath();
        FormulaRaceShare a = Robolectric.setupActivity(FormulaRaceShare.class);
        // With checkActivities on, starting an intent that nothing resolves fails as it would on a
        // device. None of the three apps is registered, so each button takes the missing-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // as on a device, the system chooser always resolves
        ComponentName chooser = new ComponentName("android", "ChooserActivity");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        // Ids and names are parallel arrays: each toast must name the app of the button just
        // clicked.
        int[] ids = {R.id.ivFb, R.id.ivInsta, R.id.ivWhatsapp};
        String[] names = {"Facebook", "Instagram", "WhatsApp"};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(names[i] + " have not been installed.", ShadowToast.getTextOfLatestToast());
        }
    }
}

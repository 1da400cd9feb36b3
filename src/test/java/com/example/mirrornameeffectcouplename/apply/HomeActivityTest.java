/*
 * Exercises the name-art editor HomeActivity under native graphics. Pressing done renders the
 * typed name into bitmap1 with a vertically flipped copy, and the size bar and the font, hue,
 * shade and background lists restyle it. Stickers and background images are added to ll_canvas and
 * can be moved or deleted by touch. Back asks before discarding, and save writes a JPEG and opens
 * the share screen. Checks read pixels from 320 x 320 snapshots, using the row and tint helpers to
 * find the white name, the band below it and moved stickers.
 */
package com.example.mirrornameeffectcouplename.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import unnamed.AdManager;
import unnamed.ImageState;
import unnamed.StickerView;

/** The name-art editor's jobs; text rendering needs real graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * Runs the full create, start and resume setup, so bitmap1 already holds the default art when
     * a test begins.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Lays a view out at w x h. */
    private static void lay(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    private static Bitmap snap(View v) {
        // Always 320 x 320, so coordinates such as (160, 160) or (260, 250) mean the same place in
        // every snapshot.
        lay(v, 320, 320);
        Bitmap b = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The first row holding the colour, or -1. */
    private static int firstRow(Bitmap b, int color) {
        // Scans top to bottom, left to right, for an exact ARGB match; lastRow scans the same way
        // from the bottom up.
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) return y;
        return -1;
    }

    private static int lastRow(Bitmap b, int color) {
        for (int y = b.getHeight() - 1; y >= 0; y--)
            for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) return y;
        return -1;
    }

    /** Pixels from row y0 down with the colour's red, green and blue (within rounding), at any alpha. */
    private static int tinted(Bitmap b, int y0, int color) {
        int n = 0;
        for (int y = y0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // A tolerance of 3 per channel absorbs blending rounding, and any non-zero alpha
                // counts, so translucent tints still match.
                if (Color.alpha(p) > 0 && Math.abs(Color.red(p) - Color.red(color)) < 4
                        && Math.abs(Color.green(p) - Color.green(color)) < 4 && Math.abs(Color.blue(p) - Color.blue(color)) < 4) n++;
            }
        return n;
    }

    private static View item(RecyclerView rv, int pos) {
        // RecyclerView binds holders only during layout; without it,
        // findViewHolderForAdapterPosition returns null.
        lay(rv, 1000, 100);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static boolean touch(View v, int action, float x, float y) {
        // The down time is 0 and there is no meta state; x and y are in the receiving view's own
        // coordinates.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        return v.dispatchTouchEvent(e);
    }

    private static int color(Context c, int id) {
        // Uses the theme-less Resources.getColor to read a palette colour for comparison.
        return c.getResources().getColor(id);
    }

    @Test
    public void doneDrawsTheNameWithItsMirrorBelow() {
        HomeActivity a = start();
        // The default art is wider than a two-letter name, so a narrower bitmap after done shows
        // the art was redrawn.
        int wide = a.bitmap1.getWidth();
        a.et_name.setText("Ab");
        a.findViewById(R.id.ivDone).performClick();
        assertEquals("Ab", a.text);
        assertTrue(a.bitmap1.getWidth() < wide);
        a.mainFrame.performClick();
        Bitmap art = snap(a.ll_bitmap);
        // Below the white name: the band in color0, and the mirrored letters showing lighter through it.
        int below = lastRow(art, 0xFFFFFFFF) + 1, letterPixels = 0;
        for (int y = below; y < art.getHeight(); y++)
            for (int x = 0; x < art.getWidth(); x++) {
                int p = art.getPixel(x, y);
                if (Color.alpha(p) == 0xFF && Color.green(p) > 0x80) letterPixels++;
            }
        assertTrue(firstRow(art, 0xFFFFFFFF) >= 0 && tinted(art, below, color(a, R.color.color0)) > 0 && letterPixels > 0);
        int w = a.bitmap1.getWidth(), h = a.bitmap1.getHeight();
        // Each bitmap1 pixel must equal flippedBitmap's pixel in the same column and mirrored row
        // h - 1 - y; with h = 100, row 0 pairs with row 99.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) assertEquals(a.bitmap1.getPixel(x, y), a.flippedBitmap.getPixel(x, h - 1 - y));
    }

    @Test
    public void sizeBarAndFontListChangeTheArt() {
        HomeActivity a = start();
        int tall = a.bitmap1.getHeight();
        // Progress 20 must give a fontSize of 95, which is smaller than the starting size, so the
        // art gets shorter.
        a.seekBar_bitfont.setProgress(20);
        assertEquals(95f, a.fontSize, 0f);
        assertTrue(a.bitmap1.getHeight() < tall);

        a.findViewById(R.id.llFont).performClick();
        assertEquals(View.VISIBLE, a.rl_AddFont.getVisibility());
        Bitmap before = a.bitmap1;
        // Picking the first font must redraw bitmap1 with different pixels.
        item(a.rv_fonts, 0).performClick();
        assertFalse(a.bitmap1.sameAs(before));
    }

    @Test
    public void hueShadeAndBackgroundColour() {
        HomeActivity a = start();
        // Hue 1 sets the text colour; shade 2 then overrides it and must appear exactly in
        // bitmap1.
        item(a.recyclerView_hue, 1).findViewById(R.id.image).performClick();
        assertEquals(a.hues.get(1).color, a.currentTextColor);
        item(a.rv_circle, 2).findViewById(R.id.image1).performClick();
        int shade = a.shades.get(2).color;
        assertEquals(shade, a.currentTextColor);
        assertTrue(firstRow(a.bitmap1, shade) >= 0);

        // Background item 3 paints mainFrame with mColorItems entry 3, and the band below the name
        // is then looked for in R.color.color3.
        item(a.rv_color_bg, 3).performClick();
        assertEquals(a.mColorItems.get(3).intValue(), ((ColorDrawable) a.mainFrame.getBackground()).getColor());
        // the mirror's band takes the background colour
        assertTrue(tinted(snap(a.ll_bitmap), 0, color(a, R.color.color3)) > 0);
    }

    @Test
    public void backgroundImageAndStickersOnTheCanvas() {
        HomeActivity a = start();
        // The first background image becomes a StickerView at index 0 of ll_canvas.
        item(a.rv_bg_img, 0).performClick();
        StickerView bg = (StickerView) a.ll_canvas.getChildAt(0);
        assertEquals(0xFF3366CC, snap(a.ll_canvas).getPixel(100, 100));

        // The sticker goes on top as child 1 and becomes currentView.
        item(a.rv_Sticker, 0).performClick();
        StickerView sticker = (StickerView) a.ll_canvas.getChildAt(1);
        assertSame(sticker, a.currentView);
        // The sticker's colour is read from its drawable at (32, 32), so the check does not depend
        // on the image chosen.
        int stickerColor = BitmapFactory.decodeResource(a.getResources(), R.drawable.s10).getPixel(32, 32);
        lay(a.ll_canvas, 320, 320);
        // Dragging from (160, 160) to (260, 250) moves the sticker by 100 and 90, so its colour
        // must appear at the end point and be gone from the start.
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 160, 160));
        touch(sticker, MotionEvent.ACTION_MOVE, 260, 250);
        touch(sticker, MotionEvent.ACTION_UP, 260, 250);
        Bitmap moved = snap(a.ll_canvas);
        assertEquals(stickerColor, moved.getPixel(260, 250));
        assertNotEquals(stickerColor, moved.getPixel(160, 160));

        // touching the background selects it: the sticker's delete handle (its top left corner) is gone
        assertTrue(touch(bg, MotionEvent.ACTION_DOWN, 20, 20));
        touch(bg, MotionEvent.ACTION_UP, 20, 20);
        assertSame(bg, a.currentView);
        // The point (228, 218) is the moved centre (260, 250) less 32 on each axis, where the
        // delete handle sits. While another view is selected this first tap only selects the
        // sticker, so both children remain.
        touch(sticker, MotionEvent.ACTION_DOWN, 228, 218);
        touch(sticker, MotionEvent.ACTION_UP, 228, 218);
        assertEquals(2, a.ll_canvas.getChildCount());
        assertSame(sticker, a.currentView);
        // now in edit, its delete handle removes it
        touch(sticker, MotionEvent.ACTION_DOWN, 228, 218);
        assertEquals(1, a.ll_canvas.getChildCount());
        assertFalse(a.listOfViews.contains(sticker));
    }

    @Test
    public void emptyNameAsksForText() {
        HomeActivity a = start();
        // Blank and empty names both leave ll_bitmap without children, so whitespace counts as no
        // text.
        a.et_name.setText("   ");
        a.findViewById(R.id.ivDone).performClick();
        assertEquals(0, a.ll_bitmap.getChildCount());
        a.et_name.setText("");
        a.findViewById(R.id.ivDone).performClick();
        assertEquals(0, a.ll_bitmap.getChildCount());
        // Without text, the font and sticker panels stay hidden and a toast asks for text; the
        // reset makes the second toast check independent of the first.
        a.findViewById(R.id.llFont).performClick();
        assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.rl_AddFont.getVisibility());
        ShadowToast.reset();
        a.findViewById(R.id.llsticker).performClick();
        assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.rl_sticker.getVisibility());
    }

    @Test
    public void backAsksBeforeDiscarding() {
        HomeActivity a = start();
        // The negative button keeps the editor open and the positive one finishes it, each checked
        // after the looper runs the dialog's handlers.
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Discard this?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveWritesJpegAndOpensShare() throws Exception {
        HomeActivity a = start();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline, save goes straight to the share screen rather than through the ad manager.
        shadowOf(cm).setActiveNetworkInfo(null);
        // a file where the folder goes: nothing is saved, so the editor stays open
        File dir = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name));
        assertTrue(dir.createNewFile());
        a.findViewById(R.id.save).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Deleting the file lets the next save create the folder.
        assertTrue(dir.delete());

        a.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save stores its path in ImageState.path, the same static the share screen reads.
        File file = new File(ImageState.path);
        assertEquals(dir.getAbsolutePath(), file.getParent());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The JPEG must be as wide as rl_mainLayout, so the saved image covers the whole layout.
        assertEquals(a.rl_mainLayout.getWidth(), BitmapFactory.decodeStream(new FileInputStream(file), null, opts).getWidth());
        assertEquals("image/jpeg", opts.outMimeType);
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FormulaRaceShare.class.getName(), next.getComponent().getClassName());
        // A share screen built from the save's intent must resolve file to the saved file.
        FormulaRaceShare share = Robolectric.buildActivity(FormulaRaceShare.class, next).setup().get();
        assertEquals(file, share.file);

        // online, the share screen is reached through the ad manager
        AdManager.nextActivity = null;
        shadowOf(cm).setActiveNetworkInfo(online);
        HomeActivity b = start();
        b.findViewById(R.id.save).performClick();
        assertSame(FormulaRaceShare.class, AdManager.nextActivity);
        assertSame(b, AdManager.appContext);
    }
}

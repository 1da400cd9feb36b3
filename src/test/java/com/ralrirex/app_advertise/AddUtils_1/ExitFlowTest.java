/*
 * Robolectric tests of the exit path. A back press on FormulaRaceStart starts DialogActivity, its
 * exit button leads to ThankActivity, and closing that makes the start screen finish on its next
 * resume. setUp clears the static ExitFlags and the cached exit ads before it builds and resumes
 * the start screen, so each test begins with no pending finish request.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdCache;
import unnamed.ExitFlags;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {
    /**
     * Controller for the start screen, kept so that tests can pause and resume it after the other
     * screens close.
     */
    ActivityController<FormulaRaceStart> start;

    @Before
    public void setUp() {
        ExitFlags.finishAll = ExitFlags.finishStart = false;
        AdCache.exitAds = null;
        start = Robolectric.buildActivity(FormulaRaceStart.class).setup();
    }

    /** Back on the start screen opens the exit dialog; returns that dialog, created. */
    private DialogActivity backToDialog() {
        start.get().onBackPressed();
        Intent i = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), i.getComponent().getClassName());
        // The start screen is paused before the dialog is created, the same order Android uses
        // when a new activity covers the old one.
        start.pause();
        return Robolectric.buildActivity(DialogActivity.class, i).setup().get();
    }

    @Test
    public void exitThroughThankClosesTheApp() {
        DialogActivity dialog = backToDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        Intent i = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ThankActivity.class.getName(), i.getComponent().getClassName());
        // Exit starts the thank screen and finishes the dialog.
        assertTrue(dialog.isFinishing());

        ThankActivity thank = Robolectric.buildActivity(ThankActivity.class, i).setup().get();
        thank.findViewById(R.id.ll_cross).performClick();
        assertTrue(thank.isFinishing());
        // The start screen acts on the exit request when it resumes: it finishes and both flags
        // are back to false.
        start.resume();
        assertTrue(start.get().isFinishing());
        assertFalse(ExitFlags.finishAll || ExitFlags.finishStart);
    }

    @Test
    public void thankBackAlsoClosesTheStartScreen() {
        // Started on its own, without the dialog; its back press alone is enough for the start
        // screen to finish on the next resume.
        ThankActivity thank = Robolectric.setupActivity(ThankActivity.class);
        thank.onBackPressed();
        assertTrue(thank.isFinishing());
        start.pause().resume();
        assertTrue(start.get().isFinishing());
    }

    @Test
    public void cancelKeepsTheStartScreen() {
        DialogActivity dialog = backToDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
        // Cancel starts nothing, so the start screen stays open after it resumes.
        assertNull(shadowOf(dialog).getNextStartedActivity());
        start.resume();
        assertFalse(start.get().isFinishing());
    }
}

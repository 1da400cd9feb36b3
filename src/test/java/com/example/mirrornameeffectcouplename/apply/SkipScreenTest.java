/*
 * Checks the skip screen's one-shot behaviour through the static SkipFlags.skipFinished. The skip
 * button or back opens FormulaRaceStart, finishes the screen and sets the flag. The next skip
 * screen then finishes at once and clears the flag, so the third launch behaves normally again.
 */
package com.example.mirrornameeffectcouplename.apply;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SkipFlags;

@RunWith(RobolectricTestRunner.class)
public class SkipScreenTest {

    private static void opensStart(SkipFormulaRace a) {
        assertTrue(a.isFinishing());
        assertEquals(FormulaRaceStart.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SkipFlags.skipFinished);
    }

    @Test
    public void skipAndBackOpenStartThenLaterSkipScreenCloses() {
        // Starts offline with the flag cleared, so the first skip screen stays open.
        StartScreenTest.network(false);
        SkipFlags.skipFinished = false;
        SkipFormulaRace a = Robolectric.setupActivity(SkipFormulaRace.class);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_skip).performClick();
        opensStart(a);

        SkipFormulaRace later = Robolectric.setupActivity(SkipFormulaRace.class);
        assertTrue(later.isFinishing());
        assertFalse(SkipFlags.skipFinished);

        SkipFormulaRace b = Robolectric.setupActivity(SkipFormulaRace.class);
        b.onBackPressed();
        opensStart(b);
    }
}

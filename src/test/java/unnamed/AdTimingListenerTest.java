/*
 * Feeds AdTimingListener a sequence of ad events under a fake clock and checks what it writes into
 * AdTimingState and AdStatsTracker. The clock reads a one-element array, so the test sets the time
 * before each event. The state keeps request, load, click and show times plus show intervals, and
 * the tracker keeps counters and a list of reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTimingListenerTest {
    @Test
    public void recordsTimesAndCountsAndReportsChanges() {
        long[] now = {-1L};
        Clock clock = () -> now[0];
        AdStatsTracker tracker = new AdStatsTracker();
        AdTimingState state = new AdTimingState(clock, tracker);
        AdTimingListener listener = new AdTimingListener(clock, state);

        // Before a start: shows are ignored, clicks only counted; a -1 start stays unset, unreported.
        listener.onAdShown();
        listener.onAdClick();
        listener.onRequestStarted(new RequestConfig());
        assertEquals(-1L, state.requestStartTime);
        assertEquals(0, tracker.reports.size());
        assertEquals(1, tracker.counters.clickCount);
        assertEquals(0, tracker.counters.showCount);

        now[0] = 100;
        // The start at 100 is the first one that counts, since -1 is the unset value.
        listener.onRequestStarted(new RequestConfig());
        now[0] = 150;
        AdRequestInfo request = new AdRequestInfo();
        // onAdEvent at 150 sets the request time in both the state and the tracker.
        listener.onAdEvent(request);
        now[0] = 200;
        listener.onAdReceived();
        now[0] = 300;
        listener.onAdShown();
        now[0] = 400;
        listener.onAdClick();
        now[0] = 450;
        // The second click at 450 is counted, but clickTime keeps 400 from the first click.
        listener.onAdClick();
        now[0] = 500;
        listener.onAdDismissed();
        now[0] = 600;
        // A second dismiss with no show before it leaves the first interval ending at 500.
        listener.onAdDismissed();
        now[0] = 700;
        listener.onAdShown();
        now[0] = 800;
        listener.onAdDismissed();

        assertEquals(100L, state.requestStartTime);
        assertEquals(150L, state.requestTime);
        assertEquals(150L, tracker.counters.lastRequestTime);
        assertEquals(200L, state.loadTime);
        assertEquals(400L, state.clickTime);
        // Two shows counted after the start; the three clicks include the one made before it.
        assertEquals(2L, state.showCount);
        assertEquals(2, tracker.counters.showCount);
        assertEquals(3, tracker.counters.clickCount);
        assertEquals(500L, state.intervals.getFirst().endTime);
        assertEquals(700L, state.intervals.getLast().startTime);
        assertEquals(800L, state.intervals.getLast().endTime);
        // start, show, first click, dismiss, show, dismiss
        assertEquals(6, tracker.reports.size());
    }
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: collects reports of ad timing states and keeps the shared counters.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AdStatsTracker {
    public final Object lock = new Object();
    public final AdCounters counters = new AdCounters();
    /** One line per report, oldest first. */
    public final List<String> reports = new ArrayList<>();

    /** Records a snapshot of the state's times; callers hold the state's lock. */
    public void report(AdTimingState state) {
        long dismissTime = state.intervals.isEmpty() ? -1L : state.intervals.getLast().endTime;
        String line = String.format(Locale.US, "start=%d load=%d shows=%d dismiss=%d click=%d",
                state.requestStartTime, state.loadTime, state.showCount, dismissTime, state.clickTime);
        synchronized (lock) {
            reports.add(line);
        }
    }
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: the request, load, show and click times of one ad. -1L means unset.
package unnamed;

import java.util.LinkedList;

public final class AdTimingState {
    public final Object lock = new Object();
    public final Clock clock;
    public final AdStatsTracker tracker;
    public long requestStartTime = -1L;
    public long requestTime = -1L;
    public long loadTime = -1L;
    public long clickTime = -1L;
    public long showCount;
    public final LinkedList<ShowInterval> intervals = new LinkedList<>();

    public AdTimingState(Clock clock, AdStatsTracker tracker) {
        this.clock = clock;
        this.tracker = tracker;
    }
}

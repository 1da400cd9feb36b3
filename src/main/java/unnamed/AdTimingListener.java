/*
 * Records timing and counts for one ad's lifecycle into a shared AdTimingState and pushes the
 * updated state to its AdStatsTracker. Every handler locks state.lock first, and the count updates
 * nest tracker.lock and then counters.lock inside it, always in that order. The dismiss, click,
 * show and receive handlers do nothing to the timing fields until onRequestStarted has set
 * requestStartTime to something other than -1.
 */
package unnamed;

public final class AdTimingListener implements AdOpenCloseListener, AdImpressionListener, AdLoadedListener,
        AdRequestListener, AdClickListener {
    public final Clock clock;
    /**
     * Shared state whose lock guards all timing fields updated here.
     */
    public final AdTimingState adState;

    public AdTimingListener(Clock clock, AdTimingState adState) {
        this.clock = clock;
        this.adState = adState;
    }

    @Override
    public final void onAdDismissed() {
        AdTimingState state = this.adState;
        synchronized (state.lock) {
            // Close the most recent show interval if it is still open
            if (state.requestStartTime != -1L && !state.intervals.isEmpty()) {
                ShowInterval last = state.intervals.getLast();
                // An end time of -1 marks the interval as still open; dismissing an already closed
                // interval changes nothing.
                if (last.endTime == -1L) {
                    // The end time comes from the interval's owner clock, not from this listener's
                    // clock field.
                    last.endTime = last.owner.clock.now();
                    state.tracker.report(state);
                }
            }
        }
    }

    @Override
    public final void onAdClick() {
        AdTimingState state = this.adState;
        synchronized (state.lock) {
            // Only the first click after a request start stores a time; the click counter below
            // grows on every click, even before a request start.
            if (state.requestStartTime != -1L && state.clickTime == -1L) {
                state.clickTime = state.clock.now();
                state.tracker.report(state);
            }
            AdStatsTracker tracker = state.tracker;
            synchronized (tracker.lock) {
                AdCounters counters = tracker.counters;
                synchronized (counters.lock) {
                    counters.clickCount++;
                }
            }
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {

    }

    @Override
    public final void onAdShown() {
        AdTimingState state = this.adState;
        synchronized (state.lock) {
            if (state.requestStartTime != -1L) {
                // Each show appends a new interval whose end stays -1 until onAdDismissed closes
                // it.
                ShowInterval interval = new ShowInterval(state);
                interval.startTime = state.clock.now();
                state.intervals.add(interval);
                state.showCount += 1L;
                AdStatsTracker tracker = state.tracker;
                synchronized (tracker.lock) {
                    AdCounters counters = tracker.counters;
                    synchronized (counters.lock) {
                        counters.showCount++;
                    }
                }
                state.tracker.report(state);
            }
        }
    }

    @Override
    public final void onImpressionRecorded() {

    }

    @Override
    public final void onLeftApplication() {

    }

    @Override
    public final void onRewardedVideoStarted() {

    }

    @Override
    public final void onRewardGranted(RewardInfo rewardInfo, String str, String str2) {

    }

    @Override
    public final void onAdErrorReported(AdErrorInfo errorInfo) {

    }

    @Override
    public final void onAdReceived() {
        AdTimingState state = this.adState;
        synchronized (state.lock) {
            if (state.requestStartTime != -1L) {
                state.loadTime = state.clock.now();
            }
        }
    }

    public final void onAdEvent(AdRequestInfo request) {
        AdTimingState state = this.adState;
        synchronized (state.lock) {
            // The request time is stored without any requestStartTime check and is also passed to
            // the counters.
            long time = state.requestTime = state.clock.now();
            AdStatsTracker tracker = state.tracker;
            synchronized (tracker.lock) {
                tracker.counters.recordRequest(request, time);
            }
        }
    }

    @Override
    public final void onRequestStarted(RequestConfig config) {
        AdTimingState state = this.adState;
        // Read from this listener's clock before taking the lock, unlike the other handlers, which
        // read state.clock inside it.
        long time = this.clock.now();
        synchronized (state.lock) {
            state.requestStartTime = time;
            // A clock value of -1 is stored but not reported to the tracker.
            if (time != -1L) {
                state.tracker.report(state);
            }
        }
    }
}

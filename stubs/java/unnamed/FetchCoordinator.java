// Stand-in for an obfuscated Google Mobile Ads SDK piece: runs fetches over one shared stream task, with a scheduler for timeouts and an executor for failure
// callbacks.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class FetchCoordinator {
    public final StreamRequestTask requestTask;
    public final ScheduledExecutorService scheduler;
    public final BackgroundExecutor callbackExecutor;

    public FetchCoordinator(StreamRequestTask requestTask, ScheduledExecutorService scheduler,
                            BackgroundExecutor callbackExecutor) {
        this.requestTask = requestTask;
        this.scheduler = scheduler;
        this.callbackExecutor = callbackExecutor;
    }
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: executor helpers.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /** An executor that fails the given result when the delegate refuses a task. */
    public static Executor wrap(Executor delegate, FallbackFuture<?> future) {
        return command -> {
            try {
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: a chainable result, served by Guava's Futures.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FluentResult<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V>
        implements PendingResult<V> {
    private FluentResult(ListenableFuture<V> delegate) {
        super(delegate);
    }

    public static <V> FluentResult<V> from(ListenableFuture<V> future) {
        return new FluentResult<>(future);
    }

    /** Fails with a TimeoutException (and cancels this result) when not done within the time. */
    public PendingResult<V> withTimeout(long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return new FluentResult<>(Futures.withTimeout(delegate(), time, unit, scheduler));
    }
}

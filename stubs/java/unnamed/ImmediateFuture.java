// Stand-in for an obfuscated Google Mobile Ads SDK piece: results that are complete when made, served by Guava's Futures.
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ImmediateFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V>
        implements PendingResult<V> {
    ImmediateFuture(ListenableFuture<V> delegate) {
        super(delegate);
    }

    /** A result that has already failed with the given error. */
    public static final class Failed<V> extends ImmediateFuture<V> {
        public Failed(Throwable error) {
            super(Futures.immediateFailedFuture(error));
        }
    }
}

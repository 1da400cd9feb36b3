// Stand-in for an obfuscated Google Mobile Ads SDK piece: a result set later by its owner through future (a Guava SettableFuture).
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class SettableStream<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V>
        implements PendingResult<V> {
    public final SettableFuture<V> future;

    public SettableStream() {
        this(SettableFuture.<V>create());
    }

    private SettableStream(SettableFuture<V> future) {
        super(future);
        this.future = future;
    }
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: a result that takes its input's value, or, when the input fails with the given type, the result
// of the fallback. It is run as a listener of the input.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FallbackFuture<V> extends AbstractFuture<V> implements Runnable, PendingResult<V> {
    private final ListenableFuture<? extends V> input;
    private final Class<? extends Throwable> failureType;
    private final AsyncTransform fallback;

    public FallbackFuture(ListenableFuture<? extends V> input, Class<? extends Throwable> failureType,
                          AsyncTransform fallback) {
        this.input = input;
        this.failureType = failureType;
        this.fallback = fallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (isDone() || !input.isDone()) {
            return;
        }
        Throwable failure;
        try {
            set(Futures.getDone(input));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (CancellationException e) {
            cancel(false);
            return;
        }
        if (!failureType.isInstance(failure)) {
            setException(failure);
            return;
        }
        try {
            setFuture((ListenableFuture<? extends V>) fallback.apply(failure));
        } catch (Throwable t) {
            setException(t);
        }
    }

    /** Public so that an executor refusing run() can fail this result. */
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}

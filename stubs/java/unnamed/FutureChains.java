// Stand-in for an obfuscated Google Mobile Ads SDK piece: result chaining, served by Guava's Futures.
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    public static <I, O> PendingResult<O> transform(ListenableFuture<I> input, Function<? super I, ? extends O> function,
                                                    Executor executor) {
        return FluentResult.from(Futures.transform(input, function, executor));
    }
}

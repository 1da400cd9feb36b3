// Stand-in for an obfuscated Google Mobile Ads SDK piece: a future result, served by Guava's ListenableFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult<V> extends ListenableFuture<V> {
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: the SDK's shared executors.
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

public final class AdExecutors {
    /** Daemon threads, so pending work never keeps the process alive. */
    public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor(Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setDaemon(true).setNameFormat("AdBackground-%d").build()));

    private AdExecutors() {
    }
}

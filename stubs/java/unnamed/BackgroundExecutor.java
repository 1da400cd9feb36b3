// Stand-in for an obfuscated Google Mobile Ads SDK piece: an executor for background work, handing each task to the executor given in.
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutor implements Executor {
    private final Executor delegate;

    public BackgroundExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}

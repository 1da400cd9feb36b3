/*
 * Runnable that reports a NO_FILL failure to its listener each time it runs.
 */
package unnamed;

public final class NoFillNotifier implements Runnable {
    public final AdListener listener;

    public NoFillNotifier(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onAdFailed(new AdFailure(ErrorCode.NO_FILL));
    }
}

/*
 * Hands a runnable to the remote service and runs it on the current thread when postTask returns
 * false or throws RemoteException. onDone is therefore run here whenever the remote side does not
 * accept it.
 */
package unnamed;

import android.os.RemoteException;

public final class FallbackRunnable implements Runnable {
    public final RemoteTaskRunner runner;
    public final Runnable onDone;

    public FallbackRunnable(RemoteTaskRunner runner, Runnable runnable) {
        this.runner = runner;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        try {
            // Run locally when the remote side does not take the task
            if (!this.runner.remoteService.postTask(new WrappedObject<>(this.onDone))) {
                this.onDone.run();
            }
        } catch (RemoteException e) {
            this.onDone.run();
        }
    }
}

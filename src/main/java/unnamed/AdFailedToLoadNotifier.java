/*
 * Runnable that tells the remote listener of the task's source that an ad load failed, passing
 * code 1. A null listener is skipped, and a RemoteException is logged rather than rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class AdFailedToLoadNotifier implements Runnable {
    public final AdLoadTask task;

    public AdFailedToLoadNotifier(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        RemoteAdListener listener = this.task.source.listener;
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                CommonUtils.logError("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}

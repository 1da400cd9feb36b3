// Stand-in for an obfuscated Google Mobile Ads SDK piece: runs tasks through a remote service, which may refuse them (the service is not rebuilt).
package unnamed;

import android.os.RemoteException;

public final class RemoteTaskRunner {
    public final Service remoteService;

    public RemoteTaskRunner(Service remoteService) {
        this.remoteService = remoteService;
    }

    public interface Service {
        /** True when the service takes the task and will run it. */
        boolean postTask(WrappedObject<Runnable> task) throws RemoteException;
    }
}

/*
 * Binder interface with one callback that delivers a Bundle result and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onResult(Bundle result) throws RemoteException;
}

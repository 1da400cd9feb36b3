/*
 * Binder interface for a remote ad service that creates or fetches ad objects and reads boolean
 * and integer flags by name. Objects cross processes in wrapped form, and any call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    ParcelableObject createAdObject(ParcelableObject iObjectWrapper, String str, int i) throws RemoteException;

    int getVersion() throws RemoteException;
    int getBoolFlag(ParcelableObject iObjectWrapper, String str, boolean z) throws RemoteException;
    ParcelableObject getAdObject(ParcelableObject iObjectWrapper, String str, int i) throws RemoteException;
    int getIntFlag(ParcelableObject iObjectWrapper, String str, boolean z) throws RemoteException;
}

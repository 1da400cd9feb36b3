// Stand-in for an obfuscated Google Mobile Ads SDK piece: a mediation adapter's versions, read across a Binder call.
package unnamed;

import android.os.RemoteException;

public interface AdapterInfo {
    String getAdapterVersion() throws RemoteException;

    String getSdkVersion() throws RemoteException;
}

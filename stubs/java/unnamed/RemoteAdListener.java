// Stand-in for an obfuscated Google Mobile Ads SDK piece: the remote (Binder) ad listener; its calls may throw RemoteException.
package unnamed;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: a (remote) callback given one result.
package unnamed;

import android.os.RemoteException;

public interface ResultCallback<T> {
    void onResult(T result) throws RemoteException;
}

/* Stand-in for AdMob's remote interstitial binder (obfuscated). */
package unnamed;

import android.os.RemoteException;

public interface RemoteInterstitial {
    boolean isReady() throws RemoteException;
}

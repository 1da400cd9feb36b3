/* Stand-in for AdMob's AdListener (obfuscated): every event does nothing unless overridden. */
package unnamed;

public abstract class InterstitialCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }
}

/* Stand-in for AdMob's interstitial delegate (obfuscated): remoteAd stays null, nothing is loaded. */
package unnamed;

public class InterstitialDelegate {
    public RemoteInterstitial remoteAd;
}

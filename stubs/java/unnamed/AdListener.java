// Stand-in for an obfuscated Google Mobile Ads SDK piece: a listener told when an ad fails.
package unnamed;

public interface AdListener {
    void onAdFailed(AdFailure error);
}

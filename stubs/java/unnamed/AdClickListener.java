// Stand-in for an obfuscated Google Mobile Ads SDK piece: listener for ad clicks.
package unnamed;

public interface AdClickListener {
    void onAdClick();
}

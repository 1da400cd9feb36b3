// Stand-in for an obfuscated Google Mobile Ads SDK piece: listener for a load's outcome.
package unnamed;

public interface AdLoadedListener {
    void onAdReceived();

    void onAdErrorReported(AdErrorInfo errorInfo);
}

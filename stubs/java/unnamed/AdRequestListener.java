// Stand-in for an obfuscated Google Mobile Ads SDK piece: listener for the start of an ad request.
package unnamed;

public interface AdRequestListener {
    void onRequestStarted(RequestConfig config);
}

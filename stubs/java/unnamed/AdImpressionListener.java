// Stand-in for an obfuscated Google Mobile Ads SDK piece: listener for recorded impressions.
package unnamed;

public interface AdImpressionListener {
    void onImpressionRecorded();
}

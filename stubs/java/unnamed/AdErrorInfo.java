// Stand-in for an obfuscated Google Mobile Ads SDK piece: an ad error report (only passed along here).
package unnamed;

public final class AdErrorInfo {
}

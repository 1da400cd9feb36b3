// Stand-in for an obfuscated Google Mobile Ads SDK piece: an ad request's configuration (only passed along here).
package unnamed;

public final class RequestConfig {
}

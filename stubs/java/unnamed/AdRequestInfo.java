// Stand-in for an obfuscated Google Mobile Ads SDK piece: one ad request's details (only passed along here).
package unnamed;

public final class AdRequestInfo {
}

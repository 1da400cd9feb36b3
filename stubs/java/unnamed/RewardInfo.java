// Stand-in for an obfuscated Google Mobile Ads SDK piece: a granted reward (only passed along here).
package unnamed;

public final class RewardInfo {
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: an ad event passed to listeners.
package unnamed;

public final class AdEvent {
}

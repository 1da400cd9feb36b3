// Stand-in for an obfuscated Google Mobile Ads SDK piece: a marker type that limits who may build a NamedConfig.
package unnamed;

public final class AccessMarker {
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: a registered component.
package unnamed;

public final class ComponentInfo {
}

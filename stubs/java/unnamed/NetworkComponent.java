// Stand-in for an obfuscated Google Mobile Ads SDK piece: a component that factories pass along (only its type is used here).
package unnamed;

public final class NetworkComponent {
}

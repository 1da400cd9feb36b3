// Stand-in for an obfuscated Google Mobile Ads SDK piece: an object handed across a Binder call, wrapped.
package unnamed;

public interface ParcelableObject {
}

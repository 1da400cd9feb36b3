// Stand-in for an obfuscated Google Mobile Ads SDK piece: supplies a value on each get().
package unnamed;

public interface ValueSupplier {
    Object get();
}

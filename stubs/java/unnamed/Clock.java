// Stand-in for an obfuscated Google Mobile Ads SDK piece: a time source; -1L means no time.
package unnamed;

public interface Clock {
    long now();
}

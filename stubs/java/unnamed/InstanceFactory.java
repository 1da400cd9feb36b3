// Stand-in for an obfuscated Google Mobile Ads SDK piece (a generated dependency-injection factory): builds an object on each get().
package unnamed;

public interface InstanceFactory {
    Object get();
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece (a dependency-injection provider): hands out a value of its type.
package unnamed;

public interface InstanceProvider<T> {
    T get();
}

// Stand-in for an obfuscated Google Mobile Ads SDK piece: wraps a local object to pass it as a ParcelableObject.
package unnamed;

public final class WrappedObject<T> implements ParcelableObject {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}

/* Stand-in for an obfuscated ArrayMap: the real androidx.collection.ArrayMap under the name the code uses. */
package unnamed;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}

// Stand-in for the obfuscated protobuf byte string piece that RopeBuilder balances: a flat run of bytes.
package unnamed;

/**
 * An immutable run of bytes. A flat chunk is always balanced and has depth 0.
 */
public class ByteChunk {
    private final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public boolean isBalanced() {
        return true;
    }

    public int depth() {
        return 0;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}

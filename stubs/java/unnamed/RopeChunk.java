// Stand-in for the obfuscated protobuf rope byte string piece: a chunk joined from a left and a right chunk.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Two chunks joined, left bytes first. A rope of depth d is balanced when it holds at least
 * minLengthByDepth[d] bytes.
 */
public final class RopeChunk extends ByteChunk {
    /** Fibonacci numbers 1, 1, 2, 3, 5... up to Integer.MAX_VALUE: the shortest balanced length per depth. */
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        long a = 1;
        long b = 1;
        while (a < Integer.MAX_VALUE) {
            lengths.add((int) a);
            long next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteChunk left;
    public final ByteChunk right;
    public final int totalLength;
    private final int depth;

    public RopeChunk(ByteChunk left, ByteChunk right) {
        super(new byte[0]);
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.depth(), right.depth()) + 1;
    }

    /** The shortest balanced length at this depth; depths past the table need Integer.MAX_VALUE. */
    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(depth);
    }

    @Override
    public int depth() {
        return depth;
    }

    @Override
    public byte[] toByteArray() {
        byte[] out = new byte[totalLength];
        byte[] l = left.toByteArray();
        System.arraycopy(l, 0, out, 0, l.length);
        System.arraycopy(right.toByteArray(), 0, out, l.length, right.size());
        return out;
    }
}

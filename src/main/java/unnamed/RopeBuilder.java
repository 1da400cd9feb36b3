/*
 * Rebalances a rope of byte chunks. push splits unbalanced ropes into balanced pieces and keeps
 * them on a stack whose sizes grow toward the bottom, merging undersized neighbors by the
 * minimum-length-per-depth table.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class RopeBuilder {
    public final ArrayDeque<ByteChunk> stack = new ArrayDeque<>();

    public final void push(ByteChunk chunk) {
        // Unbalanced ropes are split: the left half is pushed first so byte order is kept, then
        // the loop continues with the right half.
        while (!chunk.isBalanced()) {
            if (chunk instanceof RopeChunk) {
                RopeChunk rope = (RopeChunk) chunk;
                push(rope.left);
                chunk = rope.right;
            } else {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + chunk.getClass());
            }
        }
        int size = chunk.size();
        // depth bin: index of the largest minimum length not above the size
        int depthBin = Arrays.binarySearch(RopeChunk.minLengthByDepth, size);
        if (depthBin < 0) {
            // When size is not found, binarySearch returns minus the insertion point minus one.
            // This line turns that into the index of the last table entry below size; for example,
            // insertion point 3 gives bin 2.
            depthBin = -(depthBin + 1) - 1;
        }
        int nextMinLength = RopeChunk.minLength(depthBin + 1);
        // If the top entry already reaches the next bin's minimum, the chunk can sit on top
        // without merging.
        if (this.stack.isEmpty() || this.stack.peek().size() >= nextMinLength) {
            this.stack.push(chunk);
            return;
        }
        int binMinLength = RopeChunk.minLength(depthBin);
        ByteChunk prefix = this.stack.pop();
        // Top entries shorter than this bin's minimum are joined, with older entries placed on the
        // left to keep order.
        while (!this.stack.isEmpty() && this.stack.peek().size() < binMinLength) {
            prefix = new RopeChunk(this.stack.pop(), prefix);
        }
        RopeChunk merged = new RopeChunk(prefix, chunk);
        // The merged rope keeps absorbing entries too small for its own next bin, so sizes stay
        // increasing downward.
        while (!this.stack.isEmpty()) {
            int mergedBin = Arrays.binarySearch(RopeChunk.minLengthByDepth, merged.totalLength);
            if (mergedBin < 0) {
                mergedBin = -(mergedBin + 1) - 1;
            }
            if (this.stack.peek().size() < RopeChunk.minLength(mergedBin + 1)) {
                merged = new RopeChunk(this.stack.pop(), merged);
            } else {
                this.stack.push(merged);
                return;
            }
        }
        this.stack.push(merged);
    }

    public RopeBuilder(BuilderAccessTag tag) {
    }
}

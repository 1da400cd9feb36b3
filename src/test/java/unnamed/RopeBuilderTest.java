/*
 * Checks that RopeBuilder.push splits an unbalanced rope into balanced pieces on its stack and
 * keeps the bytes in order. It also checks that push rejects a piece that reports itself
 * unbalanced but is not a RopeChunk.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RopeBuilderTest {
    @Test
    public void pushKeepsByteOrderAndStacksOnlyBalancedPieces() {
        RopeBuilder builder = new RopeBuilder(new BuilderAccessTag());
        ByteChunk rope = new ByteChunk(new byte[]{0});
        for (byte b = 1; b < 8; b++) {
            // Each step wraps the previous rope as the left child with one new byte on the right.
            // This builds a left-deep chain of depth 7 holding bytes 0..7, which isBalanced
            // rejects.
            rope = new RopeChunk(rope, new ByteChunk(new byte[]{b}));
        }
        assertFalse(rope.isBalanced());
        builder.push(rope);
        builder.push(new ByteChunk(new byte[]{8, 9}));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // descendingIterator walks from the deque's tail to its head. Getting bytes 0..9 in order
        // means the earliest bytes sit at the tail.
        for (Iterator<ByteChunk> it = builder.stack.descendingIterator(); it.hasNext(); ) {
            ByteChunk piece = it.next();
            assertTrue(piece.isBalanced());
            out.write(piece.toByteArray(), 0, piece.size());
        }
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, out.toByteArray());

        try {
            // A plain ByteChunk that says it is unbalanced is refused with
            // IllegalArgumentException rather than stacked.
            builder.push(new ByteChunk(new byte[]{1}) {
                @Override
                public boolean isBalanced() {
                    return false;
                }
            });
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

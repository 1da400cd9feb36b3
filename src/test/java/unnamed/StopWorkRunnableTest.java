/*
 * Checks that StopWorkRunnable moves a RUNNING work spec back to ENQUEUED and calls the stop
 * callback with the spec's id. For an id with no stored state, it creates no state but still calls
 * the callback. When the callback throws, the exception reaches the caller and the database
 * transaction leaves the state unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopWorkRunnableTest {
    @Test
    public void requeuesRunningSpecStopsItAndEndsTransaction() {
        WorkDatabase db = new WorkDatabase();
        WorkSpecStoreImpl store = (WorkSpecStoreImpl) db.workSpecDao();
        store.setState(WorkState.RUNNING, "a");
        List<String> stopped = new ArrayList<>();
        // The callback records each id it is asked to stop, in call order.
        WorkManagerContext context = new WorkManagerContext(db, id -> stopped.add(id));
        new StopWorkRunnable(context, "a").run();
        new StopWorkRunnable(context, "b").run();
        assertEquals(WorkState.ENQUEUED, store.getState("a"));
        // Stopping the unknown id "b" does not create a state entry for it.
        assertNull(store.getState("b"));
        assertEquals(Arrays.asList("a", "b"), stopped);

        // A failing stop ends the transaction unsuccessfully, so the requeue is rolled back.
        store.setState(WorkState.RUNNING, "c");
        WorkManagerContext failing = new WorkManagerContext(db, id -> {
            throw new IllegalStateException();
        });
        try {
            // The callback's exception propagates out of run. The transaction is still ended
            // without being marked successful, which restores the snapshot taken when it began.
            new StopWorkRunnable(failing, "c").run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(WorkState.RUNNING, store.getState("c"));
    }
}

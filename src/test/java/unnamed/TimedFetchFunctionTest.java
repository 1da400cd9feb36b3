/*
 * Checks TimedFetchFunction. An empty payload fails with INTERNAL_ERROR before any connection is
 * made. Requests made while one is in flight share a single StreamRequestTask connection, and the
 * bytes streamed back are decoded into the reply string. When the timeoutSeconds flag is reached
 * before a stream arrives, the future fails with INTERNAL_ERROR caused by TimeoutException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedFetchFunctionTest {
    /**
     * Counts connect calls across every function this class builds, so the count covers both
     * coordinators.
     */
    private int connects;

    private TimedFetchFunction newFunction(ScheduledExecutorService scheduler) {
        StreamRequestTask task = new StreamRequestTask(new StreamRequestTask.Connection() {
            @Override
            public void connect() {
                connects++;
            }

            @Override
            public void disconnect() {
            }
        });
        // A direct executor runs continuations on the completing thread, so results are ready as
        // soon as the stream future is set.
        BackgroundExecutor direct = new BackgroundExecutor(MoreExecutors.directExecutor());
        return new TimedFetchFunction(direct, new FetchCoordinator(task, scheduler, direct));
    }

    /**
     * Waits at most 5 seconds, so a hang fails the test instead of blocking. A successful result
     * throws AssertionError; a failure returns the ErrorCodeException unwrapped from
     * ExecutionException.
     */
    private static ErrorCodeException failure(ListenableFuture result) throws Exception {
        try {
            result.get(5, TimeUnit.SECONDS);
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            return (ErrorCodeException) e.getCause();
        }
    }

    @Test
    public void rejectsSharesStreamMapsAndTimesOut() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        TimedFetchFunction function = newFunction(scheduler);
        assertEquals(ErrorCode.INTERNAL_ERROR, failure(function.apply(new FetchRequest(""))).errorCode);
        // The empty payload is rejected before connect is ever called.
        assertEquals(0, connects);

        ListenableFuture first = function.apply(new FetchRequest("a"));
        ListenableFuture second = function.apply(new FetchRequest("b"));
        StreamRequestTask task = function.coordinator.requestTask;
        // The second apply made while "a" was pending did not open a second connection, and the
        // task still holds request "a".
        assertEquals(1, connects);
        assertEquals("a", task.request.payload);
        task.streamFuture.set(new ByteArrayInputStream("reply".getBytes(StandardCharsets.UTF_8)));
        assertEquals("reply", first.get(5, TimeUnit.SECONDS));
        // One stream completes both pending futures.
        assertTrue(second.isDone());

        // Sets the timeout to 1 second. Request "c" never receives a stream, so it must fail after
        // that time; the check allows 900 ms rather than the full 1000.
        ClientSingleton.instance.flagReader.values.put(Flags.timeoutSeconds.key, 1);
        try {
            long start = System.nanoTime();
            ErrorCodeException timedOut = failure(newFunction(scheduler).apply(new FetchRequest("c")));
            assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(900));
            assertEquals(ErrorCode.INTERNAL_ERROR, timedOut.errorCode);
            assertTrue(timedOut.getCause() instanceof TimeoutException);
        } finally {
            // Runs even if an assertion fails, so the flag override is cleared and the scheduler
            // thread stops.
            ClientSingleton.instance.flagReader.values.clear();
            scheduler.shutdownNow();
        }
    }
}

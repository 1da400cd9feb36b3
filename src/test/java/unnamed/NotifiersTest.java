/*
 * Exercises the small runnables and helpers that pass ad failures, events and signals on to
 * callbacks. For each one it checks what reaches the callback, and what happens when the callback
 * is missing or throws. Together these pin down which failures are swallowed, which reach the
 * caller, and when work falls back to running locally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifiersTest {
    @Test
    public void notifiersAndRunnablesDeliverOrFallBack() {
        List<AdFailure> errors = new ArrayList<>();
        NoFillNotifier noFill = new NoFillNotifier(errors::add);
        noFill.run();
        // A second run must not throw; the first delivered failure carries NO_FILL.
        noFill.run();
        assertEquals(ErrorCode.NO_FILL, errors.get(0).code);

        AdLoadTask task = new AdLoadTask();
        // No listener is set on task.source yet, so this run must complete without one.
        new AdFailedToLoadNotifier(task).run();
        List<Integer> codes = new ArrayList<>();
        task.source.listener = codes::add;
        new AdFailedToLoadNotifier(task).run();
        assertEquals(1, (int) codes.get(0));
        task.source.listener = code -> {
            throw new RemoteException("dead");
        };
        // A listener that throws RemoteException must be absorbed by the notifier, or the test
        // would fail here.
        new AdFailedToLoadNotifier(task).run();

        EventSource source = new EventSource();
        source.parent = new EventSource.Parent();
        source.parent.dispatcher = new EventSource.Dispatcher();
        List<AdEvent> events = new ArrayList<>();
        source.parent.dispatcher.listener = events::add;
        AdEvent event = new AdEvent();
        // The event travels from source to parent to dispatcher to listener, and the same instance
        // arrives at the end.
        new DispatchRunnable(source, event).run();
        assertSame(event, events.get(0));

        int[] ran = {0};
        Runnable done = () -> ran[0]++;
        List<Runnable> posted = new ArrayList<>();
        // The remote runner accepts the task (add returns true), so done is handed over and not
        // run locally; ran stays 0.
        new FallbackRunnable(new RemoteTaskRunner(t -> posted.add(t.value)), done).run();
        assertSame(done, posted.get(0));
        assertEquals(0, ran[0]);
        new FallbackRunnable(new RemoteTaskRunner(t -> false), done).run();
        new FallbackRunnable(new RemoteTaskRunner(t -> {
            throw new RemoteException();
        }), done).run();
        // The remote side returned false once and threw RemoteException once, so done ran locally
        // both times: 2.
        assertEquals(2, ran[0]);
    }

    @Test
    public void signalSentOnceAndSmallPiecesKeepTheirRules() throws Exception {
        // getSdkVersion returns "2.0" once and null afterwards, so the second collector built
        // below sees no SDK version.
        AdapterInfo adapter = new AdapterInfo() {
            String sdk = "2.0";

            @Override
            public String getAdapterVersion() {
                return "1.0";
            }

            @Override
            public String getSdkVersion() {
                String version = sdk;
                sdk = null;
                return version;
            }
        };
        List<JSONObject> signals = new ArrayList<>();
        AdSignalCollector collector = new AdSignalCollector("net", adapter, signals::add);
        collector.sendSignalError("timeout");
        collector.sendSignalError("again");
        // The second sendSignalError adds nothing, so only one signal is ever sent.
        assertEquals(1, signals.size());
        JSONObject signal = signals.get(0);
        assertEquals("1.0", signal.getString("adapter_version"));
        assertEquals("2.0", signal.getString("sdk_version"));
        assertEquals("net", signal.getString("name"));
        assertEquals("timeout", signal.getString("signal_error"));

        // The SDK version lookup now fails, so name is missing; a throwing callback lets a later call deliver.
        int[] calls = {0};
        AdSignalCollector failing = new AdSignalCollector("net", adapter, json -> {
            if (calls[0]++ == 0) {
                throw new RemoteException();
            }
        });
        assertFalse(failing.signalJson.has("name"));
        try {
            failing.sendSignalError("x");
            fail();
        } catch (RemoteException expected) {
        }
        // The first send's RemoteException reached the caller and did not count as sent, so this
        // retry still calls back; calls ends at 2.
        failing.sendSignalError("y");
        assertEquals(2, calls[0]);

        EmptyComponentLookup lookup = new EmptyComponentLookup();
        // An empty lookup reports no component, and getComponent throws IllegalStateException
        // rather than returning null.
        assertFalse(lookup.hasComponent(String.class));
        try {
            lookup.getComponent(String.class);
            fail();
        } catch (IllegalStateException expected) {
        }

        IOException http = new HttpStatusException(404);
        assertEquals("Http request failed with status code: 404", http.getMessage());

        NamedConfig.NameSource name = new NamedConfig.NameSource();
        name.name = "first";
        NamedConfig config = new NamedConfig(name, new AccessMarker());
        name.name = "second";
        // adapterName keeps the name read at construction and ignores later changes to the source.
        assertEquals("first", config.adapterName);
    }
}

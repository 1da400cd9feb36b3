/*
 * Checks that each provider factory builds a fresh object on every get. Each build asks its
 * suppliers again and wires the values into the matching fields. The suppliers here are lambdas,
 * so the tests can see how often, and in which order, they are consulted. It also checks that
 * StringProvider refuses a null module value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoriesTest {
    @Test
    public void eachGetBuildsNewObjectFromProviderValues() {
        Context context = RuntimeEnvironment.getApplication();
        SdkInfo sdk = new SdkInfo();
        ClientConfig config = new ClientConfig();
        ContextBoundFactory bound = new ContextBoundFactory(() -> context, () -> sdk, () -> config);
        ContextBoundService service = (ContextBoundService) bound.get();
        // A second get gives a distinct service, so the factory does not cache what it builds.
        assertNotSame(service, bound.get());
        assertSame(context, service.context);
        assertSame(sdk, service.sdkInfo);
        assertSame(config, service.clientConfig);

        ConfigComponent c = new ConfigComponent();
        AdComponent a = new AdComponent();
        StorageComponent s = new StorageComponent();
        NetworkComponent n = new NetworkComponent();
        PrefsComponent p = new PrefsComponent();
        LogComponent l = new LogComponent();
        ClockComponent k = new ClockComponent();
        // create takes seven suppliers in the order config, ad, storage, network, prefs, log,
        // clock. Each field is checked separately, so swapping two arguments would be caught.
        ServiceBundle bundle = (ServiceBundle) ServiceBundleFactory.create(() -> c, () -> a, () -> s, () -> n,
                () -> p, () -> l, () -> k).get();
        assertSame(c, bundle.config);
        assertSame(a, bundle.ad);
        assertSame(s, bundle.storage);
        assertSame(n, bundle.network);
        assertSame(p, bundle.prefs);
        assertSame(l, bundle.log);
        assertSame(k, bundle.clock);

        AtomicInteger calls = new AtomicInteger();
        // Runnable::run executes tasks inline on the calling thread.
        BackgroundExecutor executor = new BackgroundExecutor(Runnable::run);
        ResponseConverter converter = new ResponseConverter();
        // The URL supplier counts its calls, so baseUrl "u1" and then "u2" proves each get
        // consults it afresh.
        StringHttpFactory http = new StringHttpFactory(() -> "u" + calls.incrementAndGet(),
                () -> executor, () -> converter);
        StringRequestTask task = (StringRequestTask) http.get();
        assertEquals("u1", task.baseUrl);
        assertSame(executor, task.executor);
        assertSame(converter, task.converter);
        assertEquals("u2", ((StringRequestTask) http.get()).baseUrl);

        StringHolderModule module = new StringHolderModule();
        module.stringValue = "value";
        StringProvider strings = new StringProvider(module);
        assertEquals("value", strings.get());
        // Clearing the module value makes the next get throw NullPointerException with a fixed
        // message, instead of returning null.
        module.stringValue = null;
        try {
            strings.get();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
    }
}

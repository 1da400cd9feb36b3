/*
 * Stand-in for the obfuscated HTTP request library's request queue. Its callers start the
 * dispatchers and enqueue requests through the fields themselves (see FormulaSplashRace).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /** Sequence number generator. */
    public final AtomicInteger a = new AtomicInteger();
    /** Requests in flight. */
    public final Set<Request> b = new HashSet<>();
    /** Requests that may be served from the cache. */
    public final PriorityBlockingQueue<Request> c = new PriorityBlockingQueue<>();
    /** Requests to fetch over the network. */
    public final PriorityBlockingQueue<Request> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final BasicNetwork f;
    /** Delivers results on the main thread. */
    public final Handler g = new Handler(Looper.getMainLooper());
    public final NetworkDispatcher[] h = new NetworkDispatcher[4];
    public CacheDispatcher i;

    public RequestQueue(Cache cache, BasicNetwork network) {
        this.e = cache;
        this.f = network;
    }

    /** Flags the running dispatchers to quit and wakes them, so their threads end. */
    public void stop() {
        if (i != null) {
            i.e = true;
            i.interrupt();
        }
        for (NetworkDispatcher dispatcher : h) {
            if (dispatcher != null) {
                dispatcher.e = true;
                dispatcher.interrupt();
            }
        }
    }
}

/*
 * Stand-in for the obfuscated HTTP request library's cache thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/**
 * Serves requests from the cache while their entry is fresh; the rest (no entry, or an entry due
 * for refresh) go on to the network queue.
 */
public class CacheDispatcher extends Thread {
    public final BlockingQueue<Request> cacheQueue;
    public final BlockingQueue<Request> networkQueue;
    public final Cache cache;
    public final Handler delivery;
    /** Set to stop the thread. */
    public volatile boolean e;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue, BlockingQueue<Request> networkQueue,
                           Cache cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            final Request request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException interrupted) {
                if (e) {
                    return;
                }
                continue;
            }
            request.a("cache-queue-take");
            Cache.Entry entry = cache.get(request.getCacheKey());
            if (entry == null || entry.refreshNeeded()) {
                request.a(entry == null ? "cache-miss" : "cache-stale");
                networkQueue.add(request);
                continue;
            }
            request.a("cache-hit");
            final Response<?> response;
            try {
                response = request.parseNetworkResponse(
                        new NetworkResponse(200, entry.data, entry.responseHeaders, entry.allResponseHeaders));
            } catch (RuntimeException parseError) {
                networkQueue.add(request);
                continue;
            }
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverResponse(response.result);
                    request.finish("done");
                }
            });
        }
    }
}

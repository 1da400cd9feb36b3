/*
 * Stand-in for the obfuscated HTTP request library's network thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/**
 * Fetches queued requests, parses them with the request's own parser, keeps cacheable answers in
 * the cache and delivers the result (or the error) on the main thread.
 */
public class NetworkDispatcher extends Thread {
    public final BlockingQueue<Request> queue;
    public final BasicNetwork network;
    public final Cache cache;
    public final Handler delivery;
    /** Set to stop the thread. */
    public volatile boolean e;

    public NetworkDispatcher(BlockingQueue<Request> queue, BasicNetwork network, Cache cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            final Request request;
            try {
                request = queue.take();
            } catch (InterruptedException interrupted) {
                if (e) {
                    return;
                }
                continue;
            }
            request.a("network-queue-take");
            try {
                NetworkResponse networkResponse = network.performRequest(request);
                request.a("network-http-complete");
                final Response<?> response = request.parseNetworkResponse(networkResponse);
                if (request.i && response.cacheEntry != null) {
                    cache.put(request.getCacheKey(), response.cacheEntry);
                    request.a("network-cache-written");
                }
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        request.deliverResponse(response.result);
                        request.finish("done");
                    }
                });
            } catch (final Exception error) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        request.deliverError(error);
                        request.finish("error");
                    }
                });
            }
        }
    }
}

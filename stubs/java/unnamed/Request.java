/*
 * Stand-in for the obfuscated HTTP request library's request base class. Field names are the
 * ones the app's code uses: g sequence number, h owning queue, i "should cache", k retry policy.
 */
package unnamed;

import android.util.Log;

/** One HTTP request: subclasses parse the raw answer and deliver the parsed result. */
public abstract class Request implements Comparable<Request> {
    public final int method;
    public final String url;
    public final Response.ErrorListener errorListener;
    /** Sequence number within the queue; requests are served in this order. */
    public int g;
    /** The queue this request was added to. */
    public RequestQueue h;
    /** Whether the answer may be served from and kept in the cache. */
    public boolean i = true;
    public RetryPolicy k = new RetryPolicy(2500, 1, 1.0F);

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract Response<?> parseNetworkResponse(NetworkResponse networkResponse);

    /** Called on the main thread with the parsed result. */
    public abstract void deliverResponse(Object response);

    /** Called on the main thread when the request failed. */
    public void deliverError(Exception error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /** Adds a marker to the request's debug log. */
    public void a(String marker) {
        Log.d("Request", "[" + g + "] " + marker + " " + url);
    }

    public String getCacheKey() {
        return url;
    }

    /** Marks the request done and drops it from its queue. */
    public void finish(String marker) {
        a(marker);
        if (h != null) {
            synchronized (h.b) {
                h.b.remove(this);
            }
        }
    }

    @Override
    public int compareTo(Request other) {
        return Integer.compare(g, other.g);
    }
}

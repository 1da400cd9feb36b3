/*
 * Stand-in for the obfuscated HTTP request library's parsed response and its listener interfaces.
 */
package unnamed;

/** A parsed result with the cache entry to keep for it (null: do not cache). */
public class Response<T> {
    public final T result;
    public final Cache.Entry cacheEntry;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}

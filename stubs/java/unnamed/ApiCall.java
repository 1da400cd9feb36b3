/* Stand-in for the obfuscated REST library's call: one request, run with enqueue. */
package unnamed;

public interface ApiCall<T> {
    /** Runs the request off the main thread and tells callback on the main looper. */
    void enqueue(ApiCallback<T> callback);
}

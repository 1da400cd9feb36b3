/* Stand-in for the obfuscated REST library's callback; both methods run on the main looper. */
package unnamed;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable th);
}

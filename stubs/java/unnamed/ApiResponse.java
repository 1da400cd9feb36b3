/* Stand-in for the obfuscated REST library's response: HTTP status and body (null unless 2xx). */
package unnamed;

public class ApiResponse<T> {
    public final int code;
    public final T body;

    public ApiResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}

/*
 * Stand-in for the obfuscated HTTP request library's raw network response.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** Status, body and headers of one HTTP answer (or of a cached one). */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final Map<String, List<String>> allHeaders;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
                           Map<String, List<String>> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}

/*
 * Stand-in for the obfuscated HTTP request library's network (HTTP stack plus retries).
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class BasicNetwork {
    public final HurlStack stack;

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    /**
     * Fetches request with its retry policy's timeout; a timed-out attempt is retried while the
     * policy allows. A status outside 2xx is an error.
     */
    public NetworkResponse performRequest(Request request) throws IOException {
        while (true) {
            NetworkResponse response;
            try {
                response = stack.executeRequest(request, request.k.currentTimeoutMs);
            } catch (SocketTimeoutException timeout) {
                request.a("socket-timeout-retry");
                request.k.retry(timeout);
                continue;
            }
            if (response.statusCode < 200 || response.statusCode > 299) {
                throw new IOException("HTTP " + response.statusCode + " for " + request.url);
            }
            return response;
        }
    }
}

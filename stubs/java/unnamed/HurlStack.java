/*
 * Stand-in for the obfuscated HTTP request library's HttpURLConnection stack.
 */
package unnamed;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Performs one HTTP exchange with HttpURLConnection. */
public class HurlStack {
    /** Method codes as requests give them: 0 GET, 1 POST, 2 PUT, 3 DELETE. */
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public NetworkResponse executeRequest(Request request, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setRequestMethod(METHODS[request.method]);
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = new byte[0];
            if (in != null) {
                try {
                    body = ByteStreams.toByteArray(in);
                } finally {
                    in.close();
                }
            }
            Map<String, String> headers = new HashMap<>();
            Map<String, List<String>> allHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                    allHeaders.put(header.getKey(), header.getValue());
                }
            }
            return new NetworkResponse(status, body, headers, allHeaders);
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Stand-in for the obfuscated REST library's client. b(service) gives a proxy whose methods build a
 * GET to Constants.SERVER_URL + @HttpGet path with each @QueryParam argument URL-encoded; the call
 * runs on a background thread and answers on the main looper with a ResponseContent body.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiClient {
    private static ApiClient client;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static synchronized ApiClient getClient() {
        if (client == null) {
            client = new ApiClient(Constants.SERVER_URL);
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return new GetCall<>(buildUrl(method, args));
                });
    }

    /** The @HttpGet path on the base URL plus "?name=value&..." for each @QueryParam argument. */
    String buildUrl(Method method, Object[] args) throws IOException {
        StringBuilder url = new StringBuilder(baseUrl).append(method.getAnnotation(HttpGet.class).value());
        Annotation[][] annotations = method.getParameterAnnotations();
        char sep = url.indexOf("?") < 0 ? '?' : '&';
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof QueryParam && args[i] != null) {
                    url.append(sep).append(URLEncoder.encode(((QueryParam) a).value(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(args[i]), "UTF-8"));
                    sep = '&';
                }
            }
        }
        return url.toString();
    }

    static class GetCall<T> implements ApiCall<T> {
        final String url;

        GetCall(String url) {
            this.url = url;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void enqueue(ApiCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int code = conn.getResponseCode();
                    T body = null;
                    if (code >= 200 && code < 300) {
                        try (InputStream in = conn.getInputStream()) {
                            body = (T) new ResponseContent(ByteStreams.toByteArray(in));
                        }
                    }
                    conn.disconnect();
                    ApiResponse<T> response = new ApiResponse<>(code, body);
                    main.post(() -> callback.onResponse(this, response));
                } catch (IOException e) {
                    main.post(() -> callback.onFailure(this, e));
                }
            });
        }
    }
}

/*
 * Stand-in for the obfuscated image library's loader: e(context) gives a loader, f(url) a request;
 * the request's t(listener), o(skipMemoryCache) and f(strategy) set it up and z(imageView) fetches
 * the URL off the main thread, decodes it and, on the main looper, tells the listener and (unless
 * the listener took the result) sets the bitmap on the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class im {
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(32);
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    /** Told the outcome of a load on the main looper; returning true means the view is left alone. */
    public interface Listener {
        boolean onLoadFailed(Exception e, String url);

        boolean onResourceReady(Bitmap bitmap, String url);
    }

    public final Context context;

    public im(Context context) {
        this.context = context;
    }

    public static im e(Context context) {
        return new im(context);
    }

    public Request f(String url) {
        return new Request(this, url);
    }

    public static class Request {
        final im loader;
        final String url;
        Listener listener;
        boolean skipMemoryCache;
        uo strategy;

        Request(im loader, String url) {
            this.loader = loader;
            this.url = url;
        }

        public Request t(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Request o(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Request f(uo strategy) {
            this.strategy = strategy;
            return this;
        }

        public void z(final ImageView view) {
            final Handler main = new Handler(Looper.getMainLooper());
            Bitmap cached = skipMemoryCache ? null : MEMORY.get(url);
            if (cached != null) {
                deliver(view, cached, null);
                return;
            }
            EXECUTOR.execute(() -> {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = fetch();
                } catch (IOException e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                main.post(() -> deliver(view, result, failure));
            });
        }

        Bitmap fetch() throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setUseCaches(strategy != uo.a);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + url);
                }
                if (!skipMemoryCache) {
                    MEMORY.put(url, bitmap);
                }
                return bitmap;
            } finally {
                conn.disconnect();
            }
        }

        void deliver(ImageView view, Bitmap bitmap, Exception error) {
            if (loader.context instanceof Activity && ((Activity) loader.context).isDestroyed()) {
                return;
            }
            if (bitmap == null) {
                if (listener != null) {
                    listener.onLoadFailed(error, url);
                }
            } else if (listener == null || !listener.onResourceReady(bitmap, url)) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/** The app's REST client on the server setting; its callbacks run on the main looper. */
public class ApiClient {
    private static Retrofit client;

    public static synchronized Retrofit getClient() {
        if (client == null) {
            Handler main = new Handler(Looper.getMainLooper());
            client = new Retrofit.Builder().baseUrl(Constants.SERVER_URL).callbackExecutor(main::post).build();
        }
        return client;
    }
}

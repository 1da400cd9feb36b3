package unnamed;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mirrornameeffectcouplename.apply.FormulaSplashRace;

/** A failed configuration request (unreachable server, HTTP error) goes on to the start screen. */
public class ConfigErrorListener implements Response.ErrorListener {
    public final FormulaSplashRace activity;

    public ConfigErrorListener(FormulaSplashRace activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new Handler().post(activity.goToStartRunnable);
    }
}

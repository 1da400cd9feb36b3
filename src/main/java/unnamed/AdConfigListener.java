package unnamed;

import com.android.volley.Response;
import com.example.mirrornameeffectcouplename.apply.FormulaSplashRace;

/**
 * The splash's listener for the ad configuration request. AdConfigRequest.deliverResponse reads
 * the splash through {@link #activity} and does the delivery work itself.
 */
public class AdConfigListener implements Response.Listener<String> {
    public final FormulaSplashRace activity;

    public AdConfigListener(FormulaSplashRace activity) {
        this.activity = activity;
    }

    /** Not called: AdConfigRequest delivers the configuration without going through onResponse. */
    @Override
    public void onResponse(String response) {
    }
}

package unnamed;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** After a StartApp interstitial closes, or when it cannot show, the waterfall's next screen opens. */
public class StartAppDisplayListener implements AdDisplayListener {
    @Override
    public void adHidden(Ad ad) {
        AdManager.openActivity(AdManager.activity, AdManager.nextActivity);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AdManager.openActivity(AdManager.activity, AdManager.nextActivity);
    }
}

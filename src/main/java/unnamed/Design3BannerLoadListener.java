package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;

/** Load listener of a promo design image: logs a failed load and lets the loader set a loaded one. */
public class Design3BannerLoadListener implements im.Listener {
    public final custom_advertise_activity context;

    public Design3BannerLoadListener(custom_advertise_activity context) {
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(Exception e, String url) {
        Log.w("custom_advertise", "image not loaded: " + url, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, String url) {
        return false;
    }
}

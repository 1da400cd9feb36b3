package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows a native banner ("NB" groups) in container; start and count as in NativeAdLoader.
 * loadBanner shows the view the server keeps for an exit ad's app id, as the exit screen does.
 */
public class BannerAdLoader extends AdHost {

    public BannerAdLoader() {
    }

    public BannerAdLoader(int start, Activity activity, ImageView imageView, RelativeLayout container, int count) {
        this.activity = activity;
        this.imageView = imageView;
        this.container = container;
        walk(AdCache.getNBAdList, start, count, "app_Cust_Native_Banner_ads");
    }

    public void loadBanner(Activity activity, ImageView imageView, RelativeLayout container, String appId) {
        this.activity = activity;
        this.imageView = imageView;
        this.container = container;
        show(appId);
    }
}

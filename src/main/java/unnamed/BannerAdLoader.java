package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows a native banner ("NB" groups) in container; start and count as in NativeAdLoader.
 * loadBanner shows the server's view with the exit ad's view id, as the exit screen does.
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

    public void loadBanner(Activity activity, ImageView imageView, RelativeLayout container, String viewId) {
        this.activity = activity;
        this.imageView = imageView;
        this.container = container;
        show(viewId);
    }
}

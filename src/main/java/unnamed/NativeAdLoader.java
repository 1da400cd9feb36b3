package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows a native ad ("N" groups) in container. start is the first item tried, count the screen's
 * native counter (it picks the group). With showLoading the image stays up while the view loads;
 * otherwise it is hidden at once.
 */
public class NativeAdLoader extends AdHost {

    public NativeAdLoader(int start, Activity activity, ImageView imageView, RelativeLayout container, int count,
                          boolean showLoading) {
        this.activity = activity;
        this.imageView = imageView;
        this.container = container;
        if (!showLoading) {
            imageView.setVisibility(View.GONE);
        }
        walk(AdCache.getNativeAdList, start, count, "app_Cust_Native_ads");
    }
}

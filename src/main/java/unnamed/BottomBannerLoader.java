package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

/** Shows a banner ("B" groups) in a screen's bottom container; start and count as in NativeAdLoader. */
public class BottomBannerLoader extends AdHost {

    public BottomBannerLoader(int start, Activity activity, RelativeLayout container, int count) {
        this.activity = activity;
        this.container = container;
        walk(AdCache.getExtraBAdList, start, count, "app_Cust_Banner_ads");
    }
}

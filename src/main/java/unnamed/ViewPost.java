package unnamed;

import java.util.List;

/** One "view_posts" entry of the view-data reply: its layout ("view"), the flags that pick it, and its apps. */
public class ViewPost {
    public final String view, shownAppId, isInterstitial, isNativeInterstitial;
    public final List<AdItem> apps;

    public ViewPost(String viewId, String view, String shownAppId, String isInterstitial, String isNativeInterstitial,
                    String isBanner, String isNativeBanner, String isMediumRectangle, List<AdItem> apps) {
        this.view = view;
        this.shownAppId = shownAppId;
        this.isInterstitial = isInterstitial;
        this.isNativeInterstitial = isNativeInterstitial;
        this.apps = apps;
    }
}

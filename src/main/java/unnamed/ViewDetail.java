/*
 * Holds one parsed view_detail object; every value, flags included, stays a string such as "0"
 * rather than a number or boolean.
 */
package unnamed;

/** An item's "view_detail" object; all "0" when the item has no view. */
public class ViewDetail {
    /**
     * Public and final, set only by the constructor, in the same order as its parameters.
     */
    public final String viewId, view, appId, isBanner, isInterstitial, isNativeBanner, isNativeInterstitial,
            isMediumRectangle, shownAppId;

    public ViewDetail(String viewId, String view, String appId, String isBanner, String isInterstitial,
                      String isNativeBanner, String isNativeInterstitial, String isMediumRectangle, String shownAppId) {
        this.viewId = viewId;
        this.view = view;
        this.appId = appId;
        this.isBanner = isBanner;
        this.isInterstitial = isInterstitial;
        this.isNativeBanner = isNativeBanner;
        this.isNativeInterstitial = isNativeInterstitial;
        this.isMediumRectangle = isMediumRectangle;
        this.shownAppId = shownAppId;
    }
}

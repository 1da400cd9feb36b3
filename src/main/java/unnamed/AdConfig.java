/*
 * Holds one parsed priority entry of the ad configuration: its ids, its groups of ads by type, its
 * exit ads and its per-network flags. The static addresses are the server folders the custom ad
 * views and the promo grid load images from.
 */
package unnamed;

import android.webkit.URLUtil;

import java.util.List;

/** One priority entry of the ad configuration, and the server's image and host addresses. */
public class AdConfig {
    public static final String host = Constants.GOOGLE_URL;
    /**
     * Image addresses are formed by appending a file name, e.g. logoBaseUrl + appLogo.
     */
    public static final String logoBaseUrl = Constants.SERVER_URL + "images/logo/";
    public static final String bannerBaseUrl = Constants.SERVER_URL + "images/banner/";

    public final String priorityId;
    public final String appId;
    public final String adverPriority;
    public final List<AdPriorityGroup> priorityGroups;
    public final List<ExitAd> exitAds;
    public final AdUnitIds adUnitIds;

    public AdConfig(String priorityId, String appId, String adverPriority, List<AdPriorityGroup> priorityGroups,
                    List<ExitAd> exitAds, AdUnitIds adUnitIds) {
        this.priorityId = priorityId;
        this.appId = appId;
        this.adverPriority = adverPriority;
        this.priorityGroups = priorityGroups;
        this.exitAds = exitAds;
        this.adUnitIds = adUnitIds;
    }

    public List<AdPriorityGroup> getPriorityGroups() {
        return priorityGroups;
    }

    /**
     * Accepts only http and https addresses; any other scheme gives false.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }
}

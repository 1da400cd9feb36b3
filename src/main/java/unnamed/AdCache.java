package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide ad state: the configuration's priority groups by type, the exit ads, the
 * waterfall position and the counters each screen bumps before it builds a loader.
 */
public class AdCache {
    public static List<AdPriorityGroup> getAdInterstitialnList = new ArrayList<>();
    public static List<AdPriorityGroup> getExtraBAdList = new ArrayList<>();
    public static List<AdPriorityGroup> getNativeAdList = new ArrayList<>();
    public static List<AdPriorityGroup> getNBAdList = new ArrayList<>();
    public static List<AdPriorityGroup> getMediumRectangleAdList = new ArrayList<>();
    public static List<AdPriorityGroup> getExtraRewardAdList = new ArrayList<>();
    public static List<AdPriorityGroup> interstitialSlots = new ArrayList<>();
    public static List<ExitAd> exitAds;
    public static int currentAdSlotIndex;
    public static int interstitialCount;
    public static int nativeCount;
    public static int bannerCount;
    public static int bottomCount;
}

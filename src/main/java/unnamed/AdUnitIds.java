/*
 * Holds twenty flags set once by the constructor: six for Facebook, six for AdMob, three for
 * StartApp and five for custom ads. They never change after construction.
 */
package unnamed;

/** The per-network ad flags of one priority entry's app_info, in the server's order. */
public class AdUnitIds {
    /**
     * Facebook's native value is the full native one; AdPreferences stores it through
     * setFbFullNativeId.
     */
    public final String fbBanner, fbInter, fbFullNative, fbNativeBanner, fbRewardVideo, fbMediumRectangle;
    public final String admobBanner, admobInter, admobNative, admobNativeBanner, admobRewardVideo, admobMediumRectangle;
    /**
     * The startup values belong to StartApp; AdPreferences writes them through its setStartApp
     * setters.
     */
    public final String startupBanner, startupNative, startupInter;
    public final String customBanner, customInter, customNative, customNativeBanner, customMediumRectangle;

    /**
     * All twenty parameters are Strings, so swapping two still compiles and stores a value under
     * the wrong network. Rewarded video comes before medium rectangle for both Facebook and AdMob,
     * while AdPreferences declares its Facebook setters the other way round. Copy the values by
     * name, not by position.
     */
    public AdUnitIds(String fbBanner, String fbInter, String fbFullNative, String fbNativeBanner, String fbRewardVideo,
                     String fbMediumRectangle, String admobBanner, String admobInter, String admobNative,
                     String admobNativeBanner, String admobRewardVideo, String admobMediumRectangle,
                     String startupBanner, String startupNative, String startupInter, String customBanner,
                     String customInter, String customNative, String customNativeBanner, String customMediumRectangle) {
        this.fbBanner = fbBanner;
        this.fbInter = fbInter;
        this.fbFullNative = fbFullNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbRewardVideo = fbRewardVideo;
        this.fbMediumRectangle = fbMediumRectangle;
        this.admobBanner = admobBanner;
        this.admobInter = admobInter;
        this.admobNative = admobNative;
        this.admobNativeBanner = admobNativeBanner;
        this.admobRewardVideo = admobRewardVideo;
        this.admobMediumRectangle = admobMediumRectangle;
        this.startupBanner = startupBanner;
        this.startupNative = startupNative;
        this.startupInter = startupInter;
        this.customBanner = customBanner;
        this.customInter = customInter;
        this.customNative = customNative;
        this.customNativeBanner = customNativeBanner;
        this.customMediumRectangle = customMediumRectangle;
    }
}

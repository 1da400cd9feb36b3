/*
 * Each of the twenty setters hands its value unchanged to the ConfigStore setter for the same
 * network and format. A value written under one name is therefore read back under the other. The
 * two getters return ConfigStore values under the waterfall's names.
 */
package unnamed;

import android.content.Context;

/** The waterfall's view of ConfigStore: the same file and keys, under AdManager's names. */
public class AdPreferences extends ConfigStore {

    /**
     * The context goes straight to ConfigStore, which picks the file the values live in.
     */
    public AdPreferences(Context context) {
        super(context);
    }

    public void setFbBannerId(String value) {
        setFbBannerAds(value);
    }

    public void setFbInterId(String value) {
        setFbInterAds(value);
    }

    /**
     * Facebook's full native value is stored through ConfigStore's FullNative setter, not through
     * a plain native one.
     */
    public void setFbFullNativeId(String value) {
        setFbFullNativeAds(value);
    }

    public void setFbNativeBannerId(String value) {
        setFbNativeBannerAds(value);
    }

    public void setFbMediumRectangleId(String value) {
        setFbMediumRectangleAds(value);
    }

    public void setFbRewardVideoId(String value) {
        setFbRewardVideoAds(value);
    }

    public void setAdmobBannerId(String value) {
        setAdmobBannerAds(value);
    }

    public void setAdmobInterId(String value) {
        setAdmobInterAds(value);
    }

    public void setAdmobNativeId(String value) {
        setAdmobNativeAds(value);
    }

    public void setAdmobNativeBannerId(String value) {
        setAdmobNativeBannerAds(value);
    }

    public void setAdmobRewardVideoId(String value) {
        setAdmobRewardVideoAds(value);
    }

    public void setAdmobMediumRectangleId(String value) {
        setAdmobMediumRectangleAds(value);
    }

    /**
     * The StartApp setters write ConfigStore's "Startup" values; no separate StartApp keys exist.
     */
    public void setStartAppBannerId(String value) {
        setStartupBannerAds(value);
    }

    public void setStartAppNativeId(String value) {
        setStartupNativeAds(value);
    }

    public void setStartAppInterId(String value) {
        setStartupInterAds(value);
    }

    public void setCustomBannerId(String value) {
        setCustomBannerAds(value);
    }

    public void setCustomInterId(String value) {
        setCustomInterAds(value);
    }

    public void setCustomNativeId(String value) {
        setCustomNativeAds(value);
    }

    public void setCustomNativeBannerId(String value) {
        setCustomNativeBannerAds(value);
    }

    public void setCustomMediumRectangleId(String value) {
        setCustomMediumRectangleAds(value);
    }

    /**
     * Reads the same value as ConfigStore.getStartupEnabled.
     */
    public String getStartAppEnabled() {
        return getStartupEnabled();
    }

    /**
     * Reads ConfigStore.getAdsEnabled, not a custom-only flag, so whatever that value controls
     * also decides custom ads read through this name.
     */
    public String getCustomEnabled() {
        return getAdsEnabled();
    }
}

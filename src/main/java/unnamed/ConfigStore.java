/*
 * Wraps one private SharedPreferences file so the ad settings survive restarts. Every string
 * setter goes through put and every string getter through get, which returns null for a key never
 * written. Writes use apply, so they reach memory at once and disk in the background. The four
 * enabled getters read the keys the interstitial setters write, so each gives null until its
 * setter has run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored ad configuration, in the "login" preferences file: the raw JSON ("JsonData"), the
 * app id ("App_id") and every app_info flag under its JSON key. The waterfall's enabled checks read
 * the interstitial flags back.
 */
public class ConfigStore {
    /**
     * Opened once in the constructor and shared by all methods; another instance built on a
     * context of the same app reads and writes the same file.
     */
    public final SharedPreferences sharedPreferences;

    public ConfigStore(Context context) {
        sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory map at once and persists asynchronously, so a get right after
     * already sees the value; a null value removes the key under SharedPreferences rules.
     */
    public void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Null means the key was never stored or was removed, so callers must treat null as "not set".
     */
    public String get(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void saveResponse(String json) {
        put("JsonData", json);
    }

    public String getAdsJson() {
        return get("JsonData");
    }

    /**
     * Stored as an int, unlike every other value here, so it must be read with getInt; reading it
     * through get would throw ClassCastException.
     */
    public void setInterstitialCount(int count) {
        sharedPreferences.edit().putInt("interstitial_count", count).apply();
    }

    public void setFbBannerAds(String value) {
        put("app_Fb_Banner_ads", value);
    }

    public void setFbInterAds(String value) {
        put("app_Fb_Inter_ads", value);
    }

    public void setFbFullNativeAds(String value) {
        put("app_Fb_Full_Native_ads", value);
    }

    public void setFbNativeBannerAds(String value) {
        put("app_Fb_Native_Banner_ads", value);
    }

    public void setFbRewardVideoAds(String value) {
        put("app_Fb_Reward_Video_ads", value);
    }

    public void setFbMediumRectangleAds(String value) {
        put("app_Fb_Medium_Rectangle_ads", value);
    }

    public void setAdmobBannerAds(String value) {
        put("app_Admb_Banner_ads", value);
    }

    public void setAdmobInterAds(String value) {
        put("app_Admb_Inter_ads", value);
    }

    public void setAdmobNativeAds(String value) {
        put("app_Admb_Native_ads", value);
    }

    public void setAdmobNativeBannerAds(String value) {
        put("app_Admb_Native_Banner_ads", value);
    }

    public void setAdmobMediumRectangleAds(String value) {
        put("app_Admb_Medium_Rectangle_ads", value);
    }

    public void setAdmobRewardVideoAds(String value) {
        put("app_Admb_Reward_Video_ads", value);
    }

    public void setStartupBannerAds(String value) {
        put("app_Startup_Banner_ads", value);
    }

    public void setStartupNativeAds(String value) {
        put("app_Startup_Native_ads", value);
    }

    public void setStartupInterAds(String value) {
        put("app_Startup_Inter_ads", value);
    }

    public void setCustomBannerAds(String value) {
        put("app_Cust_Banner_ads", value);
    }

    public void setCustomInterAds(String value) {
        put("app_Cust_Inter_ads", value);
    }

    public void setCustomNativeAds(String value) {
        put("app_Cust_Native_ads", value);
    }

    public void setCustomNativeBannerAds(String value) {
        put("app_Cust_Native_Banner_ads", value);
    }

    public void setCustomMediumRectangleAds(String value) {
        put("app_Cust_Medium_Rectangle_ads", value);
    }

    public void setWebBanner(String value) {
        put("app_web_banner", value);
    }

    public void setWebInter(String value) {
        put("app_web_inter", value);
    }

    public void setWebNative(String value) {
        put("app_web_native", value);
    }

    public void setAppId(String value) {
        put("App_id", value);
    }

    /**
     * Reads the Facebook interstitial flag written by setFbInterAds; null until that setter has
     * run.
     */
    public String getFacebookEnabled() {
        return get("app_Fb_Inter_ads");
    }

    public String getAdmobEnabled() {
        return get("app_Admb_Inter_ads");
    }

    public String getStartupEnabled() {
        return get("app_Startup_Inter_ads");
    }

    public String getAdsEnabled() {
        return get("app_Cust_Inter_ads");
    }
}

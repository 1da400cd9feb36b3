/*
 * Holds one promo app's values exactly as the view-data reply gives them, all as plain strings
 * with no parsing or checks.
 */
package unnamed;

/** One app of a promo view group, as the view-data reply lists it in "s_apps". */
public class AdApp {
    /**
     * appLogo and appBanner are file names that readers append to AdConfig.logoBaseUrl and
     * bannerBaseUrl; link is parsed as the address a tap opens.
     */
    public String appId, appName, appLogo, appRate, appBanner, link, appShortDesc;
    /**
     * appLive marks the app as shown only when it equals "true" ignoring case; the grid and the
     * custom ad layouts skip the app for any other value.
     */
    public String appFbAds, appAdmobAds, appStartupAds, appLive, appAccountName, appUpdateDate;

    public AdApp(String appId, String appName, String appLogo, String appRate, String appBanner, String link,
                 String appShortDesc, String appFbAds, String appAdmobAds, String appStartupAds, String appLive,
                 String appAccountName, String appUpdateDate) {
        this.appId = appId;
        this.appName = appName;
        this.appLogo = appLogo;
        this.appRate = appRate;
        this.appBanner = appBanner;
        this.link = link;
        this.appShortDesc = appShortDesc;
        this.appFbAds = appFbAds;
        this.appAdmobAds = appAdmobAds;
        this.appStartupAds = appStartupAds;
        this.appLive = appLive;
        this.appAccountName = appAccountName;
        this.appUpdateDate = appUpdateDate;
    }
}

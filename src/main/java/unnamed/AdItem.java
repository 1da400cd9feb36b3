package unnamed;

/** One app ("s_apps" entry) of a view post; the same app record the promo screen uses. */
public class AdItem extends AdApp {
    public AdItem(String appId, String appName, String appLogo, String appRate, String appBanner, String link,
                  String appShortDesc, String appFbAds, String appAdmobAds, String appStartupAds, String appLive,
                  String appAccountName, String appUpdateDate) {
        super(appId, appName, appLogo, appRate, appBanner, link, appShortDesc, appFbAds, appAdmobAds,
                appStartupAds, appLive, appAccountName, appUpdateDate);
    }
}

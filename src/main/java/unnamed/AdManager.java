/*
 * Picks and shows at most one interstitial ad between two screens of the app, then opens the next
 * screen. load parses the ads JSON kept by AdPreferences, copies the ad ids into those preferences
 * and rebuilds the list of interstitial priority groups in AdCache.interstitialSlots. checkAndShow
 * decides whether an ad is tried at all, and showNextAd walks the items of the current group. It
 * falls through to the next item by calling itself when a network is disabled or has nothing
 * ready. All state lives in static fields, so the slot index in AdCache and priorityIndex carry
 * over from one call to the next.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    /**
     * Activity given to load; openActivity and shareText start from it in the AdMob close handler
     * and in the custom-ad branch.
     */
    public static Activity activity;
    /**
     * Context from which every intent to the next screen is started; set on each load.
     */
    public static Context appContext;
    /**
     * Interstitial priority groups; after load this is the same list object as
     * AdCache.interstitialSlots, so index changes in either are seen by both.
     */
    public static List<AdPriorityGroup> adSlots;
    /**
     * Counts arrivals at slot lastProcessedPriority + 1 in checkAndShow. A value of 0 lets an ad
     * be tried and raises it to 1. A value of 1 opens nextActivity without an ad and resets it to
     * 0.
     */
    public static int slotRepeatCount;
    public static Context context;
    /**
     * Facebook interstitial last requested by loadFacebookInterstitial; showNextAd shows it only
     * once isAdLoaded reports true.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Replaced on every loadAdmobInterstitial call, including the one made after each close, so
     * the next show has a new ad request behind it.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Slot index passed to load as previousPriority; checkAndShow compares the current slot with
     * it to decide whether to show an ad.
     */
    public static int lastProcessedPriority;
    /**
     * Screen opened after an ad, or in its place when no ad is shown.
     */
    public static Class nextActivity;
    /**
     * Created only in the delayed Facebook path of showNextAd; closed just before the ad shows and
     * again when the ad is dismissed.
     */
    public static ProgressDialog progressDialog;
    /**
     * Position inside the current group's sorted items. It is advanced before each network is
     * tried, so a recursive showNextAd call moves to the next item.
     */
    public static int priorityIndex;
    /**
     * load always sets this to false; checkAndShow reads it only while the slot index is 0.
     */
    public static boolean isInitialCall;
    /**
     * When this equals "FAIL" in any case, openActivity and shareText finish the starting
     * activity. It is cleared to "" once a Facebook or AdMob ad is shown.
     */
    public static String status;
    /**
     * Created and given its first load request by initStartApp; showNextAd shows it only when
     * isReady is true.
     */
    public static StartAppAd startAppAd;
    /**
     * Replaced by a new AdPreferences on every load; every network enable check in this class
     * reads it.
     */
    public static AdPreferences preferences;

    /**
     * Stores the caller's screens and indices in the static fields and parses the JSON. It then
     * points adSlots at AdCache.interstitialSlots and starts checkAndShow. Any exception while
     * parsing, such as a missing key, is swallowed. If it happens before the slot list is rebuilt,
     * the list from an earlier call stays in use.
     */
    public static void load(int currentPriority, Context context, final Activity activity, Class nextActivity,
            String status, int previousPriority) {
        AdManager.context = context;
        appContext = context;
        priorityIndex = currentPriority;
        // previousPriority becomes both the current slot and the last processed slot, so the walk
        // resumes at the slot the caller reached before.
        AdCache.currentAdSlotIndex = previousPriority;
        lastProcessedPriority = previousPriority;
        AdManager.activity = activity;
        AdManager.nextActivity = nextActivity;
        AdManager.status = status;
        // A fresh AdPreferences is built from the given context; getAdsJson returns the stored
        // JSON text that is parsed below.
        String ads = (preferences = new AdPreferences(AdManager.context)).getAdsJson();
        AdPreferences prefs = preferences;
        try {
            JSONObject root = new JSONObject(ads);
            String ads_status = root.getString("status");
            // Only a status of "1" rebuilds anything. Any other status leaves
            // AdCache.interstitialSlots exactly as an earlier load left it.
            if (ads_status.equals("1")) {
                JSONArray jArray_priority = root.getJSONArray("priority");
                // Each entry of "priority" writes to the same preference setters and replaces the
                // slot list, so with several entries only the last one's ids and groups remain.
                for (int i = 0; i < jArray_priority.length(); i++) {
                    JSONObject json_data_priority = jArray_priority.getJSONObject(i);
                    String priority_id = json_data_priority.getString("priority_id");
                    prefs.setAppId(json_data_priority.getString("app_id"));
                    String adver_priority = json_data_priority.getString("adver_priority");
                    JSONObject app_info = json_data_priority.getJSONObject("app_info");
                    String fb_bannerads_id = app_info.getString("app_Fb_Banner_ads");
                    String fb_interads_id = app_info.getString("app_Fb_Inter_ads");
                    String fb_full_natidads_id = app_info.getString("app_Fb_Full_Native_ads");
                    String fb_native_bannerads_id = app_info.getString("app_Fb_Native_Banner_ads");
                    String fb_reward_video_ads_id = app_info.getString("app_Fb_Reward_Video_ads");
                    String fb_medium_rectangle_ads_id = app_info.getString("app_Fb_Medium_Rectangle_ads");
                    String admb_bannerads_id = app_info.getString("app_Admb_Banner_ads");
                    String admb_interads_id = app_info.getString("app_Admb_Inter_ads");
                    String admb_native_ads_id = app_info.getString("app_Admb_Native_ads");
                    String admb_native_bannerads_id = app_info.getString("app_Admb_Native_Banner_ads");
                    String admb_medium_rectangle_ads_id = app_info.getString("app_Admb_Medium_Rectangle_ads");
                    String admb_reward_video_ads_id = app_info.getString("app_Admb_Reward_Video_ads");
                    String startapp_bannerads_id = app_info.getString("app_Startup_Banner_ads");
                    String startapp_full_natidads_id = app_info.getString("app_Startup_Native_ads");
                    String startapp_interads_id = app_info.getString("app_Startup_Inter_ads");
                    String cust_bannerads_id = app_info.getString("app_Cust_Banner_ads");
                    String cust_interads_id = app_info.getString("app_Cust_Inter_ads");
                    String cust_full_natidads_id = app_info.getString("app_Cust_Native_ads");
                    String cust_native_bannerads_id = app_info.getString("app_Cust_Native_Banner_ads");
                    String cust_medium_rectangle_ads_id = app_info.getString("app_Cust_Medium_Rectangle_ads");
                    String app_web_inter = app_info.getString("app_web_inter");
                    String app_web_native = app_info.getString("app_web_native");
                    String app_web_banner = app_info.getString("app_web_banner");
                    // Every id read from app_info is handed to its own AdPreferences setter; load
                    // itself makes no further use of these values.
                    prefs.setWebBanner(app_web_banner);
                    prefs.setWebInter(app_web_inter);
                    prefs.setWebNative(app_web_native);
                    prefs.setFbBannerId(fb_bannerads_id);
                    prefs.setFbInterId(fb_interads_id);
                    prefs.setFbFullNativeId(fb_full_natidads_id);
                    prefs.setFbNativeBannerId(fb_native_bannerads_id);
                    prefs.setFbMediumRectangleId(fb_medium_rectangle_ads_id);
                    prefs.setFbRewardVideoId(fb_reward_video_ads_id);
                    prefs.setAdmobBannerId(admb_bannerads_id);
                    prefs.setAdmobInterId(admb_interads_id);
                    prefs.setAdmobNativeId(admb_native_ads_id);
                    prefs.setAdmobNativeBannerId(admb_native_bannerads_id);
                    prefs.setAdmobRewardVideoId(admb_reward_video_ads_id);
                    prefs.setAdmobMediumRectangleId(admb_medium_rectangle_ads_id);
                    prefs.setStartAppBannerId(startapp_bannerads_id);
                    prefs.setStartAppNativeId(startapp_full_natidads_id);
                    prefs.setStartAppInterId(startapp_interads_id);
                    prefs.setCustomBannerId(cust_bannerads_id);
                    prefs.setCustomInterId(cust_interads_id);
                    prefs.setCustomNativeId(cust_full_natidads_id);
                    prefs.setCustomNativeBannerId(cust_native_bannerads_id);
                    prefs.setCustomMediumRectangleId(cust_medium_rectangle_ads_id);
                    // Built anew for each priority entry and filled from that entry's "adver_p"
                    // array.
                    List<AdPriorityGroup> jArray_data = new ArrayList();
                    JSONArray jArray_priority_data = json_data_priority.getJSONArray("adver_p");
                    for (int j = 0; j < jArray_priority_data.length(); j++) {
                        JSONObject json_adver_data = jArray_priority_data.getJSONObject(j);
                        String id = json_adver_data.getString("Ad_p_id");
                        String adver_priority2 = json_adver_data.getString("adver_priority");
                        String priority2 = json_adver_data.getString("priority");
                        String type = json_adver_data.getString("Type");
                        String Type_priority = json_adver_data.getString("Type_priority");
                        List<PriorityItem> jArray_type_p = new ArrayList();
                        // Only groups of Type "I" read a "type_p" array. A group of any other Type
                        // keeps an empty item list, and the filter below drops it.
                        if (type.equals("I")) {
                            JSONArray json_array_adtype_p = json_adver_data.getJSONArray("type_p");
                            for (int k = 0; k < json_array_adtype_p.length(); k++) {
                                JSONObject adtype_data = json_array_adtype_p.getJSONObject(k);
                                String I_id = adtype_data.getString("I_id");
                                String Type_priority2 = adtype_data.getString("Type_priority");
                                String adver_id = adtype_data.getString("adver_id");
                                String view_id = adtype_data.getString("view_id");
                                // Stays "0" when the item has no view; otherwise it is taken from
                                // the item's "apps" value.
                                String pId = "0";
                                ViewDetail viewDetail;

                                // A view_id of "0", "null" or empty means the item has no view. A
                                // placeholder of nine "0" fields is used, and neither
                                // "view_detail" nor "apps" is read, so they may be absent.
                                if (
                                view_id.equals("0")
                                                || view_id.equals("null")
                                                || view_id.equals(""))
                                {
                                    viewDetail = new ViewDetail(
                                            "0",
                                            "0",
                                            "0",
                                            "0",
                                            "0",
                                            "0",
                                            "0",
                                            "0",
                                            "0");
                                } else {
                                    pId = adtype_data.getString("apps");
                                    JSONObject viewobject = adtype_data.getJSONObject("view_detail");
                                    String View_id = viewobject.getString("view_id");
                                    String Ad_id = viewobject.getString("shown_app_id");
                                    String View = viewobject.getString("view");
                                    String App_Id = viewobject.getString("app_id");
                                    String Is_Banner = viewobject.getString("is_banner");
                                    String Is_Intertial =
                                            viewobject.getString("is_intertial");
                                    String Is_Native_Banner =
                                            viewobject.getString("is_native_banner");
                                    String Is_Native_Intertial =
                                            viewobject.getString("is_native_intertial");
                                    String Is_Medium_Rectangle =
                                            viewobject.getString("is_medium_rectangle");
                                    viewDetail =
                                            new ViewDetail(
                                                    View_id,
                                                    View,
                                                    App_Id,
                                                    Is_Banner,
                                                    Is_Intertial,
                                                    Is_Native_Banner,
                                                    Is_Native_Intertial,
                                                    Is_Medium_Rectangle,
                                                    Ad_id);
                                }

                                // Read for every item, with or without a view; a missing
                                // "I_priority" or "advertise" throws and aborts the whole parse.
                                String I_priority = adtype_data.getString("I_priority");
                                JSONObject advertise_object = adtype_data.getJSONObject("advertise");
                                String adv_name = advertise_object.getString("adv_name");
                                String adv_type = advertise_object.getString("adv_type");
                                String ad_key = advertise_object.getString("ad_key");
                                String adv_id = advertise_object.getString("adv_id");

                                // showNextAd branches on this advertiser's type string and passes
                                // its key to the network loaders.
                                Advertiser adv_detail = new Advertiser(adv_id, adv_name, adv_type, ad_key);

                                jArray_type_p.add(new PriorityItem(
                                        I_id,
                                        Type_priority2,
                                        adver_id,
                                        view_id,
                                        pId,
                                        I_priority,
                                        adv_detail,
                                        viewDetail));
                            }
                        }
                        // The items are sorted with AdItemComparator, which fixes the order in
                        // which showNextAd tries them.
                        Collections.sort(jArray_type_p, new AdItemComparator());
                        AdPriorityGroup itemDataClass = new AdPriorityGroup(id, adver_priority2, priority2,
                                type, Type_priority, jArray_type_p);
                        jArray_data.add(itemDataClass);
                    }
                    // A missing "exit_ads" array throws here, which also skips the rebuild of the
                    // slot list below.
                    JSONArray jArray_exit_ads = root.getJSONArray("exit_ads");
                    List<ExitAd> exit_ads = new ArrayList<>();
                    for (int m = 0; m < jArray_exit_ads.length(); m++) {
                        JSONObject json_exit_ad = jArray_exit_ads.getJSONObject(m);
                        String exit_id = json_exit_ad.getString("exit_id");
                        String view_id = json_exit_ad.getString("view_id");
                        String enabled = json_exit_ad.getString("enabled");
                        ExitAd exitAd = new ExitAd(exit_id, view_id, enabled);
                        exit_ads.add(exitAd);
                    }
                    AdCache.interstitialSlots = new ArrayList<AdPriorityGroup>();
                    for (int count = 0; count < jArray_data.size(); count++) {
                        if (jArray_data.get(count).type.equals("I")) {
                            AdCache.interstitialSlots.add(jArray_data.get(count));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // The walk starts from the list that is current now, which is the old one if parsing
        // failed before it was rebuilt.
        adSlots = AdCache.interstitialSlots;
        // With this false, a call that starts at slot 0 goes straight to showNextAd in
        // checkAndShow.
        isInitialCall = false;
        checkAndShow();
    }

    /**
     * Initializes the StartApp SDK with appId, turns off its splash and automatic interstitials,
     * builds startAppAd and requests a full-page ad. The load listener is empty, so readiness is
     * only seen later through isReady in showNextAd.
     */
    public static void initStartApp(Context applicationContext, String appId) {
        context = applicationContext;
        StartAppSDK.init(context, appId, false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd = new StartAppAd(context);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad arg0) {
            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {
            }
        });
    }

    /**
     * Starts b from appContext, not from a. a is only used to be finished when status is "FAIL",
     * and in that case it must be an Activity or the cast throws. Finishing happens before the
     * start.
     */
    public static void openActivity(Context a, Class b) {
        Intent i = new Intent(a, b);
        if (status.equalsIgnoreCase("FAIL"))
            ((Activity) a).finish();
        appContext.startActivity(i);
    }

    /**
     * Sends an ACTION_SEND intent to cls whose text is the "App_id" value from the "login"
     * preferences, a comma and the tag. For example, App_id "42" and tag "1" give "42,1", and an
     * unset App_id gives "null,1". The preferences are read through the static context field, not
     * myContext.
     */
    public static void shareText(Context myContext, Class cls, String custom_tag_ad) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = mSharedPreferences.edit();
        Intent i = new Intent(myContext, cls);
        String text = mSharedPreferences.getString("App_id", null);
        String str = text + ",";
        String content = str + custom_tag_ad;
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, content);
        i.setType("text/plain");
        appContext.startActivity(i);
        if (status.equalsIgnoreCase("FAIL"))
            ((Activity)myContext).finish();
    }

    /**
     * Builds a new AdMob interstitial for id and requests an ad. Exceptions are printed or
     * swallowed, so a failure just leaves no loaded ad. Only onAdClosed acts: it opens
     * nextActivity and requests a new ad for the same id.
     */
    public static void loadAdmobInterstitial(final Context context, final String id) {
        AdManager.context = context;
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            admobInterstitial.setAdUnitId(id);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            admobInterstitial.loadAd(adRequest);
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // With AdMob the next screen opens only after the user closes the ad, unlike
                    // the Facebook path, which opens it first.
                    openActivity(activity, nextActivity);
                    loadAdmobInterstitial(context, id);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Replaces interstitialAd with a new one for id and starts loading it; showNextAd checks
     * isAdLoaded later before showing it.
     */
    public static void loadFacebookInterstitial(final Context context, String id) {
        AdManager.context = context;
        interstitialAd = new InterstitialAd(context, id);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Closes the "Showing Ad..." dialog that the Facebook path of showNextAd created.
                progressDialog.dismiss();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }


            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    /**
     * Tries the item at priorityIndex in slot AdCache.currentAdSlotIndex. Each branch first
     * advances priorityIndex. A disabled network, a missing object or an ad that is not ready
     * leads to a recursive call for the next item. When the group is used up, the next slot is
     * selected and nextActivity opens with no ad.
     */
    public static void showNextAd() {
        // Stays "0" unless the item is a custom ad, whose own customTag replaces it below.
        String custom_tag_ad = "0";
        // Past the last slot, the walk wraps to slot 0 and control returns to checkAndShow.
        if (AdCache.currentAdSlotIndex < adSlots.size()) {
            // Example: a group with two items that both have nothing ready goes through indices 0,
            // 1 and 2. The call at index 2 takes the else branch, resets the index and opens
            // nextActivity.
            if (priorityIndex < adSlots.get(AdCache.currentAdSlotIndex).items.size()) {
                PriorityItem currentAd = adSlots.get(AdCache.currentAdSlotIndex).items.get(priorityIndex);
                Advertiser currentAdvertiser = adSlots.get(AdCache.currentAdSlotIndex).items.get(priorityIndex).advertiser;
                if (currentAdvertiser.type.equalsIgnoreCase("cust_inter")) {
                    custom_tag_ad = adSlots.get(AdCache.currentAdSlotIndex).items.get(priorityIndex).customTag;
                }
                if (currentAdvertiser.type.equalsIgnoreCase("fb_inter")) {
                    priorityIndex = priorityIndex + 1;
                    if (preferences.getFacebookEnabled().equalsIgnoreCase("true")) {
                        if (interstitialAd != null) {
                            if (interstitialAd.isAdLoaded()) {
                                // The next screen opens first. After 500 ms a dialog appears, and
                                // 1500 ms later it closes and the ad shows, about two seconds
                                // after this point.
                                openActivity(appContext, nextActivity);
                                // Show a short progress dialog before the interstitial appears
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog = new ProgressDialog(appContext);
                                        progressDialog.setMessage("Showing Ad...");
                                        progressDialog.show();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.dismiss();
                                                interstitialAd.show();
                                            }
                                        }, 1500);
                                        // Cleared inside the first delayed runnable, so
                                        // openActivity above has already read the old status.
                                        status = "";
                                    }
                                }, 500);
                            } else {
                                // The next item is tried before the new Facebook request starts,
                                // so this item can only be shown on a later walk.
                                showNextAd();
                                loadFacebookInterstitial(context, currentAdvertiser.adKey);
                            }
                        } else {
                            // With no Facebook object, this item is passed over without starting a
                            // request.
                            showNextAd();
                        }
                    } else {
                        showNextAd();
                    }
                } else if (currentAdvertiser.type.equalsIgnoreCase("admb_inter")) {
                    priorityIndex = priorityIndex + 1;
                    if (preferences.getAdmobEnabled().equalsIgnoreCase("true")) {
                        if (admobInterstitial != null) {
                            if (admobInterstitial.isLoaded()) {
                                // The next screen is opened later by onAdClosed in
                                // loadAdmobInterstitial.
                                admobInterstitial.show();
                                status = "";
                            } else {
                                // The AdMob request starts before moving on, so the ad may be
                                // ready the next time this item comes up.
                                loadAdmobInterstitial(context, currentAdvertiser.adKey);
                                showNextAd();
                            }
                        } else {
                            loadAdmobInterstitial(context, currentAdvertiser.adKey);
                            showNextAd();
                        }
                    } else {
                        showNextAd();
                    }
                } else if (currentAdvertiser.type.equalsIgnoreCase("cust_inter")) {
                    // Keeps this item's index, because priorityIndex is advanced before the
                    // same-app check below reads the item.
                    final int pure_index_number = priorityIndex;
                    priorityIndex = priorityIndex + 1;
                    if (preferences.getCustomEnabled().equalsIgnoreCase("true")) {
                        // A tag of "1" opens the custom ad screen right away, without the same-app
                        // and network checks.
                        if (custom_tag_ad.equals("1")) {
                            openActivity(activity, nextActivity);
                            shareText(activity, custom_advertise_activity.class, custom_tag_ad);
                        } else {
                            SharedPreferences mSharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEdit = mSharedPreferences.edit();
                            // App_id is null when unset, and equals(null) is false, so in that
                            // case the item is never skipped as the same app.
                            String text = mSharedPreferences.getString("App_id", null);
                            // Skip an ad that promotes this same app
                            if (adSlots.get(AdCache.currentAdSlotIndex).items.get(pure_index_number).appId.equals(text)) {
                                showNextAd();
                            } else {
                                // When web interstitials are flagged "true", the custom ad also
                                // needs an active network.
                                if (preferences.sharedPreferences.getString("app_web_inter", null).equalsIgnoreCase("true")) {
                                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                                    // A null active network means no connection, so the next item
                                    // is tried instead.
                                    if (connectivityManager.getActiveNetworkInfo() != null) {
                                        openActivity(activity, nextActivity);
                                        shareText(activity, custom_advertise_activity.class, custom_tag_ad);
                                    } else {
                                        showNextAd();
                                    }
                                } else {
                                    if (preferences.getCustomEnabled().equalsIgnoreCase("true")) {
                                        // The custom ad screen is started after nextActivity, so
                                        // it opens on top of it.
                                        openActivity(activity, nextActivity);
                                        shareText(activity, custom_advertise_activity.class, custom_tag_ad);
                                    } else {
                                        showNextAd();
                                    }
                                }
                            }
                        }
                    } else {
                        showNextAd();
                    }
                } else if (currentAdvertiser.type.equalsIgnoreCase("startup_inter")) {
                    priorityIndex = priorityIndex + 1;
                    if (preferences.getStartAppEnabled().equalsIgnoreCase("true")) {
                        // The advertiser key is used as the StartApp app id when the SDK has to be
                        // initialized.
                        final String adId = currentAdvertiser.adKey;
                        if (startAppAd != null) {
                            if (startAppAd.isReady()) {
                                // A ready StartApp ad is shown here; nextActivity is not opened in
                                // this method on this path.
                                startAppAd.showAd(new StartAppDisplayListener());
                            } else {
                                // Starts a new StartApp load and moves on, so this item can only
                                // show on a later walk.
                                initStartApp(context, adId);
                                showNextAd();
                            }
                        } else {
                            initStartApp(context, adId);
                            showNextAd();
                        }
                    } else {
                        showNextAd();
                    }
                } else {
                    // Any unrecognized advertiser type is skipped.
                    priorityIndex = priorityIndex + 1;
                    showNextAd();
                }
            } else {
                // The used-up group is left behind: the next call starts at the first item of the
                // following slot.
                priorityIndex = 0;
                AdCache.currentAdSlotIndex = AdCache.currentAdSlotIndex + 1;
                openActivity(activity, nextActivity);
            }
        } else {
            // Wraps to the first slot so checkAndShow can decide again with both indices at 0.
            AdCache.currentAdSlotIndex = 0;
            priorityIndex = 0;
            checkAndShow();
        }
    }

    /**
     * Decides whether an ad is tried before nextActivity opens. It goes straight to the next
     * screen when the StartApp flag is unset, when all four networks are "false", or when there
     * are no slots. Otherwise it resets past-the-end indices or hands control to showNextAd. Slot
     * 0 and slot lastProcessedPriority + 1 get their own rules.
     */
    public static void checkAndShow() {
        // A null StartApp flag is taken to mean that no ad settings are stored, so no ad is tried.
        if (preferences.getStartAppEnabled() != null) {
            // Ads are skipped only if all four flags are "false"; one "true" or any other value
            // continues to the slot checks.
            if (preferences.getStartAppEnabled().equalsIgnoreCase("false")
                    && preferences.getAdmobEnabled().equalsIgnoreCase("false")
                    && preferences.getCustomEnabled().equalsIgnoreCase("false")
                    && preferences.getFacebookEnabled().equalsIgnoreCase("false")) {
                openActivity(appContext, nextActivity);
            } else if (adSlots.size() != 0) {
                if (AdCache.currentAdSlotIndex < adSlots.size()) {
                    // At slot 0 with isInitialCall set, a lastProcessedPriority of 0 opens the
                    // next screen directly. Any other value is reset to 0 and an ad is tried.
                    if (AdCache.currentAdSlotIndex == 0) {
                        if (isInitialCall) {
                            if (lastProcessedPriority == 0) {
                                openActivity(appContext, nextActivity);
                            } else {
                                lastProcessedPriority = 0;
                                showNextAd();
                            }
                            isInitialCall = false;
                        } else {
                            showNextAd();
                        }
                    } else {
                        // Example: with lastProcessedPriority 2 and the slot at 3, the first call
                        // raises the count from 0 to 1 and tries an ad. The next call sees 1,
                        // opens nextActivity and resets the count to 0.
                        if (AdCache.currentAdSlotIndex == lastProcessedPriority + 1) {
                            // The slot after the last processed one is shown once more before moving on
                            if (slotRepeatCount == 1) {
                                openActivity(appContext, nextActivity);
                                isInitialCall = false;
                                slotRepeatCount = 0;
                            } else {
                                slotRepeatCount = slotRepeatCount + 1;
                                showNextAd();
                            }
                        } else {
                            showNextAd();
                        }
                    }
                } else {
                    // A slot index past the end resets every index and flag and retries. The retry
                    // lands at slot 0 with isInitialCall false, so it goes to showNextAd and does
                    // not recurse again.
                    AdCache.currentAdSlotIndex = 0;
                    lastProcessedPriority = 0;
                    priorityIndex = 0;
                    isInitialCall = false;
                    checkAndShow();
                }
            } else {
                openActivity(appContext, nextActivity);
            }
        } else {
            openActivity(appContext, nextActivity);
        }
    }

}

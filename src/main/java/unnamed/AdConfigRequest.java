/*
 * Fetches an ad configuration over Volley and applies it. parseNetworkResponse decodes the body as
 * text and builds a Cache.Entry from the HTTP caching headers. deliverResponse then parses that
 * text as JSON, writes ad unit ids into the listener's activity settings and starts the ad SDKs.
 * It also replaces shared static state: FormulaSplashRace.launchHelper and skipLaunchFlag, plus
 * the AdCache exit-ad and per-type group lists. The listener must be an AdConfigListener, whose
 * activity moves on through checkAdsAndProceed when status is "1", through InactiveConfigTask for
 * any other status, or through ConfigErrorTask after any failure; both tasks run after a 1.5
 * second delay.
 */
package unnamed;

import android.os.Handler;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.example.mirrornameeffectcouplename.apply.FormulaSplashRace;
import com.facebook.ads.AudienceNetworkAds;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley request typed on String. Caching and success delivery are overridden here, and errors go
 * to the errorListener handed to the superclass.
 */
public class AdConfigRequest extends Request<String> {
    /**
     * Guards reads of listener: deliverResponse copies the field inside this lock and then works
     * only on its local copy.
     */
    public final Object lock = new Object();
    /**
     * Declared as a plain Listener, but deliverResponse casts it to AdConfigListener. Any other
     * implementation throws ClassCastException there, outside the try block, so neither follow-up
     * task gets scheduled.
     */
    public Response.Listener<String> listener;

    public AdConfigRequest(int method, String url,
                           Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        // The error listener belongs to the superclass; only the success listener is kept here for
        // deliverResponse.
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Works like Volley's stock header parsing: the body is decoded once, and the freshness fields
     * are computed from Date, Cache-Control, Expires, Last-Modified and ETag. The result goes to
     * the request cache together with the raw bytes.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            // parseCharset takes the charset from Content-Type. If the runtime doesn't support
            // that name, the catch decodes with the platform default charset, so decoding never
            // fails the request.
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(networkResponse.data);
        }
        // Local time is the base for both expiry times. The server's Date and Expires only supply
        // a duration, so a skewed server clock doesn't shift the result.
        long now = System.currentTimeMillis();
        Cache.Entry entry = null;
        Map<String, String> headers = networkResponse.headers;
        long serverDate = 0;
        String serverEtag = null;
        String headerValue;
        // A missing Date leaves serverDate at 0, which later disables the Expires-based branch.
        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        headerValue = headers.get("Cache-Control");
        boolean mustRevalidate = false;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        // The mere presence of Cache-Control is enough to choose the Cache-Control branch below,
        // even when it has no max-age.
        if (headerValue != null) {
            hasCacheControl = true;
            // Tokens are trimmed, so "public, max-age=60" matches "max-age=60". When a directive
            // repeats, the later value overwrites the earlier one.
            String[] tokens = headerValue.split(",", 0);
            for (String token : tokens) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // A null cache entry means the response is delivered but never stored. This
                    // return skips reading Expires, Last-Modified and ETag.
                    return Response.success(parsed, null);
                } else if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=", and the value is in seconds.
                        // "max-age=abc" throws NumberFormatException inside the try, and maxAge
                        // keeps its earlier value, which starts at 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // malformed value keeps the previous one
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate="; the value is in seconds,
                        // and bad numbers are ignored as with max-age.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                        // malformed value keeps the previous one
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    // Either directive removes the stale-while-revalidate window when finalExpire
                    // is computed.
                    mustRevalidate = true;
                }
            }
        }

        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire;
        long lastModified = 0;

        // Expires is read every time, but it is used only when Cache-Control is absent.
        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        // The ETag is stored as sent so the cache can revalidate the entry.
        serverEtag = headers.get("ETag");

        // Example: at now=1000000 with "max-age=60, stale-while-revalidate=30", softTtl is 1060000
        // and ttl is 1090000. Adding must-revalidate makes ttl 1060000. With Cache-Control present
        // but no max-age, both equal now, so the entry is stale at once.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            if (mustRevalidate) {
                finalExpire = softExpire;
            } else {
                finalExpire = softExpire + staleWhileRevalidate * 1000;
            }
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        } else {
            // Without usable freshness data both times are 0, so the cached entry counts as
            // already expired.
            finalExpire = 0;
            softExpire = 0;
        }

        entry = new Cache.Entry();
        // The cache keeps the raw bytes, not the decoded string, so a cache hit is decoded again
        // by this method.
        entry.data = networkResponse.data;
        entry.etag = serverEtag;
        entry.ttl = finalExpire;
        entry.softTtl = softExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        // The header map is stored as is, with no copy.
        entry.responseHeaders = headers;
        entry.allResponseHeaders = networkResponse.allHeaders;

        // Returns the decoded text with the entry, so the same string reaches deliverResponse
        // whether or not the response is cacheable.
        return Response.success(parsed, entry);
    }

    /**
     * Parses the configuration in one pass. The fb_app_id check and SDK start happen first, then a
     * status check that either builds the priority data or schedules InactiveConfigTask. Any
     * exception inside the try block falls through to ConfigErrorTask, and settings written before
     * the failure stay written.
     */
    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        // The listener is read once under the lock; everything after uses the local copy.
        synchronized (lock) {
            listener = this.listener;
        }
        // With no listener, the response is dropped silently: nothing is saved and neither task is
        // scheduled.
        if (listener == null) {
            return;
        }
        AdConfigListener obj = (AdConfigListener) listener;
        // The raw body is saved before any parsing, so even text that fails as JSON, and then
        // leads to the error task, ends up stored.
        obj.activity.settings.saveResponse(response);
        try {
            JSONObject advertiserResponse = new JSONObject(response);
            // An empty fb_app_id is replaced with the literal text fb_app_id. A missing key throws
            // JSONException before any SDK is initialised, which leads to the error task.
            String facebookAppId = advertiserResponse.getString("fb_app_id").equals("") ?
                    "fb_app_id" :
                    advertiserResponse.getString("fb_app_id");

            // The app id is set before AdSdkSetup.init and the Audience Network start. These three
            // steps run for every status value, provided fb_app_id is readable.
            AdSdkSetup.setFbAppId(facebookAppId);
            AdSdkSetup.init(obj.activity);
            AudienceNetworkAds.initialize(obj.activity);

            // status is compared as text: any value other than "1" takes the inactive path, and a
            // missing key throws into the error path.
            if (advertiserResponse.getString("status").equals("1")) {
                JSONArray priorityArray = advertiserResponse.getJSONArray("priority");
                // Each priority entry overwrites the same settings, launchHelper, skipLaunchFlag
                // and AdCache lists, so only the last entry's values survive. An empty array
                // writes nothing, never calls checkAdsAndProceed and schedules no task either.
                for (int i = 0; i < priorityArray.length(); i++) {
                    JSONObject priorityObject = priorityArray.getJSONObject(i);
                    // Each setter runs right after its key is read. A missing key part way through
                    // leaves the earlier settings updated and the later ones unchanged.
                    obj.activity.settings.setAppId(priorityObject.getString("app_id"));

                    JSONObject appInfo = priorityObject.getJSONObject("app_info");
                    obj.activity.settings.setWebBanner(appInfo.getString("app_web_banner"));
                    obj.activity.settings.setWebInter(appInfo.getString("app_web_inter"));
                    obj.activity.settings.setWebNative(appInfo.getString("app_web_native"));

                    obj.activity.settings.setFbBannerAds(appInfo.getString("app_Fb_Banner_ads"));
                    obj.activity.settings.setFbInterAds(appInfo.getString("app_Fb_Inter_ads"));
                    obj.activity.settings.setFbFullNativeAds(appInfo.getString("app_Fb_Full_Native_ads"));
                    obj.activity.settings.setFbNativeBannerAds(appInfo.getString("app_Fb_Native_Banner_ads"));
                    obj.activity.settings.setFbRewardVideoAds(appInfo.getString("app_Fb_Reward_Video_ads"));
                    obj.activity.settings.setFbMediumRectangleAds(appInfo.getString("app_Fb_Medium_Rectangle_ads"));

                    obj.activity.settings.setAdmobBannerAds(appInfo.getString("app_Admb_Banner_ads"));
                    obj.activity.settings.setAdmobInterAds(appInfo.getString("app_Admb_Inter_ads"));
                    obj.activity.settings.setAdmobNativeAds(appInfo.getString("app_Admb_Native_ads"));
                    obj.activity.settings.setAdmobNativeBannerAds(appInfo.getString("app_Admb_Native_Banner_ads"));
                    obj.activity.settings.setAdmobMediumRectangleAds(appInfo.getString("app_Admb_Medium_Rectangle_ads"));
                    obj.activity.settings.setAdmobRewardVideoAds(appInfo.getString("app_Admb_Reward_Video_ads"));

                    obj.activity.settings.setStartupBannerAds(appInfo.getString("app_Startup_Banner_ads"));
                    obj.activity.settings.setStartupNativeAds(appInfo.getString("app_Startup_Native_ads"));
                    obj.activity.settings.setStartupInterAds(appInfo.getString("app_Startup_Inter_ads"));

                    obj.activity.settings.setCustomBannerAds(appInfo.getString("app_Cust_Banner_ads"));
                    obj.activity.settings.setCustomInterAds(appInfo.getString("app_Cust_Inter_ads"));
                    obj.activity.settings.setCustomNativeAds(appInfo.getString("app_Cust_Native_ads"));
                    obj.activity.settings.setCustomNativeBannerAds(appInfo.getString("app_Cust_Native_Banner_ads"));
                    obj.activity.settings.setCustomMediumRectangleAds(appInfo.getString("app_Cust_Medium_Rectangle_ads"));

                    // The same twenty keys are read again into one value object for AdConfig. All
                    // arguments are positional Strings, so a swapped pair still compiles, and the
                    // argument order must match the constructor's parameter order.
                    AdUnitIds adUnitIds = new AdUnitIds(
                            appInfo.getString("app_Fb_Banner_ads"),
                            appInfo.getString("app_Fb_Inter_ads"),
                            appInfo.getString("app_Fb_Full_Native_ads"),
                            appInfo.getString("app_Fb_Native_Banner_ads"),
                            appInfo.getString("app_Fb_Reward_Video_ads"),
                            appInfo.getString("app_Fb_Medium_Rectangle_ads"),
                            appInfo.getString("app_Admb_Banner_ads"),
                            appInfo.getString("app_Admb_Inter_ads"),
                            appInfo.getString("app_Admb_Native_ads"),
                            appInfo.getString("app_Admb_Native_Banner_ads"),
                            appInfo.getString("app_Admb_Reward_Video_ads"),
                            appInfo.getString("app_Admb_Medium_Rectangle_ads"),
                            appInfo.getString("app_Startup_Banner_ads"),
                            appInfo.getString("app_Startup_Native_ads"),
                            appInfo.getString("app_Startup_Inter_ads"),
                            appInfo.getString("app_Cust_Banner_ads"),
                            appInfo.getString("app_Cust_Inter_ads"),
                            appInfo.getString("app_Cust_Native_ads"),
                            appInfo.getString("app_Cust_Native_Banner_ads"),
                            appInfo.getString("app_Cust_Medium_Rectangle_ads")
                    );

                    // Collects one group per adver_p entry, in JSON order; AdCache later splits
                    // these groups by type.
                    ArrayList<AdPriorityGroup> advertiserPriorityList = new ArrayList<>();

                    JSONArray adverP = priorityObject.getJSONArray("adver_p");
                    // The group count is published before the groups are parsed, so a failure
                    // inside the loop leaves skipLaunchFlag at the new count while launchHelper
                    // keeps its old value.
                    FormulaSplashRace.skipLaunchFlag = adverP.length();
                    for (int j = 0; j < adverP.length(); j++) {
                        JSONObject adverPObject = adverP.getJSONObject(j);
                        String AdPId = adverPObject.getString("Ad_p_id");
                        String adverPriority = adverPObject.getString("adver_priority");
                        String priority = adverPObject.getString("priority");
                        String Type = adverPObject.getString("Type");
                        String TypePriority = adverPObject.getString("Type_priority");

                        ArrayList<PriorityItem> adItemList = new ArrayList<>();

                        // Type picks the key prefix for the item id and item priority: I, B, N, NB
                        // and MR each have their own branch. Every other code, including an
                        // unknown one, falls to the final branch, which reads RV_ keys. The five
                        // branches are otherwise identical.
                        if (Type.equals("I")) {
                            JSONArray typePArray = adverPObject.getJSONArray("type_p");
                            for (int k = 0; k < typePArray.length(); k++) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String itemId = typePObject.getString("I_id");

                                ViewDetail viewDetail;
                                String typePPriority = typePObject.getString("Type_priority");
                                String adverID = typePObject.getString("adver_id");
                                String viewId = typePObject.getString("view_id");
                                String apps;
                                // A view_id of "0", "null" or empty means no view. In that case
                                // apps and view_detail are not read, so they may be missing, and
                                // all nine view fields become "0". On Android's org.json,
                                // getString also returns "null" for a JSON null.
                                if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                    apps = "0";
                                    viewDetail = new ViewDetail("0", "0", "0",
                                            "0", "0", "0", "0",
                                            "0", "0");
                                } else {
                                    // apps and view_detail are required only when view_id names a
                                    // real view. A missing one throws, and the whole response then
                                    // ends in the error task.
                                    apps = typePObject.getString("apps");
                                    JSONObject viewDetObject = typePObject.getJSONObject("view_detail");
                                    viewDetail = new ViewDetail(viewDetObject.getString("view_id"),
                                            viewDetObject.getString("view"),
                                            viewDetObject.getString("app_id"),
                                            viewDetObject.getString("is_banner"),
                                            viewDetObject.getString("is_intertial"),
                                            viewDetObject.getString("is_native_banner"),
                                            viewDetObject.getString("is_native_intertial"),
                                            viewDetObject.getString("is_medium_rectangle"),
                                            viewDetObject.getString("shown_app_id")
                                    );
                                }
                                // This branch uses I_priority, but the group-level Type_priority
                                // was read separately above; PriorityItem receives both.
                                String iPriority = typePObject.getString("I_priority");
                                JSONObject advertise = typePObject.getJSONObject("advertise");

                                String advName = advertise.getString("adv_name");
                                String advType = advertise.getString("adv_type");
                                String adsKey = advertise.getString("ad_key");
                                String adsId = advertise.getString("adv_id");
                                // The constructor takes id, name, type and key, an order that
                                // differs from the order in which the keys are read.
                                Advertiser advertiser1 = new Advertiser(adsId, advName, advType, adsKey);
                                // Each item bundles its ids and priorities with its advertiser and
                                // view detail, and is appended in type_p order.
                                adItemList.add(new PriorityItem(itemId,
                                        typePPriority, adverID, viewId, apps, iPriority,
                                        advertiser1, viewDetail));

                            }
                        } else if (Type.equals("B")) {
                            JSONArray typePArray = adverPObject.getJSONArray("type_p");
                            for (int k = 0; k < typePArray.length(); k++) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String itemId = typePObject.getString("B_id");

                                ViewDetail viewDetail;
                                String typePPriority = typePObject.getString("Type_priority");
                                String adverID = typePObject.getString("adver_id");
                                String viewId = typePObject.getString("view_id");
                                String apps;
                                if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                    apps = "0";
                                    viewDetail = new ViewDetail("0", "0", "0",
                                            "0", "0", "0", "0",
                                            "0", "0");
                                } else {
                                    apps = typePObject.getString("apps");
                                    JSONObject viewDetObject = typePObject.getJSONObject("view_detail");
                                    viewDetail = new ViewDetail(viewDetObject.getString("view_id"),
                                            viewDetObject.getString("view"),
                                            viewDetObject.getString("app_id"),
                                            viewDetObject.getString("is_banner"),
                                            viewDetObject.getString("is_intertial"),
                                            viewDetObject.getString("is_native_banner"),
                                            viewDetObject.getString("is_native_intertial"),
                                            viewDetObject.getString("is_medium_rectangle"),
                                            viewDetObject.getString("shown_app_id")
                                    );
                                }
                                String iPriority = typePObject.getString("B_priority");
                                JSONObject advertise = typePObject.getJSONObject("advertise");
                                String advName = advertise.getString("adv_name");
                                String advType = advertise.getString("adv_type");
                                String adsKey = advertise.getString("ad_key");
                                String adsId = advertise.getString("adv_id");
                                Advertiser advertiser1 = new Advertiser(adsId, advName, advType, adsKey);

                                adItemList.add(new PriorityItem(itemId,
                                        typePPriority, adverID, viewId, apps, iPriority,
                                        advertiser1, viewDetail));
                            }
                        } else if (Type.equals("N")) {
                            JSONArray typePArray = adverPObject.getJSONArray("type_p");
                            for (int k = 0; k < typePArray.length(); k++) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String itemId = typePObject.getString("N_id");

                                ViewDetail viewDetail;
                                String typePPriority = typePObject.getString("Type_priority");
                                String adverID = typePObject.getString("adver_id");
                                String viewId = typePObject.getString("view_id");
                                String apps;
                                if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                    apps = "0";
                                    viewDetail = new ViewDetail("0", "0", "0",
                                            "0", "0", "0", "0",
                                            "0", "0");
                                } else {
                                    apps = typePObject.getString("apps");
                                    JSONObject viewDetObject = typePObject.getJSONObject("view_detail");
                                    viewDetail = new ViewDetail(viewDetObject.getString("view_id"),
                                            viewDetObject.getString("view"),
                                            viewDetObject.getString("app_id"),
                                            viewDetObject.getString("is_banner"),
                                            viewDetObject.getString("is_intertial"),
                                            viewDetObject.getString("is_native_banner"),
                                            viewDetObject.getString("is_native_intertial"),
                                            viewDetObject.getString("is_medium_rectangle"),
                                            viewDetObject.getString("shown_app_id")
                                    );
                                }

                                String iPriority = typePObject.getString("N_priority");
                                JSONObject advertise = typePObject.getJSONObject("advertise");
                                String advName = advertise.getString("adv_name");
                                String advType = advertise.getString("adv_type");
                                String adsKey = advertise.getString("ad_key");
                                String adsId = advertise.getString("adv_id");
                                Advertiser advertiser1 = new Advertiser(adsId, advName, advType, adsKey);

                                adItemList.add(new PriorityItem(itemId,
                                        typePPriority, adverID, viewId, apps, iPriority,
                                        advertiser1, viewDetail));
                            }
                        } else if (Type.equals("NB")) {
                            JSONArray typePArray = adverPObject.getJSONArray("type_p");
                            for (int k = 0; k < typePArray.length(); k++) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String itemId = typePObject.getString("NB_id");

                                ViewDetail viewDetail;
                                String typePPriority = typePObject.getString("Type_priority");
                                String adverID = typePObject.getString("adver_id");
                                String viewId = typePObject.getString("view_id");
                                String apps;
                                if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                    apps = "0";
                                    viewDetail = new ViewDetail("0", "0", "0",
                                            "0", "0", "0", "0",
                                            "0", "0");
                                } else {
                                    apps = typePObject.getString("apps");
                                    JSONObject viewDetObject = typePObject.getJSONObject("view_detail");
                                    viewDetail = new ViewDetail(viewDetObject.getString("view_id"),
                                            viewDetObject.getString("view"),
                                            viewDetObject.getString("app_id"),
                                            viewDetObject.getString("is_banner"),
                                            viewDetObject.getString("is_intertial"),
                                            viewDetObject.getString("is_native_banner"),
                                            viewDetObject.getString("is_native_intertial"),
                                            viewDetObject.getString("is_medium_rectangle"),
                                            viewDetObject.getString("shown_app_id")
                                    );
                                }
                                String iPriority = typePObject.getString("NB_priority");
                                JSONObject advertise = typePObject.getJSONObject("advertise");
                                String advName = advertise.getString("adv_name");
                                String advType = advertise.getString("adv_type");
                                String adsKey = advertise.getString("ad_key");
                                String adsId = advertise.getString("adv_id");
                                Advertiser advertiser1 = new Advertiser(adsId, advName, advType, adsKey);

                                adItemList.add(new PriorityItem(itemId,
                                        typePPriority, adverID, viewId, apps, iPriority,
                                        advertiser1, viewDetail));
                            }
                        } else if (Type.equals("MR")) {
                            JSONArray typePArray = adverPObject.getJSONArray("type_p");
                            for (int k = 0; k < typePArray.length(); k++) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String itemId = typePObject.getString("MR_id");

                                ViewDetail viewDetail;
                                String typePPriority = typePObject.getString("Type_priority");
                                String adverID = typePObject.getString("adver_id");
                                String viewId = typePObject.getString("view_id");
                                String apps;
                                if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                    apps = "0";
                                    viewDetail = new ViewDetail("0", "0", "0",
                                            "0", "0", "0", "0",
                                            "0", "0");
                                } else {
                                    apps = typePObject.getString("apps");
                                    JSONObject viewDetObject = typePObject.getJSONObject("view_detail");
                                    viewDetail = new ViewDetail(viewDetObject.getString("view_id"),
                                            viewDetObject.getString("view"),
                                            viewDetObject.getString("app_id"),
                                            viewDetObject.getString("is_banner"),
                                            viewDetObject.getString("is_intertial"),
                                            viewDetObject.getString("is_native_banner"),
                                            viewDetObject.getString("is_native_intertial"),
                                            viewDetObject.getString("is_medium_rectangle"),
                                            viewDetObject.getString("shown_app_id")
                                    );
                                }
                                String iPriority = typePObject.getString("MR_priority");
                                JSONObject advertise = typePObject.getJSONObject("advertise");
                                String advName = advertise.getString("adv_name");
                                String advType = advertise.getString("adv_type");
                                String adsKey = advertise.getString("ad_key");
                                String adsId = advertise.getString("adv_id");
                                Advertiser advertiser1 = new Advertiser(adsId, advName, advType, adsKey);

                                adItemList.add(new PriorityItem(itemId,
                                        typePPriority, adverID, viewId, apps, iPriority,
                                        advertiser1, viewDetail));
                            }
                        } else {
                            // Catch-all branch: any Type not matched above must supply RV_id and
                            // RV_priority, or a JSONException ends the response in the error task.
                            JSONArray typePArray = adverPObject.getJSONArray("type_p");
                            for (int k = 0; k < typePArray.length(); k++) {
                                JSONObject typePObject = typePArray.getJSONObject(k);
                                String itemId = typePObject.getString("RV_id");

                                ViewDetail viewDetail;
                                String typePPriority = typePObject.getString("Type_priority");
                                String adverID = typePObject.getString("adver_id");
                                String viewId = typePObject.getString("view_id");
                                String apps;
                                if (viewId.equals("0") || viewId.equals("null") || viewId.equals("")) {
                                    apps = "0";
                                    viewDetail = new ViewDetail("0", "0", "0",
                                            "0", "0", "0", "0",
                                            "0", "0");
                                } else {
                                    apps = typePObject.getString("apps");

                                    JSONObject viewDetObject = typePObject.getJSONObject("view_detail");
                                    viewDetail = new ViewDetail(viewDetObject.getString("view_id"),
                                            viewDetObject.getString("view"),
                                            viewDetObject.getString("app_id"),
                                            viewDetObject.getString("is_banner"),
                                            viewDetObject.getString("is_intertial"),
                                            viewDetObject.getString("is_native_banner"),
                                            viewDetObject.getString("is_native_intertial"),
                                            viewDetObject.getString("is_medium_rectangle"),
                                            viewDetObject.getString("shown_app_id")
                                    );
                                }
                                String iPriority = typePObject.getString("RV_priority");
                                JSONObject advertise = typePObject.getJSONObject("advertise");
                                String advName = advertise.getString("adv_name");
                                String advType = advertise.getString("adv_type");
                                String adsKey = advertise.getString("ad_key");
                                String adsId = advertise.getString("adv_id");
                                Advertiser advertiser1 = new Advertiser(adsId, advName, advType, adsKey);

                                adItemList.add(new PriorityItem(itemId,
                                        typePPriority, adverID, viewId, apps, iPriority,
                                        advertiser1, viewDetail));
                            }
                        }
                        // The group keeps its Type code, which the AdCache split below matches
                        // again. An empty type_p still yields a group with an empty item list.
                        advertiserPriorityList.add(new AdPriorityGroup(AdPId, adverPriority, priority, Type, TypePriority, adItemList));
                    }

                    // exit_ads is read from the top-level object, not from the priority entry, so
                    // every priority entry rebuilds the same list.
                    JSONArray exitAdsArray = advertiserResponse.getJSONArray("exit_ads");
                    ArrayList<ExitAd> exitAdList = new ArrayList<>();
                    for (int k = 0; k < exitAdsArray.length(); k++) {
                        JSONObject exitAdObject = exitAdsArray.getJSONObject(k);
                        String exitId = exitAdObject.getString("exit_id");
                        String viewId = exitAdObject.getString("view_id");
                        String enabled = exitAdObject.getString("enabled");
                        String adversId = exitAdObject.getString("app_id");
                        exitAdList.add(new ExitAd(exitId, viewId, enabled, adversId));
                    }
                    // The fresh empty list is replaced on the next line, so AdCache.exitAds ends
                    // up as the same list object that AdConfig receives.
                    AdCache.exitAds = new ArrayList<>();
                    AdCache.exitAds = exitAdList;

                    // launchHelper is replaced for each priority entry, so after the loop it holds
                    // the last entry's data.
                    FormulaSplashRace.launchHelper = new AdConfig(priorityObject.getString("priority_id"),
                            priorityObject.getString("app_id"),
                            priorityObject.getString("adver_priority"),
                            advertiserPriorityList, exitAdList, adUnitIds);

                    // All six lists are recreated before filling, so groups from an earlier
                    // response or earlier priority entry don't pile up.
                    AdCache.getExtraBAdList = new ArrayList<>();
                    AdCache.getAdInterstitialnList = new ArrayList<>();
                    AdCache.getNativeAdList = new ArrayList<>();
                    AdCache.getNBAdList = new ArrayList<>();
                    AdCache.getMediumRectangleAdList = new ArrayList<>();
                    AdCache.getExtraRewardAdList = new ArrayList<>();

                    // Routes each group by its Type, using the same codes as the parse branches.
                    // Anything that isn't I, B, N, NB or MR lands in the reward list, matching the
                    // RV branch.
                    for (int pp = 0; pp < FormulaSplashRace.launchHelper.getPriorityGroups().size(); pp++) {
                        if (FormulaSplashRace.launchHelper.getPriorityGroups().get(pp).getType().equals("I")) {
                            AdCache.getAdInterstitialnList.add(FormulaSplashRace.launchHelper.getPriorityGroups().get(pp));
                        } else if (FormulaSplashRace.launchHelper.getPriorityGroups().get(pp).getType().equals("B")) {
                            AdCache.getExtraBAdList.add(FormulaSplashRace.launchHelper.getPriorityGroups().get(pp));
                        } else if (FormulaSplashRace.launchHelper.getPriorityGroups().get(pp).getType().equals("N")) {
                            AdCache.getNativeAdList.add(FormulaSplashRace.launchHelper.getPriorityGroups().get(pp));
                        } else if (FormulaSplashRace.launchHelper.getPriorityGroups().get(pp).getType().equals("NB")) {
                            AdCache.getNBAdList.add(FormulaSplashRace.launchHelper.getPriorityGroups().get(pp));
                        } else if (FormulaSplashRace.launchHelper.getPriorityGroups().get(pp).getType().equals("MR")) {
                            AdCache.getMediumRectangleAdList.add(FormulaSplashRace.launchHelper.getPriorityGroups().get(pp));
                        } else {
                            AdCache.getExtraRewardAdList.add(FormulaSplashRace.launchHelper.getPriorityGroups().get(pp));
                        }
                    }
                    obj.activity.settings.setInterstitialCount(AdCache.getAdInterstitialnList.size());
                    // Runs only after launchHelper, exit ads and every AdCache list are set. It
                    // runs once per priority entry, so a priority array with two entries calls it
                    // twice.
                    obj.activity.checkAdsAndProceed();
                }

            } else {
                // The no-argument Handler binds to the calling thread's Looper, which for Volley's
                // default delivery is the main thread. The task runs 1.5 seconds later with the
                // same listener.
                new Handler().postDelayed(new InactiveConfigTask(obj), 1500L);
            }
            // This return keeps the error task from running after a successful or inactive pass.
            return;

        } catch (Exception e) {
            // any parse or setup failure schedules the error task below
        }

        // Reached only after the try block has thrown. It uses the same 1.5 second delay and
        // main-thread Handler as the inactive path.
        new Handler().postDelayed(new ConfigErrorTask(obj), 1500L);
    }
}

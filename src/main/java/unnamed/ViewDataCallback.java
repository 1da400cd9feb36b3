/*
 * Retrofit callback that parses a view-data JSON response into ViewPost entries on the shared
 * AdSetManager, then picks a layout for each stored post. While parsing, each post's values are
 * first written into the manager's own fields and then copied into a new ViewPost, so those fields
 * end up holding the last post's values. Layout selection walks the manager's whole viewPosts
 * list, which is not cleared here, and passes the container, listener and image view to static
 * AdSetManager methods. Failed calls, non-success responses and any status other than "1" show
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewDataCallback implements Callback<ResponseBody> {
    public final AdSetManager adSet;
    public final RelativeLayout container;
    public final AdHost listener;
    public final ImageView imageView;

    public ViewDataCallback(AdSetManager adSet, RelativeLayout container, AdHost listener, ImageView imageView) {
        this.adSet = adSet;
        this.container = container;
        this.listener = listener;
        this.imageView = imageView;
    }

    /**
     * Network failures are ignored: nothing is shown and the listener is not told.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Responses outside the success range fall through with no action.
        if (response.isSuccessful()) {
            try {
                // A malformed body throws JSONException and an unreadable one throws IOException;
                // both are caught below.
                JSONObject root = new JSONObject(response.body().string());
                // Only status "1" is processed, compared as text; any other value skips both
                // parsing and display. A missing status key throws JSONException.
                if ((root.getString("status"))
                        .equals("1")) {
                    JSONArray viewPostsArray = root.getJSONArray("view_posts");
                    for (int i = 0; i < viewPostsArray.length(); i++) {
                        JSONObject viewPostJson = viewPostsArray.getJSONObject(i);
                        // getString throws when a key is missing. That stops parsing at this post
                        // and skips the display loop, though posts already added stay in
                        // viewPosts.
                        adSet.viewId = viewPostJson.getString("view_id");
                        adSet.view = viewPostJson.getString("view");
                        adSet.shownAppId = viewPostJson.getString("shown_app_id");
                        // These flags stay strings; the checks below compare them as text such as
                        // "true" and "false".
                        adSet.isInterstitial = viewPostJson.getString("is_intertial");
                        adSet.isBanner = viewPostJson.getString("is_banner");
                        adSet.isNativeBanner = viewPostJson.getString("is_native_banner");
                        adSet.isNativeInterstitial = viewPostJson.getString("is_native_intertial");
                        adSet.isMediumRectangle = viewPostJson.getString("is_medium_rectangle");
                        // Every post needs an s_apps array, which may be empty, and each app in it
                        // needs all thirteen keys read below.
                        JSONArray appsArray = viewPostJson.getJSONArray("s_apps");
                        ArrayList<AdItem> apps = new ArrayList<>();
                        for (int i2 = 0; i2 < appsArray.length(); i2++) {
                            JSONObject appJson = appsArray.getJSONObject(i2);
                            apps.add(new AdItem(appJson.getString("app_id"),
                                    appJson.getString("app_name"),
                                    appJson.getString("app_logo"),
                                    appJson.getString("app_rate"),
                                    appJson.getString("app_banner"),
                                    appJson.getString("app_link"),
                                    appJson.getString("app_short_desc"),
                                    appJson.getString("app_fb_ads"),
                                    appJson.getString("app_admob_ads"),
                                    appJson.getString("app_startup_ads"),
                                    appJson.getString("app_live"),
                                    appJson.getString("app_account_name"),
                                    appJson.getString("app_update_date")));
                        }
                        // In this argument list isNativeInterstitial comes fifth, before isBanner,
                        // unlike the assignment order above.
                        adSet.viewPosts.add(new ViewPost(
                                adSet.viewId,
                                adSet.view,
                                adSet.shownAppId,
                                adSet.isInterstitial,
                                adSet.isNativeInterstitial,
                                adSet.isBanner,
                                adSet.isNativeBanner,
                                adSet.isMediumRectangle,
                                apps));
                    }
                    // Every post in viewPosts is checked, so one response can lead to several show
                    // calls.
                    for (int i3 = 0; i3 < adSet.viewPosts.size(); i3++) {
                        List<AdItem> appPost = adSet.viewPosts.get(i3).apps;
                        // View codes "1" to "4" pick layouts one to four, but only when
                        // is_intertial is false and is_native_intertial is true, ignoring case.
                        // For example, view "2" with "FALSE" and "True" calls showLayoutTwo.
                        if (adSet.viewPosts.get(i3).view.equals("1") && adSet.viewPosts.get(i3).isInterstitial.equalsIgnoreCase("false") && adSet.viewPosts.get(i3).isNativeInterstitial.equalsIgnoreCase("true")) {
                            AdSetManager.showLayoutOne(adSet, appPost, container, listener, imageView);
                        } else if (adSet.viewPosts.get(i3).view.equals("2") && adSet.viewPosts.get(i3).isInterstitial.equalsIgnoreCase("false") && adSet.viewPosts.get(i3).isNativeInterstitial.equalsIgnoreCase("true")) {
                            AdSetManager.showLayoutTwo(adSet, appPost, container, listener, imageView);
                        } else if (adSet.viewPosts.get(i3).view.equals("3") && adSet.viewPosts.get(i3).isInterstitial.equalsIgnoreCase("false") && adSet.viewPosts.get(i3).isNativeInterstitial.equalsIgnoreCase("true")) {
                            AdSetManager.showLayoutThree(adSet, appPost, container, listener, imageView);
                        } else if (adSet.viewPosts.get(i3).view.equals("4") && adSet.viewPosts.get(i3).isInterstitial.equalsIgnoreCase("false") && adSet.viewPosts.get(i3).isNativeInterstitial.equalsIgnoreCase("true")) {
                            AdSetManager.showLayoutFour(adSet, appPost, container, listener, imageView);
                        } else if (AdSetManager.hasShownApp(adSet.viewPosts.get(i3).shownAppId)) {
                            for (int i4 = 0; i4 < appPost.size(); i4++) {
                                if (appPost.get(i4).appLive.equalsIgnoreCase("true")) {
                                    // One layout for the post, however many of its apps are live.
                                    AdSetManager.showLayoutOne(adSet, appPost, container, listener, imageView);
                                    break;
                                }
                            }
                        } else if (!AdSetManager.hasShownApp(adSet.viewPosts.get(i3).shownAppId)) {
                            AdSetManager.showLayoutFour(adSet, appPost, container, listener, imageView);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

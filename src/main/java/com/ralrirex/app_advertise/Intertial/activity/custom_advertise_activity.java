/*
 * Shows a full-screen cross-promotion dialog built from server view data. onCreate reads shared
 * text of the form "<app id>,<query id>", runs a background reachability check on AdConfig.host,
 * and only then calls loadAds; a send with another MIME type skips the check and uses query id
 * "1". loadAds parses view_posts into AdViewGroup objects, leaving out the app whose id matches
 * currentAppId, and picks a design for each group from its view code. One Dialog, opened on a
 * progress layout in onCreate, is reused by every show method, and each of them returns early
 * while the active flag (set in onStart, cleared in onStop) is false.
 */
package com.ralrirex.app_advertise.Intertial.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ViewDataService;
import unnamed.Design3InstallClickListener;
import unnamed.Design2LogoLoadListener;
import unnamed.Design2BannerLoadListener;
import unnamed.Design2InstallClickListener;
import unnamed.Design2CloseClickListener;
import unnamed.WebDesignCloseClickListener;
import unnamed.Design4CloseClickListener;
import unnamed.Design4LogoLoadListener;
import unnamed.Design4InstallClickListener;
import unnamed.BaseActivity;
import unnamed.Design3CloseClickListener;
import unnamed.Design3LogoLoadListener;
import unnamed.Design3BannerLoadListener;
import unnamed.AdAppAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.AdConfig;
import unnamed.AdApp;
import unnamed.AdViewGroup;

public class custom_advertise_activity extends BaseActivity {

    /**
     * These hold the values of the post parsed most recently; each pass of the view_posts loop
     * overwrites them before building its AdViewGroup.
     */
    public String viewId, viewLayout, shownAppId;
    public String currentAppId;
    /**
     * The design methods rewrite these for each app, so after a call they hold the URLs of the
     * last app in the list.
     */
    public String logoUrl, bannerUrl;
    public List<AdViewGroup> adGroups;
    /**
     * The single dialog shared by all show methods; it is created in onCreate and dismissed in
     * onDestroy.
     */
    public Dialog dialog;
    public AdAppAdapter adapter;
    public RecyclerView recyclerView;
    public AdAppAdapter.Callback adapterCallback;
    public LinearLayout closeLayout;
    // id sent with the view data request, replaced by the second part of shared text
    public String queryId = "1";
    public boolean active = true;


    /**
     * Checks characters one by one with Character.isDigit. "12" gives true and "12a" gives false
     * at index 2. An empty string gives true because the loop never runs, and a null argument
     * throws NullPointerException.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {

            //If we find a non-digit character we return false.
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only a send action with a MIME type starts loading; any other launch leaves the progress
        // dialog showing until back is pressed.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                // Shared text holds "<current app id>,<query id>", e.g. "12,7" gives
                // currentAppId "12" and queryId "7"; text without a comma keeps queryId "1", and
                // no text leaves currentAppId null.
                String[] splitText = sharedText == null ? new String[]{null} : sharedText.split(",");
                //Current app id
                currentAppId = splitText[0];
                // Text after a second comma is ignored, so "12,7,9" still yields queryId "7".
                if (splitText.length > 1) {
                    queryId = splitText[1];
                }
                if (queryId != null) {
                    // The network check runs before the request, and its result decides between
                    // loading and finishing.
                    new NetworkCheckTask().execute();
                }
            } else {
                // A send with a type other than text/plain loads at once with the default query id
                // "1" and no reachability check.
                loadAds(queryId);
            }
        }

        // The dialog is built after the load starts. This works because the AsyncTask and Retrofit
        // results are delivered on the main thread, after onCreate returns.
        dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_process);
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back closes the activity and then the dialog. Returning true for every key
                // consumes all key events, not only back.
                if (i == KeyEvent.KEYCODE_BACK) {
                    custom_advertise_activity.this.finish();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set again on each start so that a returning activity can draw new results.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, every show method returns without touching the dialog, so responses
        // that arrive then draw nothing.
        active = false;
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dialog.dismiss();
        super.onDestroy();
    }

    public class NetworkCheckTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                // Returns true whenever the name lookup and the probe throw nothing, whatever
                // isReachable reports; the probe waits at most 3000 ms.
                InetAddress.getByName(AdConfig.host).isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean isNetworkOn) {
            // Runs on the main thread; an unreachable host closes the activity without making a
            // request.
            if (isNetworkOn)
                loadAds(queryId);
            else
                custom_advertise_activity.this.finish();
        }
    }

    public final void loadAds(String queryId) {

        // Each call starts a fresh list that is filled inside the callback, so groups from an
        // earlier load are dropped.
        adGroups = new ArrayList<>();

        // api call
        ApiClient.getClient().create(ViewDataService.class).fetchViewData(queryId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful response leaves the progress dialog up; only a transport
                // failure, handled in onFailure, finishes the activity.
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once; a read failure lands in the IOException
                        // branch and finishes the activity.
                        JSONObject myJObject = new JSONObject(response.body().string());

                        String stat = myJObject.getString("status");

                        // Any status other than "1" shows nothing and leaves the progress dialog
                        // up.
                        if (stat.equals("1")) {
                            JSONArray posts = myJObject.getJSONArray("view_posts");

                            for (int i = 0; i < posts.length(); i++) {

                                //Get data in JSON Object
                                JSONObject jsonObject = posts.getJSONObject(i);

                                //Get data form JSon object
                                viewId = jsonObject.getString("view_id");
                                viewLayout = jsonObject.getString("view");
                                shownAppId = jsonObject.getString("shown_app_id");

                                JSONArray sApps = jsonObject.getJSONArray("s_apps");
                                List<AdApp> arr = new ArrayList<AdApp>();
                                for (int j = 0; j < sApps.length(); j++) {

                                    JSONObject jsonObject2 = sApps.getJSONObject(j);
                                    //Get data form JSon object
                                    String app_id = jsonObject2.getString("app_id");
                                    String app_name = jsonObject2.getString("app_name");
                                    String app_logo = jsonObject2.getString("app_logo");
                                    String app_rate = jsonObject2.getString("app_rate");
                                    String app_banner = jsonObject2.getString("app_banner");
                                    String app_link = jsonObject2.getString("app_link");
                                    String app_short_desc = jsonObject2.getString("app_short_desc");
                                    String app_fb_ads = jsonObject2.getString("app_fb_ads");
                                    String app_admob_ads = jsonObject2.getString("app_admob_ads");
                                    String app_startup_ads = jsonObject2.getString("app_startup_ads");
                                    String app_live = jsonObject2.getString("app_live");
                                    String app_account_name = jsonObject2.getString("app_account_name");
                                    String app_update_date = jsonObject2.getString("app_update_date");

                                    // Skips the app that launched this screen. With a null
                                    // currentAppId nothing is skipped, since equals(null) is
                                    // false.
                                    if (!app_id.equals(currentAppId))
                                        arr.add(new AdApp(app_id, app_name, app_logo, app_rate, app_banner, app_link,
                                                app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                }
                                // The second field is always an empty string here.
                                adGroups.add(new AdViewGroup(viewId, "", viewLayout, shownAppId, arr));
                            }

                            // Groups are handled in order and all draw into the same dialog, so a
                            // later group's design replaces an earlier one. For codes 1 to 4 the
                            // chosen design is drawn once per live app: a view "2" group with two
                            // of its three apps live calls showDesign2 twice, and the second call
                            // redraws over the first. With no live app, nothing is drawn. Code 5
                            // shows a web page for shownAppId.
                            for (int i = 0; i < adGroups.size(); i++) {
                                List<AdApp> ads = adGroups.get(i).apps;
                                if (adGroups.get(i).view.equals("1")) {
                                    for (int j = 0; j < ads.size(); j++) {
                                        if (ads.get(j).appLive.equalsIgnoreCase("true"))
                                            showGridDialog(ads);
                                    }
                                } else if (adGroups.get(i).view.equals("2")) {
                                    for (int j = 0; j < ads.size(); j++) {
                                        if (ads.get(j).appLive.equalsIgnoreCase("true"))
                                            showDesign2(custom_advertise_activity.this, ads);
                                    }

                                } else if (adGroups.get(i).view.equals("3")) {
                                    for (int j = 0; j < ads.size(); j++) {
                                        if (ads.get(j).appLive.equalsIgnoreCase("true"))
                                            showDesign3(custom_advertise_activity.this, ads);
                                    }
                                } else if (adGroups.get(i).view.equals("4")) {
                                    for (int j = 0; j < ads.size(); j++) {
                                        if (ads.get(j).appLive.equalsIgnoreCase("true"))
                                            showDesign4(custom_advertise_activity.this, ads);
                                    }
                                } else if (adGroups.get(i).view.equals("5"))
                                    showWebDesign(custom_advertise_activity.this, adGroups.get(i).shownAppId);
                                else if (isNumeric(adGroups.get(i).shownAppId)) {
                                    for (int j = 0; j < ads.size(); j++) {
                                        if (ads.get(j).appLive.equalsIgnoreCase("true"))
                                            showGridDialog(ads);
                                    }
                                } else if (!isNumeric(adGroups.get(i).shownAppId))
                                    showWebDesign(custom_advertise_activity.this, adGroups.get(i).shownAppId);
                                else
                                    custom_advertise_activity.this.finish();
                            }
                        }
                    } catch (JSONException e) {
                        // A body that can't be parsed has nothing to show: the activity finishes.
                        e.printStackTrace();
                        custom_advertise_activity.this.finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        custom_advertise_activity.this.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                // A transport failure, such as having no connection, closes the activity.
                custom_advertise_activity.this.finish();
            }
        });
    }

    /**
     * Replaces the dialog content with a three-column grid of the given apps; the close button
     * dismisses the dialog and finishes the activity. If no app is live, the grid gets no adapter,
     * but the close button still works.
     */
    public void showGridDialog(final List<AdApp> ads) {
        if (active) {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_dialog);
            dialog.show();

            recyclerView = dialog.findViewById(R.id.rec_all_data);
            // An empty callback: the adapter takes one, and no method is overridden here.
            adapterCallback = new AdAppAdapter.Callback() {
            };


            // Adapter, layout manager and spacing decoration are set once, when a live app is found;
            // ads is shuffled in place, so the group's stored list changes order too.
            for (int i = 0; i < ads.size(); i++) {
                if (ads.get(i).appLive.equalsIgnoreCase("true")) {
                    adapter = new AdAppAdapter(Glide.with(custom_advertise_activity.this), custom_advertise_activity.this, ads, adapterCallback);
                    Collections.shuffle(ads);
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    recyclerView.setHasFixedSize(true);

                    recyclerView.setAdapter(adapter);
                    int spacing = getResources().getDimensionPixelSize(R.dimen.spacing1);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
                    break;
                }
            }

            // Looked up after setContentView, since each newly set layout brings its own close
            // view.
            closeLayout = dialog.findViewById(R.id.ll_cross);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    custom_advertise_activity.this.finish();
                }
            });
        }

    }

    /**
     * Fills one banner card from the list. Every app is written into the same views in turn, so
     * the card ends up showing the last app: with three apps it shows ads.get(2), and the install
     * listener gets index 2. Live status is not checked here, and each app_rate must parse as a
     * float.
     */
    public static void showDesign2(final custom_advertise_activity context, final List<AdApp> ads) {
        if (context.active) {
            context.dialog.onContentChanged();
            context.dialog.setContentView(R.layout.activity_design2);
            context.dialog.show();
            ImageView adImage = context.dialog.findViewById(R.id.img_banner);
            ImageView adLogo = context.dialog.findViewById(R.id.img_logo);
            TextView adAppName = context.dialog.findViewById(R.id.txt_app_name);
            RatingBar ratingBar = context.dialog.findViewById(R.id.rating_app);
            TextView adCompanyName = context.dialog.findViewById(R.id.app_account_name);
            TextView shortDesc = context.dialog.findViewById(R.id.app_short_desc);
            LinearLayout installLayout = context.dialog.findViewById(R.id.ll_install);
            LinearLayout closeLayout = context.dialog.findViewById(R.id.ll_cross);

            for (int i = 0; i < ads.size(); i++) {
                context.bannerUrl = AdConfig.bannerBaseUrl + ads.get(i).appBanner;
                context.logoUrl = AdConfig.logoBaseUrl + ads.get(i).appLogo;


                // Skipping the memory cache makes each load come from disk or the network, while
                // DiskCacheStrategy.ALL keeps both the source and the resized images on disk.
                Glide.with(context).load(context.logoUrl).listener(new Design2LogoLoadListener(context)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(adLogo);
                Glide.with(context).load(context.bannerUrl).listener(new Design2BannerLoadListener(context)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(adImage);
                adAppName.setText(ads.get(i).appName);
                adCompanyName.setText(ads.get(i).appAccountName);
                shortDesc.setText(ads.get(i).appShortDesc);
                ratingBar.setRating(Float.parseFloat(ads.get(i).appRate));
                installLayout.setOnClickListener(new Design2InstallClickListener(context, ads, i));

                closeLayout.setOnClickListener(new Design2CloseClickListener(context));
            }
        }

    }


    /**
     * Follows the same card pattern as showDesign2 with the design3 layout. The last app's data
     * and index stay in the views, and the close listener is attached once, before the loop.
     */
    public static void showDesign3(final custom_advertise_activity context, final List<AdApp> ads) {
        if (context.active) {
            context.dialog.onContentChanged();
            context.dialog.setContentView(R.layout.activity_design3);
            context.dialog.show();

            LinearLayout closeLayout = context.dialog.findViewById(R.id.ll_cross);
            ImageView logo = context.dialog.findViewById(R.id.img_logo);
            ImageView banner = context.dialog.findViewById(R.id.imgbanner);
            TextView appName = context.dialog.findViewById(R.id.txtappname);
            TextView accountName = context.dialog.findViewById(R.id.accountname);
            TextView shortDesc = context.dialog.findViewById(R.id.shortdesc);
            RatingBar ratingBar = context.dialog.findViewById(R.id.rating_app_d3);

            RelativeLayout installLayout = context.dialog.findViewById(R.id.rl_install);
            closeLayout.setOnClickListener(new Design3CloseClickListener(context));


            for (int i = 0; i < ads.size(); i++) {
                context.bannerUrl = AdConfig.bannerBaseUrl + ads.get(i).appBanner;
                context.logoUrl = AdConfig.logoBaseUrl + ads.get(i).appLogo;


                Glide.with(context).load(context.logoUrl).listener(new Design3LogoLoadListener(context)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(logo);
                Glide.with(context).load(context.bannerUrl).listener(new Design3BannerLoadListener(context)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(banner);
                appName.setText(ads.get(i).appName);
                accountName.setText(ads.get(i).appAccountName);
                shortDesc.setText(ads.get(i).appShortDesc);
                ratingBar.setRating(Float.parseFloat(ads.get(i).appRate));
                installLayout.setOnClickListener(new Design3InstallClickListener(context, ads, i));

            }
        }

    }

    /**
     * A smaller card with only a logo, name and short description; as in the other designs, the
     * last app in the list is the one that stays shown and gets the install click.
     */
    public static void showDesign4(final custom_advertise_activity context, final List<AdApp> ads) {
        if (context.active) {
            context.dialog.onContentChanged();
            context.dialog.setContentView(R.layout.activity_design4);
            context.dialog.show();

            ImageView logo = context.dialog.findViewById(R.id.imglogo);
            TextView appname = context.dialog.findViewById(R.id.appname);
            TextView shortDesc = context.dialog.findViewById(R.id.shortdesc_4);
            RelativeLayout installLayout = context.dialog.findViewById(R.id.rl_install);
            LinearLayout closeLayout = context.dialog.findViewById(R.id.ll_cross);
            closeLayout.setOnClickListener(new Design4CloseClickListener(context));

            for (int i = 0; i < ads.size(); i++) {
                context.logoUrl = AdConfig.logoBaseUrl + ads.get(i).appLogo;

                Glide.with(context).load(context.logoUrl).listener(new Design4LogoLoadListener(context)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(logo);
                appname.setText(ads.get(i).appName);
                shortDesc.setText(ads.get(i).appShortDesc);
                installLayout.setOnClickListener(new Design4InstallClickListener(context, ads, i));

            }
        }

    }

    /**
     * Loads a page into the dialog's web view, turning the given value into an address first.
     */
    public static void showWebDesign(final custom_advertise_activity context, String url) {
        if (context.active) {
            context.dialog.onContentChanged();
            context.dialog.setContentView(R.layout.activity_design5);
            context.dialog.show();

            final WebView webView = context.dialog.findViewById(R.id.webview_custom);
            LinearLayout closeLayout = context.dialog.findViewById(R.id.ll_cross);
            closeLayout.setOnClickListener(new WebDesignCloseClickListener(context));

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            if (AdConfig.isValidUrl(url)) {
                webView.loadUrl(url);
            } else if (url.contains("market://")) {
                url = "https://play.google.com/store/apps/details?id=" + url.split("id=")[1];
                webView.loadUrl(url);
            } else {
                url = "http://" + url;
                webView.loadUrl(url);
            }
        }

    }

}

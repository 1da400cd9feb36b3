/*
 * Shows a full-screen closing screen with an optional banner ad. After the layout is inflated,
 * loadExitAds fills the static AdCache.exitAds list from JSON saved in the "login" preferences,
 * unless an earlier call already did. It then hands the first entry's view id to BannerAdLoader
 * when that entry is enabled. Pressing back raises the shared ExitFlags.finishAll flag before this
 * activity finishes.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ExitAd;
import unnamed.AdCache;
import unnamed.ThankCloseClickListener;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ExitFlags;

public class ThankActivity extends BaseActivity {
    public LinearLayout crossLayout;
    public RelativeLayout adLayout;
    public ImageView bannerImage;

    @Override
    public void onBackPressed() {
        // Only the back key sets this static flag here; the close button is handled by
        // ThankCloseClickListener instead.
        ExitFlags.finishAll = true;
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_thank);

        crossLayout = findViewById(R.id.ll_cross);
        adLayout = findViewById(R.id.rl_ad);
        bannerImage = findViewById(R.id.img_banner);


        // Runs after the views are found, since bannerImage and adLayout are passed on to
        // BannerAdLoader.
        loadExitAds();
        crossLayout.setOnClickListener(new ThankCloseClickListener(this));
    }

    public final void loadExitAds() {
        //load data in List
        if (AdCache.exitAds == null) {
            SharedPreferences pref1 = getSharedPreferences("login", MODE_PRIVATE);
            try {
                // With no saved data the default text "null" is not a JSON object, so parsing
                // throws and the catch leaves the cache null.
                JSONObject myJObject = new JSONObject(pref1.getString("JsonData", "null"));
                String stat = myJObject.getString("status");
                // Any other status keeps the cache null, so the next call parses the preferences
                // again.
                if (stat.equals("1")) {
                    JSONArray posts = myJObject.getJSONArray("exit_ads");
                    List<ExitAd> arr = new ArrayList<>();
                    for (int i = 0; i < posts.length(); i++) {

                        //Get data object in list
                        JSONObject jsonObject = posts.getJSONObject(i);
                        String exId = jsonObject.getString("exit_id");
                        String viewId = jsonObject.getString("view_id");
                        String enabled = jsonObject.getString("enabled");
                        String appId = jsonObject.getString("app_id");
                        arr.add(new ExitAd(exId, viewId, enabled, appId));

                    }

                    // Assigned only after every entry has parsed; one entry missing a key throws,
                    // and then no list is cached.
                    AdCache.exitAds = arr;
                }
            } catch (Exception e) {
                // missing or malformed cached data leaves the list unset
            }
        }
        // Only the first entry is used, and its enabled value must equal "true" ignoring case:
        // "TRUE" loads the banner, while "false" or an empty list shows none.
        if (AdCache.exitAds != null && AdCache.exitAds.size() != 0) {
            if (AdCache.exitAds.get(0).enabled.equalsIgnoreCase("true"))
                new BannerAdLoader().loadBanner(ThankActivity.this, bannerImage, adLayout, AdCache.exitAds.get(0).viewId);
        }
    }


}

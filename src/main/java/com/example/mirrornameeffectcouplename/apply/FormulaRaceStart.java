/*
 * Main menu screen with buttons to open the saved collection, start creating, rate the app or
 * share it; back opens a dialog activity instead of closing. Each resume first honours static exit
 * flags set by other screens, then counts visits in the "apprater" preferences and decides whether
 * to show the rating dialog. The two navigation buttons go through the interstitial ad loader when
 * a network is available and start the target directly otherwise.
 */
package com.example.mirrornameeffectcouplename.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.ralrirex.app_advertise.AddUtils_1.DialogActivity;

import unnamed.AdCache;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AppRater;
import unnamed.BaseActivity;
import unnamed.ExitFlags;
import unnamed.ImageState;
import unnamed.NativeAdLoader;

public class FormulaRaceStart extends BaseActivity {
    public AdHelper adHelper;

    /**
     * Raising startCount turns off the rating prompts that onResume shows only while startCount is
     * below 1.
     */
    public void myart(View view) {
        AppRater.startCount++;
        AdCache.interstitialCount++;
        // With a network, the target class is handed to AdManager.load and this method returns
        // without starting anything itself; offline, the collection screen starts directly if it
        // resolves.
        if (adHelper.isNetworkAvailable()) {
            AdManager.load(0, this,FormulaRaceStart.this, FormulaRaceCollections.class, "", AdCache.interstitialCount);
            return;
        }
        Intent intent = new Intent(FormulaRaceStart.this, FormulaRaceCollections.class);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {

        // Back does not finish this screen; it opens DialogActivity on top.
        startActivity(new Intent(FormulaRaceStart.this, DialogActivity.class));

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        adHelper = new AdHelper(FormulaRaceStart.this);
        AdManager.appContext = FormulaRaceStart.this;

        RelativeLayout adContainer = findViewById(R.id.rl_ad);
        ImageView loadImage = findViewById(R.id.loadImage);
        AdCache.nativeCount++;
        new NativeAdLoader(0, FormulaRaceStart.this, loadImage, adContainer, AdCache.nativeCount, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are cleared; a screen that is closing skips the rating logic below.
        if (ExitFlags.finishAll) {
            ExitFlags.finishAll = false;
            AppRater.clearFlags();
            finish();
        }
        if (ExitFlags.finishStart) {
            ExitFlags.finishStart = false;
            AppRater.clearFlags();
            finish();
        }
        if (isFinishing()) {
            return;
        }

        Drawable icon = getResources().getDrawable(R.mipmap.ic_launcher);
        String appName = getResources().getString(R.string.app_name);

        AppRater.packageName = FormulaRaceStart.this.getPackageName();

        AppRater.prefs = FormulaRaceStart.this.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        AppRater.prefsEditor = AppRater.prefs.edit();

        // Both counters are incremented and committed on every resume that gets this far, not only
        // on app launch; for example, the third such resume stores launch_count 3.
        long launch_count = AppRater.prefs.getLong("launch_count", 0) + 1;

        AppRater.prefsEditor.putLong("launch_count", launch_count);

        long lau_later = AppRater.prefs.getLong("lau_later", 0) + 1;

        AppRater.prefsEditor.putLong("lau_later", lau_later);
        AppRater.prefsEditor.commit();

        Long date_firstLaunch = AppRater.prefs.getLong("date_firstlaunch", 0);

        // The first-launch time is written only while none is stored, and the final commit
        // persists it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            AppRater.prefsEditor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // The rating dialog appears only on the resume where launch_count is exactly 5; counts of
        // 6 and above skip this branch.
        if (launch_count == 5) {
            AppRater.showRateDialog(FormulaRaceStart.this, AppRater.prefsEditor, icon, appName);
        }

        boolean later = AppRater.prefs.getBoolean("later", false);

        // While "later" is set, laterCount cycles through 1..5, wrapping to 0 past 5. Starting
        // from 0, resumes give 1, 2, 3, 4, then 5, which shows the dialog; the next gives 6, so 0.
        // The dialog thus returns every sixth resume, or on any resume before startCount rises.
        if (later) {
            AppRater.laterCount++;
            if (AppRater.laterCount > 5) {
                AppRater.laterCount = 0;
            }
            if (AppRater.laterCount == 5) {
                AppRater.clearFlags();
                AppRater.showRateDialog(FormulaRaceStart.this, AppRater.prefsEditor, icon, appName);
            } else if (AppRater.startCount < 1) {
                AppRater.laterCount = 0;
                AppRater.clearFlags();
                AppRater.showRateDialog(FormulaRaceStart.this, AppRater.prefsEditor, icon, appName);
            }
        }
        // A stored "never" flag still brings the dialog back on each resume until a navigation
        // button has raised startCount.
        if (AppRater.startCount < 1) {
            boolean never = AppRater.prefs.getBoolean("never", false);
            if (never) {
                AppRater.clearFlags();
                AppRater.showRateDialog(FormulaRaceStart.this, AppRater.prefsEditor, icon, appName);
            }
        }
        AppRater.prefsEditor.commit();
    }

    public void rate(View view) {
        AppRater.openStore(FormulaRaceStart.this);
    }

    public void share(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

        // The shared link uses this fixed package id rather than getPackageName().
        intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.couplenameartgenerator.mirrornameeffectcouplename" + "\n\n");
        startActivity(Intent.createChooser(intent, "choose one"));
    }

    public void start(View view) {
        AppRater.startCount++;
        AdCache.interstitialCount++;
        // fromStart is set before leaving so the next screen can read it.
        ImageState.fromStart = true;
        if (adHelper.isNetworkAvailable()) {
            AdManager.load(0, this,FormulaRaceStart.this, HomeActivity.class, "", AdCache.interstitialCount);
            return;
        }
        Intent intent = new Intent(FormulaRaceStart.this, HomeActivity.class);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}

/*
 * Intermediate screen between the splash and the start screen, showing a native ad, a bottom
 * banner and a skip button. Both skip and back call openStartScreen. That method finishes this
 * screen, opens the start screen through the interstitial loader when online or directly when
 * offline, and then sets SkipFlags.skipFinished. onResume finishes the screen when it finds that
 * flag set and clears it.
 */
package com.example.mirrornameeffectcouplename.apply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import unnamed.AdCache;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BottomBannerLoader;
import unnamed.NativeAdLoader;
import unnamed.SkipFlags;

public class SkipFormulaRace extends BaseActivity {

    public AdHelper adHelper;
    public Button skipButton;
    @Override
    public void onBackPressed() {

        // Default back handling runs first, and the start screen is still opened afterwards.
        getOnBackPressedDispatcher().onBackPressed();

        openStartScreen();

    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_skip);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        adHelper = new AdHelper(this);

        RelativeLayout rlAd = findViewById(R.id.rl_ad);
        this.skipButton = findViewById(R.id.btn_skip);

        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStartScreen();
            }
        });

        RelativeLayout adNativeContainer = findViewById(R.id.rl_ad);
        ImageView loadImage = findViewById(R.id.img_banner);
        // The static native counter is raised before the loader is created and passed to it, as
        // the bottom banner counter is below.
        AdCache.nativeCount++;
        new NativeAdLoader(
                0,
                this,
                loadImage,
                adNativeContainer,
                AdCache.nativeCount,
                true);


        RelativeLayout bottomAdContainer = findViewById(R.id.rl_b_ad);
        AdCache.bottomCount++;
        new BottomBannerLoader(0, this, bottomAdContainer, AdCache.bottomCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after finishing, so it closes only the first screen that
        // resumes after it was set.
        if (SkipFlags.skipFinished) {
            finish();
            SkipFlags.skipFinished = false;
        }

    }


    public void openStartScreen() {
        // Finishing first keeps this screen out of the back stack; the activity is still passed as
        // the context for starting the next one.
        finish();
        AdCache.interstitialCount++;
        if (adHelper.isNetworkAvailable()) {
            AdManager.load(0,this,SkipFormulaRace.this,  FormulaRaceStart.class, "", AdCache.interstitialCount);
        } else {
            Intent intent = new Intent(SkipFormulaRace.this, FormulaRaceStart.class);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        // Set after the navigation call, so if this screen resumes again, onResume closes it.
        SkipFlags.skipFinished = true;
    }
}

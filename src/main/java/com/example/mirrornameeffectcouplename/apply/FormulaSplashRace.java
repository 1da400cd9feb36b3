/*
 * Splash screen that decides which screen opens first. Without the storage permissions it requests
 * them and continues from the result callback. With them and a network connection, a background
 * task checks that a host resolves, then fetches the ad config through a Volley queue whose
 * listeners receive this activity. checkAdsAndProceed preloads interstitials for each configured
 * ad type and, after three seconds, either opens the start screen or runs checkAdsRunnable.
 * goToStartRunnable opens the start screen and finishes the splash. checkAdsRunnable, when online
 * with skipLaunchFlag set, opens the skip screen instead.
 */
package com.example.mirrornameeffectcouplename.apply;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;

import unnamed.AdCache;
import unnamed.AdConfig;
import unnamed.AdHelper;
import unnamed.AdConfigRequest;
import unnamed.Advertiser;
import unnamed.BaseActivity;
import unnamed.ConfigErrorListener;
import unnamed.AdConfigListener;
import unnamed.ConfigStore;
import unnamed.Constants;
import unnamed.PermissionCodes;
import unnamed.AdManager;

public class FormulaSplashRace extends BaseActivity {

    public AdHelper adHelper;
    /**
     * Read by checkAdsRunnable: 0 opens the start screen, any other value opens the skip screen,
     * and only when a network is available.
     */
    public static int skipLaunchFlag = 0;
    public String[] permissionsRequired = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
    public static AdConfig launchHelper;
    public ConfigStore settings;
    // The config request's queue; its dispatcher threads are stopped when the splash is destroyed.
    public RequestQueue requestQueue;


    /** A null array counts as granted. Any permission not granted makes the result false. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adHelper = new AdHelper(FormulaSplashRace.this);
        settings = new ConfigStore(FormulaSplashRace.this);

        // The intent is started from a second post on a new main-thread Handler, so it runs on a
        // later loop pass; finish() keeps the splash out of the back stack.
        goToStartRunnable = new Runnable() {
            @Override
            public void run() {

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(FormulaSplashRace.this, FormulaRaceStart.class);
                            startActivity(intent);
                            finish();
                        }
                    });

            }


        };

        // Connectivity is checked again when the delayed runnable runs. Online with flag 0 goes to
        // the start screen, online with flag 1 to the skip screen, and offline to the start
        // screen.
        checkAdsRunnable = new Runnable() {
            @Override
            public void run() {

                if (adHelper.isNetworkAvailable()) {
                    if (skipLaunchFlag == 0) {
                        new Handler().post(goToStartRunnable);
                    } else {
                        finish();
                        Intent intent = new Intent(FormulaSplashRace.this, SkipFormulaRace.class);
                        startActivity(intent);
                    }
                } else {
                    new Handler().post(goToStartRunnable);
                }
            }
        };

        // Three routes: permissions granted and online start the reachability task; granted but
        // offline run checkAdsRunnable after 3 s; otherwise permissions are requested and the flow
        // resumes in onRequestPermissionsResult.
        if (hasPermissions(this, permissionsRequired)) {
            if (adHelper.isNetworkAvailable()) {
                new NetworkCheckTask().execute();
            } else {

                /*
                 * Post a runnable to the message queue, to execute
                 * after some delay
                 * */
                new Handler().postDelayed(checkAdsRunnable, 3000L);

            }
        } else {
            ActivityCompat.requestPermissions(this, permissionsRequired, PermissionCodes.requestCode);
        }
    }


    /**
     * Runs the host lookup off the main thread and reports the outcome back on the main thread.
     */
    public class NetworkCheckTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {

            boolean reachable;
            // The result is true whenever the lookup and the 3000 ms probe both return without an
            // exception; the probe's own boolean result is not read.
            try {
                InetAddress address = InetAddress.getByName(Constants.GOOGLE_URL);
                address.isReachable(3000);
                reachable = true;
            } catch (Exception e) {
                reachable = false;
            }
            return reachable;

        }

        @Override
        public void onPostExecute(Boolean isReachable) {

            if (isReachable) {
                FormulaSplashRace race = FormulaSplashRace.this;
                String configUrl = Constants.CONFIG_URL;
                Request<String> request = new AdConfigRequest(Request.Method.GET, configUrl, new AdConfigListener(race), new ConfigErrorListener(race));
                // 60000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also
                // waits up to 60 s.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                BasicNetwork network = new BasicNetwork(new HurlStack());
                // Volley's disk cache lives in a "volley" folder under the app's cache directory.
                File file = new File(race.getCacheDir(), "volley");
                // Start a fresh request queue with its dispatchers, then enqueue the config request
                requestQueue = new RequestQueue(new DiskBasedCache(file), network);
                requestQueue.start();
                requestQueue.add(request);

            } else {
                // No internet connection
                new Handler().postDelayed(goToStartRunnable, 3000L);

            }

        }
    }

    public Runnable goToStartRunnable;
    public Runnable checkAdsRunnable;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionCodes.requestCode) {
            // Only the first grant result, for READ_EXTERNAL_STORAGE, decides whether to fetch the
            // config. On denial a toast shows and the start screen opens without it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Same as the start-up route in onCreate, except that offline goes straight to the
                // start screen with no 3 s delay.
                if (adHelper.isNetworkAvailable()) {
                    new NetworkCheckTask().execute();
                } else {
                    new Handler().post(goToStartRunnable);
                }
            } else {

                Toast.makeText(this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                hasPermissions(this, permissionsRequired);
                new Handler().post(goToStartRunnable);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * For every interstitial entry in AdCache, each item's advertiser type is matched ignoring
     * case against "fb_inter", "admb_inter" and "startup_inter", and the matching loader gets that
     * advertiser's key. Other types are skipped. Each list gains true just before its contains
     * check, so every match triggers a load. For example, one entry with items "FB_INTER" and
     * "admb_inter" makes two load calls.
     */
    public void checkAdsAndProceed() {

        if (AdCache.getAdInterstitialnList.size() != 0) {

            ArrayList fbList = new ArrayList();
            ArrayList admobList = new ArrayList();
            ArrayList startupList = new ArrayList();
            for (int j = 0; j < AdCache.getAdInterstitialnList.size(); ++j) {
                for (int k = 0; k < AdCache.getAdInterstitialnList.get(j).items.size(); ++k) {
                    if (AdCache.getAdInterstitialnList.get(j).items.get(k).advertiser.type.equalsIgnoreCase("fb_inter")) {
                        fbList.add(true);
                        Advertiser advertiserModel = AdCache.getAdInterstitialnList.get(j).items.get(k).advertiser;
                        if (fbList.contains(true)) {
                            AdManager.loadFacebookInterstitial(FormulaSplashRace.this, advertiserModel.adKey);
                        }
                    } else if (AdCache.getAdInterstitialnList.get(j).items.get(k).advertiser.type.equalsIgnoreCase("admb_inter")) {
                        admobList.add(true);
                        Advertiser advertiserModel = AdCache.getAdInterstitialnList.get(j).items.get(k).advertiser;
                        if (admobList.contains(true)) {
                            AdManager.loadAdmobInterstitial(FormulaSplashRace.this, advertiserModel.adKey);
                        }
                    } else if (AdCache.getAdInterstitialnList.get(j).items.get(k).advertiser.type.equalsIgnoreCase("startup_inter")) {
                        startupList.add(true);
                        Advertiser advertiserModel = AdCache.getAdInterstitialnList.get(j).items.get(k).advertiser;
                        if (startupList.contains(true)) {
                            AdManager.initStartApp(FormulaSplashRace.this, advertiserModel.adKey);
                        }
                    }

                }
            }
        }

        // A null ads setting posts nothing here. When the ads flag is "false", the other three
        // flags are read in order, and the checks stop at the first that is not "false". All four
        // "false" go to the start screen after 3 s; for example, an ads value of "true" instead
        // schedules checkAdsRunnable after 3 s.
        if (settings.getAdsEnabled() != null) {
            if (settings.getAdsEnabled().equalsIgnoreCase("false") && settings.getFacebookEnabled().equalsIgnoreCase("false") && settings.getAdmobEnabled().equalsIgnoreCase("false") && settings.getStartupEnabled().equalsIgnoreCase("false")) {
                new Handler().postDelayed(goToStartRunnable, 3000L);
            } else {
                new Handler().postDelayed(checkAdsRunnable, 3000L);
            }

        }

    }

}

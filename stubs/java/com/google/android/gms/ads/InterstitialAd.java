/*
 * Stand-in for AdMob's InterstitialAd. Nothing is fetched: loadAd reports
 * onAdFailedToLoad(NO_FILL) to the listener set by then, posted on the main looper, and the ad is
 * never loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** False: no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}

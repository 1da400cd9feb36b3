/*
 * Stand-in for AdMob's InterstitialAd (obfuscated). Nothing is fetched: loadAd reports
 * onAdFailedToLoad(NO_FILL) to the listener set by then, posted on the main looper, and the
 * delegate never gets a remote ad, so the ad is never ready.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdmobInterstitial {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public final InterstitialDelegate delegate = new InterstitialDelegate();
    public String adUnitId;
    public InterstitialCallback listener;

    public AdmobInterstitial(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialCallback listener) {
        this.listener = listener;
    }

    public void loadAd(AdmobRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}

/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; the load's answer is posted to the main looper. It has no ad screen to show. */
public class InterstitialAd {
    /** Test hook: true makes the next load succeed. False, as nothing in the app sets it: no fill. */
    public static boolean served;

    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored in this stub, unlike the Mobile Ads SDK, which loads ads for that unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fill = served;
        served = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: it opens, and with no ad screen here, closes straight after. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}

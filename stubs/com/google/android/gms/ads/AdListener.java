/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

/** Ad events; callers override the ones they need. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

/** Ad events; callers override the ones they need. */
public class AdListener {
    /** The ad was closed. */
    public void A() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The user left the application. */
    public void J() {
    }

    /** The ad was loaded. */
    public void L() {
    }

    /** The ad was opened. */
    public void O() {
    }
}

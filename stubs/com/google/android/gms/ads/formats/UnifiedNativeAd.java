/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** A loaded native ad and its assets. */
public abstract class UnifiedNativeAd extends NativeAd {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Icon. */
    public abstract NativeAd.Image e();

    /** Images. */
    public abstract List<NativeAd.Image> f();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double h();

    /** Store. */
    public abstract String i();

    public abstract VideoController j();

    /** Releases the ad's resources; the stand-in holds none. */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}

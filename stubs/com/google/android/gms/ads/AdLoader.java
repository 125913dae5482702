/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads one native ad; the answer is posted to the main looper. */
public class AdLoader {
    /** Test hook: the ad that the next load serves. Null, as nothing in the app sets it: no fill. */
    public static UnifiedNativeAd served;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = served;
        served = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                builder.listener.onAdFailedToLoad(3);
            } else {
                builder.onLoaded.onUnifiedNativeAdLoaded(ad);
                builder.listener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener listener = new AdListener();

        public Builder(Context context, String adUnitId) {
        }

        /**
         * Until this is called, the load listener stays null.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        /**
         * The options are dropped in this stub, unlike the Mobile Ads SDK, which applies them to
         * its requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

/*
 * Guide screen that renders three HTML-formatted string resources and animates a header while a
 * native ad loads beside them. If the load fails, a fallback image is shown in the ad frame's
 * place. A loaded ad is bound to a new inflated layout, swapped into the container and stored so
 * it can be destroyed when replaced or when the activity is destroyed. Both the back image and the
 * system back key go through onBackPressed, which ends with NavigationHelper.afterNavigation.
 */
package com.app.bites.livetalk.freetotokvideoguide.toktok.toktokhit.toktoklivevideocall;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.List;

import navigation.NavigationHelper;

public class VideoCall_Tips extends AppCompatActivity {
    /**
     * Header and three guide text views, filled from string resources in onCreate.
     */
    TextView headerText, videoCallsText, cText, dText;
    ImageView backButton;
    /**
     * The ad whose view sits in the container. Null until the first load succeeds.
     */
    private UnifiedNativeAd loadedNativeAd;

   /**
    * Copies the ad's headline, body, call to action, icon, price, store, rating and advertiser
    * into the layout's views and registers them. Each id must match the widget type it is cast to.
    */
   private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Initialize variables.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // A video ad uses the media view. Otherwise the first image is shown, or the media view is
        // used when the image list is empty.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        } else {
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() == 0) {
                adView.setMediaView(mediaView);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon view is hidden when there is no icon and shown with its drawable otherwise.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // In both branches the price view, and next the store view, are set to GONE. Text is
        // written only for non-null values.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Rating and advertiser views are hidden after the null checks, whatever the ad holds.
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }
        adView.getStarRatingView().setVisibility(View.GONE);

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);

        // Binding happens only once every asset view has been registered.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Each listener callback makes one of the fallback image and the ad frame visible and hides the
     * other. A loaded ad gets a new inflated view, and the container is cleared first so ads never
     * stack.
     */
    public void loadNativeAd(ImageView fallbackImageView, LinearLayout adFrameView, LinearLayout adContainer){
        AdLoader.Builder builder = new AdLoader.Builder(this,getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // The new view is filled before the container is cleared, so the previous ad stays
                // up until the replacement is ready.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_med, null);
                populateNativeAdView(nativeAd,adView);
                adContainer.removeAllViews();
                // The old ad is destroyed after its view has left the container, then replaced in
                // the field.
                if (loadedNativeAd != null) {
                    loadedNativeAd.destroy();
                }
                loadedNativeAd = nativeAd;
                adContainer.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The frame and fallback image swap visibility. The error is logged and not
                // retried.
                adFrameView.setVisibility(View.GONE);
                fallbackImageView.setVisibility(View.VISIBLE);
                Log.i("dsityadmobnative","onAdFailedToLoad: " + errorCode);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // On success the frame is shown and the fallback image hidden.
                adFrameView.setVisibility(View.VISIBLE);
                fallbackImageView.setVisibility(View.GONE);
            }

        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed first, then afterNavigation.
        super.onBackPressed();
        NavigationHelper.afterNavigation(VideoCall_Tips.this);

    }

    @Override
    protected void onDestroy() {
        // Releases the held ad before the superclass teardown. Nothing is done when no ad loaded.
        if (loadedNativeAd != null) {
            loadedNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call__tips);

        // Fallback image, ad frame and container ids from activity_video_call__tips, in parameter
        // order.
        loadNativeAd(findViewById(R.id.ad_banner),findViewById(R.id.cv_native_ad),findViewById(R.id.native_ad_container));

        videoCallsText = findViewById(R.id.video_calls);

        cText = findViewById(R.id.c);
        dText = findViewById(R.id.d);
        backButton = findViewById(R.id.id_back);
        headerText = findViewById(R.id.hea);
        // Each string resource is parsed as HTML so its markup shows as styled text.
        videoCallsText.setText(Html.fromHtml(getString(R.string.video_calls)));

        cText.setText(Html.fromHtml(getString(R.string.c)));
        dText.setText(Html.fromHtml(getString(R.string.d)));

        headerText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.upanim));
        // Routes the back image through onBackPressed so afterNavigation also runs for it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

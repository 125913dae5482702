/*
 * Guide screen that renders two HTML-formatted string resources, animates a header and shows a
 * native ad. A fallback image takes the ad's place when loading fails. A loaded ad fills a freshly
 * inflated layout, replaces whatever the container held, and is kept so it can be destroyed on
 * replacement or in onDestroy. The back key and the back image both run onBackPressed, which calls
 * super and then NavigationHelper.afterNavigation.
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

public class Send_File extends AppCompatActivity {
    /**
     * Header and two guide text views, filled and animated in onCreate.
     */
    TextView headerText, sendingFileText, secondaryText;
    ImageView backButton;
    /**
     * Native ad currently in the container, or null until one loads. Destroyed when replaced and
     * in onDestroy.
     */
    private UnifiedNativeAd loadedNativeAd;

    /**
     * Binds ad assets to the views of s_ad_unit_admob_med. The casts require each id to be the
     * TextView, Button, ImageView or RatingBar used below, or a ClassCastException is thrown.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Initialize variables.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Video takes the media view and hides the image. Without video, the first image, if any,
        // goes in the image view. With no images, the media view is registered instead.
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

        // A missing icon hides its view; a present one is set and made visible.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store views end hidden in both branches. Their text is set only when the ad
        // supplies a value.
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

        // Rating and advertiser are filled only when non-null, yet both views are hidden
        // afterwards in every case.
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }
        adView.getStarRatingView().setVisibility(View.GONE);

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);

        // Registered after every asset view so the ad binds to the full set.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Each listener callback shows one of the fallback image and the ad frame and hides the other.
     * The container is cleared before each add, so a repeated load replaces the ad.
     */
    public void loadNativeAd(ImageView fallbackImageView, LinearLayout adFrameView, LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated without a parent. It is attached only after it is populated, the old
                // view is removed and the previous ad is destroyed, in that order.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_med, null);
                populateNativeAdView(nativeAd, adView);
                adContainer.removeAllViews();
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
                // On failure the fallback image replaces the frame. The error code is logged and
                // no retry is made.
                adFrameView.setVisibility(View.GONE);
                fallbackImageView.setVisibility(View.VISIBLE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The reverse swap on success: the frame shows and the fallback image hides.
                adFrameView.setVisibility(View.VISIBLE);
                fallbackImageView.setVisibility(View.GONE);
            }

        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs before afterNavigation.
        super.onBackPressed();
        NavigationHelper.afterNavigation(Send_File.this);
    }

    @Override
    protected void onDestroy() {
        // Destroys the held ad before super.onDestroy. Null means no ad loaded.
        if (loadedNativeAd != null) {
            loadedNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send__file);
        
        // Views from activity_send__file passed as fallback image, ad frame and ad container,
        // matching the parameter order.
        loadNativeAd(findViewById(R.id.ad_banner), findViewById(R.id.cv_native_ad),findViewById(R.id.native_ad_container));

        sendingFileText = findViewById(R.id.sending_file);
        secondaryText = findViewById(R.id.e);
        backButton = findViewById(R.id.id_back);
        headerText = findViewById(R.id.hea);

        // Html.fromHtml turns markup in the string resources into styled text.
        sendingFileText.setText(Html.fromHtml(getString(R.string.sending_file)));
        secondaryText.setText(Html.fromHtml(getString(R.string.e)));
        headerText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.upanim));

        // The back image calls onBackPressed, so it follows the same path as the system back key,
        // including afterNavigation.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

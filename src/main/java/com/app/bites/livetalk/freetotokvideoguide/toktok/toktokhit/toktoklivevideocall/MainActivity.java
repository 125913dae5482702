/*
 * Home screen that shows a native ad in a frame, animates five tiles and opens a separate guide
 * screen for each tile. A tile click starts its target activity, then shows the interstitial if
 * one has finished loading, then calls NavigationHelper.afterNavigation. The interstitial field is
 * refilled on every onResume, so a fresh request is made each time this screen returns to the
 * front. Listener callbacks clear the field only if it still holds their own request. The shown
 * native ad is kept in loadedNativeAd so it can be destroyed when it is replaced or when the
 * activity ends.
 */
package com.app.bites.livetalk.freetotokvideoguide.toktok.toktokhit.toktoklivevideocall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.List;

import navigation.NavigationHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * Tile views found in onCreate. Each gets the same scale-alpha animation and a click listener
     * that leads to one guide screen.
     */
    ImageView howToInstallView, howToUseView, videoView, voiceView, sendFileView;
    /**
     * Null before the first onResume and after the current ad closes or fails to load. Only
     * showInterstitialAd reads it.
     */
    private InterstitialAd interstitialAd;
    /**
     * The native ad currently in the container, or null until one loads. Owned by this activity
     * and destroyed when replaced and in onDestroy.
     */
    private UnifiedNativeAd loadedNativeAd;

    /**
     * Each call builds a new interstitial and replaces any instance already held in the field. The
     * listener sets the field to null in some cases, unless a later call has replaced its instance,
     * and showInterstitialAd checks for that before using it.
     */
    private void loadInterstitialAd(Context context) {

        interstitialAd = new InterstitialAd(context);
        // Local copy of this call's instance, so the listener below can tell whether the field
        // still holds it or a later onResume has put a newer ad there.
        final InterstitialAd requested = interstitialAd;
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous and isLoaded() stays false until it completes, so a tap just
        // after onResume starts the activity without showing an ad.
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Example: onResume creates A, then a second onResume creates B before A closes.
                // When A's callback runs, the field holds B, the check fails and B is left in
                // place.
                if (interstitialAd == requested) {
                    interstitialAd = null;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Same guard as in onAdClosed. A failed load leaves the field null, so
                // showInterstitialAd skips it until the next onResume.
                if (interstitialAd == requested) {
                    interstitialAd = null;
                }
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Fills the inflated ad layout from the ad's assets and registers each view with the ad view.
     * The layout must supply TextViews for headline, body, price, store and advertiser, a Button
     * for the call to action, an ImageView for the icon and a RatingBar for the stars, or the
     * casts below throw ClassCastException.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Initialize variables.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Video ads always use the media view, and the static image view is hidden so only one
        // main asset shows.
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
            // With no video and no images, the media view is still registered for the SDK to fill.
            // With, for example, three images, only images.get(0) is drawn in the image view and
            // the media view is hidden.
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

        // A null icon hides the icon view; otherwise the drawable is set and the view is made
        // visible explicitly.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Both branches hide the price view. When a price exists, its text is still set on the
        // hidden view.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // Store follows the same pattern as price: the view ends hidden either way, and text is
        // set only when a store is given.
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is set only when present, but the rating view, and below it the advertiser
        // view, are hidden whichever way these checks go.
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }
        adView.getStarRatingView().setVisibility(View.GONE);

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);

        // Called last, after every asset view is registered, so the ad is bound to the complete
        // view set.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Shows the ad only when an instance exists and isLoaded() returns true. A null field makes this
     * call do nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The new activity is started before the interstitial is shown, so the ad appears over the
     * screen being opened. With no loaded ad, only the navigation happens.
     */
    private void startActivityWithAd(Intent intent) {
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Requests one native ad. Each loaded ad gets its own inflated view. The container is cleared
     * first, so a later load replaces the ad instead of stacking a second one, and the replaced ad
     * is destroyed, as is the shown ad when the screen is destroyed. On failure the
     * ad frame is hidden so it does not stay on screen empty.
     */
    public void loadNativeAd(LinearLayout adFrameView, LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated with no parent, so the view is attached only by the addView below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_med, null);
                // Populated before the container is touched, so the old ad stays on screen until
                // the new view is ready.
                populateNativeAdView(nativeAd, adView);
                adContainer.removeAllViews();
                // The previous ad is destroyed only after its view has left the container. Then
                // the field takes the new ad.
                if (loadedNativeAd != null) {
                    loadedNativeAd.destroy();
                }
                loadedNativeAd = nativeAd;
                adContainer.addView(adView);
            }
        });
        // Default video options, attached through the native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The frame is hidden and the error code is only logged. No retry is made here.
                adFrameView.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The frame is shown on the loader's success callback. Before either callback, its
                // visibility is whatever the layout sets.
                adFrameView.setVisibility(View.VISIBLE);
            }

        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before any click listener is set, so it comes before every afterNavigation call
        // from this screen.
        NavigationHelper.init(MainActivity.this);

        // Requested once per onCreate, using the frame and container from activity_main.
        loadNativeAd(findViewById(R.id.cv_native_ad),findViewById(R.id.native_ad_container));

        howToInstallView = findViewById(R.id.Htoinstall);
        howToInstallView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1));
        howToInstallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start, then interstitial, then afterNavigation. The same order is used by all
                // five tiles.
                startActivityWithAd(new Intent(MainActivity.this, How_Install.class));
                NavigationHelper.afterNavigation(MainActivity.this);

            }
        });

        howToUseView = findViewById(R.id.how_to_use);
        howToUseView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1));
        howToUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAd(new Intent(MainActivity.this, How_to_use.class));
                NavigationHelper.afterNavigation(MainActivity.this);

            }
        });

        videoView = findViewById(R.id.video);
        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1));
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAd(new Intent(MainActivity.this, VideoCall_Tips.class));
                NavigationHelper.afterNavigation(MainActivity.this);

            }
        });

        voiceView = findViewById(R.id.voice);
        voiceView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1));
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAd(new Intent(MainActivity.this, VoiceCall_tip.class));
                NavigationHelper.afterNavigation(MainActivity.this);

            }
        });

        sendFileView = findViewById(R.id.Sendfile);
        sendFileView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1));
        sendFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAd(new Intent(MainActivity.this, Send_File.class));
                NavigationHelper.afterNavigation(MainActivity.this);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first tap can already show an ad if loading has
        // finished by then.
        loadInterstitialAd(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        // The shown ad is destroyed before super.onDestroy. A null field means no native ad ever
        // loaded.
        if (loadedNativeAd != null) {
            loadedNativeAd.destroy();
        }
        super.onDestroy();
    }

}

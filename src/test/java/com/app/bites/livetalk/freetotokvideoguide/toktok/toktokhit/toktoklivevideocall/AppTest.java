/*
 * Robolectric tests of the app's navigation, styled texts and ads, run on the real layouts
 * together with the AdLoader and InterstitialAd classes, whose static served fields decide whether
 * the next native or interstitial load fills. Each load reads its field once and clears it, so a
 * test sets the field just before opening the screen that loads. The helpers ad and image build
 * native ads in memory, with no network involved.
 */
package com.app.bites.livetalk.freetotokvideoguide.toktok.toktokhit.toktoklivevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * BUTTONS, SCREENS and TEXTS are parallel: BUTTONS[i] must open SCREENS.get(i), whose styled
     * text views are TEXTS[i]. For example, index 3, R.id.voice, opens VoiceCall_tip, which shows
     * R.id.voice_calls.
     */
    private static final int[] BUTTONS = {R.id.Htoinstall, R.id.how_to_use, R.id.video, R.id.voice, R.id.Sendfile};
    private static final List<Class<? extends Activity>> SCREENS =
            List.of(How_Install.class, How_to_use.class, VideoCall_Tips.class, VoiceCall_tip.class, Send_File.class);
    private static final int[][] TEXTS = {{R.id.how_install}, {R.id.how_use}, {R.id.video_calls, R.id.c, R.id.d},
            {R.id.voice_calls}, {R.id.sending_file, R.id.e}};

    /**
     * Runs after every test, so a served field that a test set but no load consumed cannot fill a
     * later test's load.
     */
    @After
    public void noServedAds() {
        AdLoader.served = null;
        InterstitialAd.served = false;
    }

    /**
     * setup() runs create, start and resume. Idling the main looper then runs posted work, such as
     * the ad loads' answers, which AdLoader and InterstitialAd post there.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Passes only if afterNavigation ran with the pair that NavigationHelper.init sets; before
     * init, both ids would be 0.
     */
    private static void assertFadePending(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(android.R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void homeAnimatesItsButtonsAndEachOpensItsGuideWithTheFade() {
        // Uses create() alone and never idles the looper, so no posted ad answer runs. The click
        // handlers and button animations are all this test needs.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).create().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            View button = home.findViewById(BUTTONS[i]);
            // Each home button must already have an AnimationSet attached once create returns.
            assertTrue(button.getAnimation() instanceof AnimationSet);
            button.performClick();
            // getNextStartedActivity takes the latest start intent off Robolectric's queue, so
            // each pass sees only the start caused by its own click.
            assertEquals(SCREENS.get(i).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The home screen must also apply the fade right after starting a guide.
            assertFadePending(home);
        }
    }

    @Test
    public void guideScreensShowStyledTextsAndAnimateTheHeader() {
        for (int i = 0; i < SCREENS.size(); i++) {
            Activity screen = Robolectric.buildActivity(SCREENS.get(i)).create().get();
            // upanim must load as a TranslateAnimation; a set or another root element in that
            // resource fails this check.
            assertTrue(screen.findViewById(R.id.hea).getAnimation() instanceof TranslateAnimation);
            for (int id : TEXTS[i]) {
                CharSequence text = ((TextView) screen.findViewById(id)).getText();
                // No raw tag may remain. This fails if a string is set without Html.fromHtml, or
                // if its markup is escaped so fromHtml shows it literally. The text itself serves
                // as the failure message.
                assertFalse(text.toString(), text.toString().contains("<"));
                // Each text needs at least one StyleSpan, which fromHtml makes from a bold or
                // italic tag, so every string must carry one.
                assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
            }
        }
    }

    @Test
    public void backImageAndBackKeyCloseEveryGuideWithTheFade() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            // open resumes the screen first, so both back paths start from the state a user
            // reaches.
            Activity screen = open(screenClass);
            screen.findViewById(R.id.id_back).performClick();
            // isFinishing proves super.onBackPressed finished the screen; the fade check then
            // proves afterNavigation followed.
            assertTrue(screen.isFinishing());
            assertFadePending(screen);

            // A fresh instance is needed because the first one is already finishing.
            screen = open(screenClass);
            // Both key events are sent because Android's Activity calls onBackPressed on the up
            // event of a tracked back key.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
            assertFadePending(screen);
        }
    }

    @Test
    public void nativeAdNotServedHidesTheFrame() {
        // No served ad is set, so every native load fails and the ad frame must be GONE.
        assertEquals(View.GONE, open(MainActivity.class).findViewById(R.id.cv_native_ad).getVisibility());
        for (Class<? extends Activity> screenClass : List.of(Send_File.class, VideoCall_Tips.class)) {
            Activity screen = open(screenClass);
            assertEquals(View.GONE, screen.findViewById(R.id.cv_native_ad).getVisibility());
            // Without a native ad, the guide screens keep their banner visible.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_banner).getVisibility());
        }
    }

    @Test
    public void nativeAdServedFillsOneViewAndALaterLoadReplacesIt() {
        // The home screen's load takes this ad. The view must be filled from its headline and from
        // the fixed Body and Install texts that ad returns.
        AdLoader.served = ad("First", null, Collections.emptyList(), false);
        MainActivity home = open(MainActivity.class);
        LinearLayout container = home.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_native_ad).getVisibility());
        // There must be exactly one child, and it must be a UnifiedNativeAdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals("First", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) container.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) container.findViewById(R.id.ad_call_to_action)).getText().toString());

        AdLoader.served = ad("Second", null, Collections.emptyList(), false);
        // Reloading into the same frame and container must replace the first view, not sit beside
        // it: the count stays 1 and the headline becomes Second.
        home.loadNativeAd(home.findViewById(R.id.cv_native_ad), container);
        // The answer is posted, so the looper must run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals("Second", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void nativeAdServedOnAGuideShowsTheFrameAndHidesTheBanner() {
        for (Class<? extends Activity> screenClass : List.of(Send_File.class, VideoCall_Tips.class)) {
            // Set again on every pass, since each load clears the field.
            AdLoader.served = ad("Guide", null, Collections.emptyList(), false);
            Activity screen = open(screenClass);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_native_ad).getVisibility());
            // On these guides, a served native ad shows its frame and hides the banner.
            assertEquals(View.GONE, screen.findViewById(R.id.ad_banner).getVisibility());
            assertEquals(1, ((LinearLayout) screen.findViewById(R.id.native_ad_container)).getChildCount());
        }
    }

    @Test
    public void populateNativeAdViewRules() {
        Drawable red = new ColorDrawable(Color.RED);
        // First case: a null icon hides ad_app_icon, and with no images and no video, ad_media
        // stays shown.
        AdLoader.served = ad("No icon", null, Collections.emptyList(), false);
        Activity screen = open(Send_File.class);
        assertEquals(View.GONE, screen.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_media).getVisibility());

        // Second case: an icon and one image with no video show the icon, hide media and put the
        // first image's drawable into ad_image.
        AdLoader.served = ad("Image", image(red), List.of(image(red)), false);
        screen = open(MainActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ad_media).getVisibility());
        assertEquals(red, ((ImageView) screen.findViewById(R.id.ad_image)).getDrawable());

        // Third case: video content wins over an image, so ad_image is GONE and ad_media is
        // VISIBLE. Each case opens a different screen, so the rules hold on all three.
        AdLoader.served = ad("Video", null, List.of(image(red)), true);
        screen = open(VideoCall_Tips.class);
        assertEquals(View.GONE, screen.findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_media).getVisibility());
    }

    @Test
    public void interstitialLoadedOnEachResumeAndShownOnceAfterTheScreenOpens() {
        // setup() resumes once with no served interstitial, so that first load gets no fill.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no fill, the activity holds no interstitialAd, and a click below still starts its
        // guide.
        assertNull(ReflectionHelpers.getField(home, "interstitialAd"));
        home.findViewById(R.id.voice).performClick();
        assertEquals(VoiceCall_tip.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        InterstitialAd.served = true;
        // Pausing and resuming triggers a new load, which fills this time.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd interstitial = ReflectionHelpers.getField(home, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        home.findViewById(R.id.video).performClick();
        assertEquals(VideoCall_Tips.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The click showed the loaded ad, which clears isLoaded, and the activity dropped its
        // reference; the guide was still started.
        assertFalse(interstitial.isLoaded());
        assertNull(ReflectionHelpers.getField(home, "interstitialAd"));
    }

    /**
     * Wraps a drawable as the only asset an image provides here.
     */
    private static NativeAd.Image image(Drawable drawable) {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    /**
     * Builds an ad whose body and call to action are fixed as Body and Install, with the other
     * text assets null. The video flag sets what its VideoController reports.
     */
    private static UnifiedNativeAd ad(String headline, NativeAd.Image icon, List<NativeAd.Image> images, boolean video) {
        VideoController controller = new VideoController() {
            @Override
            public boolean hasVideoContent() {
                return video;
            }
        };
        return new UnifiedNativeAd() {
            public String getAdvertiser() { return null; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getHeadline() { return headline; }
            public NativeAd.Image getIcon() { return icon; }
            public List<NativeAd.Image> getImages() { return images; }
            public String getPrice() { return null; }
            public Double getStarRating() { return null; }
            public String getStore() { return null; }
            public VideoController getVideoController() { return controller; }
        };
    }
}

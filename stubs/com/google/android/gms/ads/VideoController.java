/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

/** The video of a native ad; the stand-in's ads carry none unless a test's ad says so. */
public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    /** No video plays in the stand-in, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}

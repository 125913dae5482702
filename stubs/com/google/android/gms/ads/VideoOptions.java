/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}

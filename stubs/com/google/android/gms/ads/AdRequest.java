/* Stand-in for the Mobile Ads SDK (play-services-ads), which is not rebuilt here: no ad server is reached. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

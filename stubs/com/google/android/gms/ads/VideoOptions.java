// Stand-in for the Google Mobile Ads SDK's VideoOptions (play-services-ads API not served): video options of a native ad request.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}

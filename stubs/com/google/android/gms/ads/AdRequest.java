// Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads API not served): an empty ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's LoadAdError (play-services-ads API not served). Every load in
// this stand-in ends with the same no-fill error, reported later on the main thread as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: posts the no-fill error to {@code to} on the main thread. */
    public static void reportNoFill(Consumer<LoadAdError> to) {
        new Handler(Looper.getMainLooper()).post(() ->
                to.accept(new LoadAdError(3, "No ad: ads SDK stand-in", "com.google.android.gms.ads")));
    }
}

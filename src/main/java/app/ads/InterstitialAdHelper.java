/*
 * Loads and shows two full-screen interstitials, one for back-press and one for splash, and tracks
 * their progress in static flags shared across the process. The load methods hand the loaded ad,
 * or null on failure, to a callback. The show methods attach a FullScreenContentCallback that
 * updates the flags and reports a boolean outcome. Only the back-press load has a guard against
 * overlapping requests.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

import app.lock.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;

public abstract class InterstitialAdHelper {

    /**
     * Set to true by both the shown and the dismissed callbacks of showBackPressAd.
     */
    public static boolean backPressAdVisible = false;


    /**
     * True from the moment the ad is displayed until it is dismissed.
     */
    public static boolean backPressAdShowing = false;
    /**
     * Set before a back-press request starts and cleared on load failure or by any show outcome. A
     * successful load leaves it true, so later loadBackPressAd calls are ignored until the ad is
     * shown, dismissed or fails to show.
     */
    public static boolean backPressAdLoading = false;
    /**
     * Latched to true once the back-press ad has been displayed; nothing here resets it.
     */
    public static boolean backPressAdShown = false;
    public static boolean backPressAdLoaded = false;

    /**
     * True between a successful splash load and the first show outcome.
     */
    public static boolean splashAdLoaded = false;
    public static boolean splashAdShowing = false;
    public static boolean splashAdShown = false;


    public static void setBackPressAdVisible(boolean backPressAdVisible) {
        InterstitialAdHelper.backPressAdVisible = backPressAdVisible;
    }

    public static boolean isBackPressAdVisible() {
        return backPressAdVisible;
    }

    public static void setBackPressAdShowing(boolean backPressAdShowing) {
        InterstitialAdHelper.backPressAdShowing = backPressAdShowing;
    }

    public static boolean isSplashAdLoaded() {
        return splashAdLoaded;
    }

    public static void setBackPressAdLoading(boolean backPressAdLoading) {
        InterstitialAdHelper.backPressAdLoading = backPressAdLoading;
    }

    public static void setBackPressAdLoaded(boolean backPressAdLoaded) {
        InterstitialAdHelper.backPressAdLoaded = backPressAdLoaded;
    }

    public static void setBackPressAdShown(boolean backPressAdShown) {
        InterstitialAdHelper.backPressAdShown = backPressAdShown;
    }

    public static void setSplashAdShowing(boolean splashAdShowing) {
        InterstitialAdHelper.splashAdShowing = splashAdShowing;
    }

    public static void setSplashAdLoaded(boolean splashAdLoaded) {
        InterstitialAdHelper.splashAdLoaded = splashAdLoaded;
    }

    public static void setSplashAdShown(boolean splashAdShown) {
        InterstitialAdHelper.splashAdShown = splashAdShown;
    }

    /**
     * Starts at most one back-press request at a time. A call made while backPressAdLoading is
     * true returns without invoking callBack, so callers must not wait for a callback in that
     * case.
     */
    public static void loadBackPressAd(@NonNull Context context, @NonNull String adId, @NonNull Function1<InterstitialAd, kotlin.Unit> callBack) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        Log.e("CHECK_BACKPRESS", "loadBackPressIntersAd: "+backPressAdLoading);
        if (!backPressAdLoading) {
            Log.e("CHECK_BACKPRESS", "83: "+backPressAdLoading);
            // The flag is set before the asynchronous load, so a repeat call during loading sees
            // it and returns.
            backPressAdLoading = true;

            AppUtils.logEvent(context, "BackPress Interstitial AD Load Request");

            InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                    AppUtils.logEvent(context, "BackPress Interstitial Ad loaded successfully");
                    Log.d("InterstitialAdLoadCallback", "Ad was loaded.");
                    // Only the loaded flag changes here; loading stays true until a show callback
                    // clears it.
                    setBackPressAdLoaded(true);
                    callBack.invoke(interstitialAd);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    // Clearing loading on failure is what allows a later call to retry.
                    setBackPressAdLoading(false);
                    AppUtils.logEvent(context, "BackPress Interstitial Ad failed to load");
                    Log.d("InterstitialAdLoadCallback", "Ad was not loaded.");
                    // A null ad tells the caller that loading failed.
                    callBack.invoke(null);
                }
            });
        }
    }

    /**
     * Shows a loaded back-press ad. callBack gets true on dismissal and false when showing fails
     * or show() throws; the displayed event changes the flags but does not call back.
     */
    public static void showBackPressAd(@NonNull Activity activity, InterstitialAd interstitialAd, @NonNull Function1<Boolean, kotlin.Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        // The content callback is attached before show() so that none of the display events are
        // missed.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("onAdDismissedFullScreenContent", "Splash Ad dismissed fullscreen content.");
                setBackPressAdShowing(false);
                setBackPressAdLoaded(false);
                setBackPressAdLoading(false);
                // Dismissal resets loading and loaded, so a new loadBackPressAd call can start a
                // request.
                setBackPressAdVisible(true);
                callBack.invoke(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Log.e("onAdDismissedFullScreenContent", "BackPress Ad failed to show fullscreen content.");
                setBackPressAdLoaded(false);
                setBackPressAdLoading(false);
                callBack.invoke(false);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.d("onAdDismissedFullScreenContent", "BackPress onAdShowedFullScreenContent.");
                AppUtils.logEvent(activity, "BackPress Interstitial Ad Shown");
                setBackPressAdShown(true);
                setBackPressAdShowing(true);
                setBackPressAdLoaded(false);
                setBackPressAdLoading(false);
                setBackPressAdVisible(true);
            }
        });

        try {
            interstitialAd.show(activity);
        } catch (Exception e) {
            // On an exception the flags are left unchanged, unlike the failure callback, which
            // clears loaded and loading.
            Log.e("AdCallback", "Exception while showing BackPress Ad: " + e.getMessage());
            callBack.invoke(false);
        }
    }

    /**
     * Requests a splash interstitial with no in-progress guard, so each call issues its own
     * request. On failure callBack receives null and no flag changes.
     */
    public static void loadSplashAd(@NonNull Context context, @NonNull String adId, @NonNull Function1<InterstitialAd, kotlin.Unit> callBack) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");


        InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppUtils.logEvent(context, "Splash Interstitial Ad failed to load");
                Log.d("mTraceAds", "InterstitialAdLoadCallbackAd was not loaded. "+adError.getMessage());
                callBack.invoke(null);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d("mTraceAds", "InterstitialAdLoadCallback Ad was loaded.");
                setSplashAdLoaded(true);
                callBack.invoke(interstitialAd);
            }
        });
    }

    /**
     * Shows a splash ad. In a normal showing callBack runs twice: true when the ad appears, then
     * false when it is dismissed. A failure to show gives a single false.
     */
    public static void showSplashAd(@NonNull Activity activity, @NonNull InterstitialAd interstitialAd, @NonNull Function1<Boolean, kotlin.Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Analytics.INSTANCE.tag("splash_interstitial_dismissed").log("splash_interstitial_ad_dismissed");
                setSplashAdShowing(false);
                setSplashAdLoaded(false);
                callBack.invoke(false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                AppUtils.logEvent(activity, "Splash Interstitial Ad Failed To Show");

                Log.e("onAdDismissedFullScreenContent", "Splash Ad failed to show fullscreen content.");
                setSplashAdLoaded(false);
                callBack.invoke(false);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.d("onAdDismissedFullScreenContent", "Splash onAdShowedFullScreenContent.");
                AppUtils.logEvent(activity, "Splash Interstitial Ad Showed");

                setSplashAdShown(true);
                setSplashAdShowing(true);
                setSplashAdLoaded(false);
                callBack.invoke(true);
            }
        });

        // Unlike showBackPressAd, show() is not wrapped here, so an exception propagates to the
        // caller.
        interstitialAd.show(activity);
    }

}

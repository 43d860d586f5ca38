/*
 * Loads adaptive banner ads for three slots and publishes each slot's state and view through
 * static fields and a LiveData that observers can watch. Each ensure method either republishes a
 * stored view, republishes an in-flight state, or starts a load with an ad unit id read from
 * string resources. Each load method reports every step to a two-argument callback: REQUESTING,
 * then SUCCESS or FAILED, or else NO_INTERNET or FORCE_NOT_SHOW. The callback singletons write
 * that report back into one slot and post it. The ensure methods and slots are cross-wired:
 * ensureFirstBanner drives the third-slot fields, ensureSecondBanner the first, and
 * ensureThirdBanner the second.
 */
package app.ads;

import com.base.architecture.io.R;
import kotlin.Pair;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps three independent banner slots in static fields. Each slot has a view, a state and a MutableLiveData
 * flow seeded with STATE_IDEAL and a null view.
 */
public abstract class BannerAdManager {

    public static boolean adsEnabled = true;
    /**
     * First-slot view, written by BannerSecondaryCallback and checked by ensureSecondBanner; it is
     * null until a report carries a view, and a failure sets it back to null.
     */
    public static AdView firstBannerView;
    public static AdState firstBannerState = AdState.STATE_IDEAL;
    /**
     * Seeding the LiveData means observers get a value before any load has run.
     */
    public static final MutableLiveData<Pair<AdState, AdView>> firstBannerFlow = new MutableLiveData<>(new Pair<>(AdState.STATE_IDEAL, null));
    /**
     * Second-slot view, written by BannerTertiaryCallback and checked by ensureThirdBanner.
     */
    public static AdView secondBannerView;
    public static AdState secondBannerState = AdState.STATE_IDEAL;
    public static final MutableLiveData<Pair<AdState, AdView>> secondBannerFlow = new MutableLiveData<>(new Pair<>(AdState.STATE_IDEAL, null));
    /**
     * Third-slot view, written by BannerStateCallback and checked by ensureFirstBanner.
     */
    public static AdView thirdBannerView;
    public static AdState thirdBannerState = AdState.STATE_IDEAL;
    public static final MutableLiveData<Pair<AdState, AdView>> thirdBannerFlow = new MutableLiveData<>(new Pair<>(AdState.STATE_IDEAL, null));

    public static final void setSecondBannerView(AdView adView) {
        secondBannerView = adView;
    }

    public static final void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    /**
     * VERSION_CODES.R is API level 30, the first level where Context.getDisplay() exists.
     */
    public static final boolean isApi30OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    @NonNull
    public static final DisplayMetrics getDisplayMetrics2(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The version check keeps getRealDisplayMetrics, which calls Context.getDisplay(), away
        // from devices below API 30; those use the resource metrics instead.
        return isApi30OrAbove() ? getRealDisplayMetrics(context) : getResourceDisplayMetrics(context);
    }

    @NonNull
    public static final AdSize getAdaptiveBannerSize(@NonNull Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        // The adaptive size call takes a width in dp, so pixels are divided by density; for
        // example, 1080 px at density 2.625 gives 411.43, which truncates to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (displayMetrics.widthPixels / displayMetrics.density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc…AdaptiveBannerAdSize(...)");
        return adSize;
    }

    @NonNull
    public static final MutableLiveData getThirdBannerFlow() {
        return thirdBannerFlow;
    }

    @NonNull
    public static final AdState getThirdBannerState() {
        return thirdBannerState;
    }

    @Nullable
    public static final AdView getThirdBannerView() {
        return thirdBannerView;
    }

    @NonNull
    public static final MutableLiveData getFirstBannerFlow() {
        return firstBannerFlow;
    }

    @NonNull
    public static final AdState getFirstBannerState() {
        return firstBannerState;
    }

    @Nullable
    public static final AdView getFirstBannerView() {
        return firstBannerView;
    }

    @NonNull
    public static final MutableLiveData getSecondBannerFlow() {
        return secondBannerFlow;
    }

    @NonNull
    public static final AdState getSecondBannerState() {
        return secondBannerState;
    }

    @Nullable
    public static final AdView getSecondBannerView() {
        return secondBannerView;
    }

    /**
     * When no display is available, the metrics are returned as constructed and nothing fills them
     * in, so the density that getAdaptiveBannerSize divides by comes straight from that object.
     */
    public static final DisplayMetrics getRealDisplayMetrics(Context context) {
        Display display = null;
        try {
            display = context.getDisplay();
        } catch (UnsupportedOperationException e) {
            // From API 30 a context not tied to a display throws here instead of returning null.
        }
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (display != null) {
            // The real metrics describe the whole display rather than the area left after system
            // bars.
            display.getRealMetrics(realDisplayMetrics);
        }
        return realDisplayMetrics;
    }

    @NonNull
    public static final DisplayMetrics getResourceDisplayMetrics(@NonNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        return displayMetrics;
    }

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * A null context ends in FORCE_NOT_SHOW and no network ends in NO_INTERNET, both with a null
     * view. Otherwise a new AdView is requested, and the callback hears REQUESTING at once, then
     * SUCCESS with the view or FAILED with null.
     */
    public static final void loadFirstBanner(@Nullable Context context, String bannerId, Function2 adCallBack) {
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        Intrinsics.checkNotNullParameter(adCallBack, "adCallBack");
        // This stays null only when context is null, so the check at the end fires FORCE_NOT_SHOW
        // in exactly that case.
        kotlin.Unit unit = null;
        if (context != null) {
            if (app.lock.util.AppUtils.hasNetworkConnection(context)) {
                // A fresh AdView is built on every call; any view already held in a slot is not
                // reused here.
                AdView adView = new AdView(context);
                adView.setAdUnitId(bannerId);
                adView.setAdSize(getAdaptiveBannerSize(context));
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                adView.loadAd(build);
                // REQUESTING carries the new, still-loading view, so the callback stores it in its
                // slot before any result arrives.
                adCallBack.invoke(AdState.STATE_REQUESTING, adView);
                adView.setAdListener(new AdListener() {
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "p0");
                        super.onAdFailedToLoad(loadAdError);
                        // Failure passes a null view, which clears the slot's stored view through
                        // the callback.
                        adCallBack.invoke(AdState.STATE_FAILED, null);
                    }

                    public void onAdLoaded() {
                        adCallBack.invoke(AdState.STATE_SUCCESS, adView);
                    }
                });
            } else {
                adCallBack.invoke(AdState.STATE_NO_INTERNET, null);
            }

            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) adCallBack.invoke(AdState.STATE_FORCE_NOT_SHOW, null);
    }

    /**
     * Same steps as loadFirstBanner; only the callback passed in decides which slot gets updated.
     */
    public static void loadSecondBanner(@Nullable Context context, String bannerId, Function2 adCallBack) {
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        Intrinsics.checkNotNullParameter(adCallBack, "adCallBack");
        kotlin.Unit unit = null;
        if (context != null) {
            if (app.lock.util.AppUtils.hasNetworkConnection(context)) {
                AdView adView = new AdView(context);
                adView.setAdUnitId(bannerId);
                adView.setAdSize(getAdaptiveBannerSize(context));
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                adView.loadAd(build);
                adCallBack.invoke(AdState.STATE_REQUESTING, adView);
                adView.setAdListener(new AdListener() {
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "p0");
                        super.onAdFailedToLoad(loadAdError);
                        adCallBack.invoke(AdState.STATE_FAILED, null);
                    }

                    public void onAdLoaded() {
                        adCallBack.invoke(AdState.STATE_SUCCESS, adView);
                    }
                });
            } else {
                adCallBack.invoke(AdState.STATE_NO_INTERNET, null);
            }

            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) adCallBack.invoke(AdState.STATE_FORCE_NOT_SHOW, null);
    }

    /**
     * Same steps as loadFirstBanner; the slot that changes depends entirely on adCallBack.
     */
    public static void loadThirdBanner(@Nullable Context context, String bannerId, Function2 adCallBack) {
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        Intrinsics.checkNotNullParameter(adCallBack, "adCallBack");
        kotlin.Unit unit = null;
        if (context != null) {
            if (app.lock.util.AppUtils.hasNetworkConnection(context)) {
                AdView adView = new AdView(context);
                adView.setAdUnitId(bannerId);
                adView.setAdSize(getAdaptiveBannerSize(context));
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                adView.loadAd(build);
                adCallBack.invoke(AdState.STATE_REQUESTING, adView);
                adView.setAdListener(new AdListener() {
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "p0");
                        super.onAdFailedToLoad(loadAdError);
                        adCallBack.invoke(AdState.STATE_FAILED, null);
                    }

                    public void onAdLoaded() {
                        adCallBack.invoke(AdState.STATE_SUCCESS, adView);
                    }
                });
            } else {
                adCallBack.invoke(AdState.STATE_NO_INTERNET, null);
            }

            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) adCallBack.invoke(AdState.STATE_FORCE_NOT_SHOW, null);
    }

    /**
     * Works on the third-slot fields. With a stored view it only marks the slot ALREADY_LOADED and
     * republishes it. With no view and no request in flight it starts a load. While a request is
     * in flight it just republishes the current pair.
     */
    public static void ensureFirstBanner(@Nullable Context context) {
        kotlin.Unit unit = null;
        if (thirdBannerView != null) {
            thirdBannerState = AdState.STATE_ALREADY_LOADED;
            thirdBannerView = thirdBannerView;
            // LiveData.setValue must run on the main thread, so every ensure method has to be
            // called from it.
            thirdBannerFlow.setValue(new Pair(thirdBannerState, thirdBannerView));
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            // Skipping the load while REQUESTING stops a second request for the same slot.
            if (thirdBannerState != AdState.STATE_REQUESTING) {
                // The context may be null only when one of the earlier branches applies; here a
                // null context throws a NullPointerException. Because of this, loadFirstBanner's
                // own null handling is never reached from this method.
                Intrinsics.checkNotNull(context);
                // string resource holding the banner ad unit id
                String bannerId = context.getResources().getString(R.string.banner_first_id);
                Intrinsics.checkNotNullExpressionValue(bannerId, "getString(...)");
                // BannerStateCallback stores every report in the third-slot fields that the checks
                // above read.
                loadFirstBanner(context, bannerId, BannerStateCallback.INSTANCE);
            } else {
                thirdBannerFlow.setValue(new Pair(thirdBannerState, thirdBannerView));
            }
        }
    }

    /**
     * Works on the first-slot fields with the same three branches as ensureFirstBanner, loading
     * the second banner id.
     */
    public static void ensureSecondBanner(@Nullable Context context) {
        kotlin.Unit unit = null;
        if (firstBannerView != null) {
            firstBannerState = AdState.STATE_ALREADY_LOADED;
            firstBannerView = firstBannerView;
            firstBannerFlow.setValue(new Pair(firstBannerState, firstBannerView));
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            if (firstBannerState != AdState.STATE_REQUESTING) {
                Intrinsics.checkNotNull(context);
                // string resource holding the banner ad unit id
                String bannerId = context.getResources().getString(R.string.banner_second_id);
                Intrinsics.checkNotNullExpressionValue(bannerId, "getString(...)");
                // BannerSecondaryCallback writes into the first-slot fields checked above.
                loadSecondBanner(context, bannerId, BannerSecondaryCallback.INSTANCE);
            } else {
                firstBannerFlow.setValue(new Pair(firstBannerState, firstBannerView));
            }
        }
    }

    /**
     * Works on the second-slot fields with the same three branches, loading the third banner id.
     */
    public static void ensureThirdBanner(@Nullable Context context) {
        kotlin.Unit unit = null;
        if (secondBannerView != null) {
            secondBannerState = AdState.STATE_ALREADY_LOADED;
            secondBannerView = secondBannerView;
            secondBannerFlow.setValue(new Pair(secondBannerState, secondBannerView));
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            if (secondBannerState != AdState.STATE_REQUESTING) {
                Intrinsics.checkNotNull(context);
                // string resource holding the banner ad unit id
                String bannerId = context.getResources().getString(R.string.banner_third_id);
                Intrinsics.checkNotNullExpressionValue(bannerId, "getString(...)");
                // BannerTertiaryCallback writes into the second-slot fields checked above.
                loadThirdBanner(context, bannerId, BannerTertiaryCallback.INSTANCE);
            } else {
                secondBannerFlow.setValue(new Pair(secondBannerState, secondBannerView));
            }
        }
    }

    public static final void setThirdBannerState(AdState adState) {
        // State must be non-null, while the view setters accept null because failed and
        // no-internet reports carry no view.
        Intrinsics.checkNotNullParameter(adState, "<set-?>");
        thirdBannerState = adState;
    }

    public static final void setThirdBannerView(AdView adView) {
        thirdBannerView = adView;
    }

    public static final void setFirstBannerState(AdState adState) {
        Intrinsics.checkNotNullParameter(adState, "<set-?>");
        firstBannerState = adState;
    }

    public static final void setFirstBannerView(AdView adView) {
        firstBannerView = adView;
    }

    public static final void setSecondBannerState(AdState adState) {
        Intrinsics.checkNotNullParameter(adState, "<set-?>");
        secondBannerState = adState;
    }

}

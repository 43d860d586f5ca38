/*
 * Receives the outcome of the home native ad load started by HomeFragment's NativeAdLoad. A
 * non-null ad replaces the shimmer with the native holder and card, is stored in NativeAds as the
 * shared home ad, and is inflated into the card with the medium template. A null result hides the
 * holder and shows a failure message. Every path reads the fragment's view binding, so the
 * fragment's view has to exist when the load finishes.
 */
package com.base.architecture.io.ui.fragments;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.NativeAds;

import app.di.BaseFragment;

import app.binding.ContentScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lock.util.AppUtils;
import app.lock.util.FileShareUtilsKt;

public final class NativeAdLoadCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;
    public final MainActivity activity;

    public final void handle(NativeAd adResult) {
        Log.d("mTraceAds", " home native adResult");
        // Null is the only failure signal this callback handles; any non-null ad takes the display
        // path.
        if (adResult != null) {
            HomeFragment homeFragment = this.fragment;
            MainActivity activity1 = this.activity;
            Log.d("mTraceAds", " home native adResult  1 mViewDataBinding " + homeFragment.getViewDataBinding());
            Log.d("mTraceAds", " home native adResult  1.1 mViewDataBinding " + ((ContentScreenBinding) homeFragment.getViewDataBinding()).shimmerViewContainer);
            Log.d("mTraceAds", " home native adResult  2");
            FileShareUtilsKt.showMessage(activity1, "native ad loaded successfully");
            ShimmerFrameLayout mShimmerViewContainer = ((ContentScreenBinding) homeFragment.getViewDataBinding()).shimmerViewContainer;
            Intrinsics.checkNotNullExpressionValue(mShimmerViewContainer, "shimmerViewContainer");
            FileShareUtilsKt.goneView(mShimmerViewContainer);
            FrameLayout nativeAdLayout = ((ContentScreenBinding) homeFragment.getViewDataBinding()).layoutNativeHolder;
            Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "layoutNativeHolder");
            AppUtils.showView(nativeAdLayout);
            CardView cardNative = ((ContentScreenBinding) homeFragment.getViewDataBinding()).layoutNative;
            Intrinsics.checkNotNullExpressionValue(cardNative, "layoutNative");
            AppUtils.showView(cardNative);
            // Stored before inflating, so a later NativeAdLoad finds it cached and reuses it, and
            // onDestroyView can destroy it through the same holder.
            NativeAds.setHomeNativeAd(adResult);
            CardView layoutNative = ((ContentScreenBinding) homeFragment.getViewDataBinding()).layoutNative;
            Intrinsics.checkNotNullExpressionValue(layoutNative, "layoutNative");
            NativeAds.inflateNativeAd(activity1, layoutNative, R.layout.gnt_medium_template_view, adResult, null);
            // Set after inflation; onDestroyView uses this flag to decide whether to destroy and
            // clear the shared ad.
            HomeFragment.setNativeAdShown(homeFragment, true);
            Log.d("mTraceAds", " home native adResult  3");
            Log.d("mTraceAds", " home native adResult  4");
        } else {
            // The same fragment instance, read through its BaseFragment type; only the holder is
            // hidden, and the shimmer keeps its current visibility.
            BaseFragment baseFragment = this.fragment;
            MainActivity activity2 = this.activity;
            FrameLayout nativeAdLayout = ((ContentScreenBinding) baseFragment.getViewDataBinding()).layoutNativeHolder;
            Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "layoutNativeHolder");
            FileShareUtilsKt.goneView(nativeAdLayout);
            FileShareUtilsKt.showMessage(activity2, "Native ad load failed");
        }

    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes the cast and takes the failure branch in handle.
        this.handle((NativeAd) o);
        return Unit.INSTANCE;
    }

    public NativeAdLoadCallback(HomeFragment fragment, MainActivity activity) {
        super(1);
        this.fragment = fragment;
        this.activity = activity;
    }
}

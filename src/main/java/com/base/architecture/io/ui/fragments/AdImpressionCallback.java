/*
 * When the Boolean it receives is true, this Kotlin one-argument callback logs the impression and
 * marks the owning HomeFragment's native ad as shown. That makes HomeFragment.onDestroyView
 * destroy and clear the shared home native ad; a false value does nothing.
 */
package com.base.architecture.io.ui.fragments;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdImpressionCallback extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object o) {
        this.invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isImpressionReceived) {
        if (isImpressionReceived) {
            Log.d("mTraceAds", "Ad impression received");
            HomeFragment.setNativeAdShown(this.fragment, true);
        }

    }

    public AdImpressionCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

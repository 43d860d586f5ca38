/*
 * One-argument function object, shared through a single static instance. Given a MainActivity, it
 * refreshes the banner ad and updates native ad visibility, but only while AppUtils reports a
 * network connection.
 */
package com.base.architecture.io.ui.fragments;

import kotlin.Unit;

import com.base.architecture.io.ui.activity.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lock.util.AppUtils;

public final class ResetMainActivityCallback extends Lambda implements Function1 {
    public static final ResetMainActivityCallback instance = new ResetMainActivityCallback();

    public ResetMainActivityCallback() {
        super(1);
    }

    public final void resetMainActivity(MainActivity it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (AppUtils.hasNetworkConnection(it)){
            it.refreshBannerAd();
            it.updateNativeAdVisibility();
        }
    }

    @Override
    public Object invoke(Object activity) {
        // The cast throws ClassCastException for anything other than a MainActivity, and Unit is
        // returned as the Function1 contract requires.
        this.resetMainActivity((MainActivity) activity);
        return Unit.INSTANCE;
    }
}

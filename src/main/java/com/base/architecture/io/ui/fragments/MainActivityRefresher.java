package com.base.architecture.io.ui.fragments;

import kotlin.Unit;

import app.lock.util.AppUtils;

import com.base.architecture.io.ui.activity.MainActivity;

import functions.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import internal.LambdaBase;

public final class MainActivityRefresher extends LambdaBase implements ResultCallback {
    public static final MainActivityRefresher INSTANCE = new MainActivityRefresher();

    public MainActivityRefresher() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MainActivity mainActivity = (MainActivity) obj;
        invoke(mainActivity);
        return Unit.INSTANCE;
    }

    /**
     * Banner and native ad state are refreshed only when a network connection is present. Offline,
     * the activity is left untouched.
     */
    public final void invoke(MainActivity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (AppUtils.hasNetworkConnection(it)) {
            it.refreshBannerAd();
            it.updateNativeAdVisibility();
        }
    }
}

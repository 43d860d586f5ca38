/*
 * Zero-argument action that HomeFragment.checkBatteryOptimization passes to AppAdManager.showAd
 * after opening the battery request when auto-start is restricted. Invoking it asks AppAdManager
 * to load an ad with the context captured at construction.
 */
package com.base.architecture.io.ui.fragments;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import utils.AppAdManager;

public final class ResumeAdsOnBatteryExemptAction extends Lambda implements Function0 {
    public final Context mContext;

    public ResumeAdsOnBatteryExemptAction(Context context) {
        super(0);
        this.mContext = context;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        AppAdManager.Companion.getInstance().loadAd(this.mContext);
    }
}

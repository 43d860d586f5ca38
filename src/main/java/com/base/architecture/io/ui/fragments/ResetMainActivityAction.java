/*
 * Stateless action that HomeFragment.onResume runs with the MainActivity to call hideNativeAd.
 * Because it holds no state, one shared INSTANCE is reused, and the cast in invoke requires a
 * MainActivity.
 */
package com.base.architecture.io.ui.fragments;

import com.base.architecture.io.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetMainActivityAction extends Lambda implements Function1 {
    public static final ResetMainActivityAction INSTANCE = new ResetMainActivityAction();

    public ResetMainActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.handle((MainActivity) o);
        return Unit.INSTANCE;
    }

    public final void handle(MainActivity it) {
        it.hideNativeAd();
    }
}

/*
 * Result callback for the overlay permission request that OverlayPermissionCallback makes after a
 * true notification result when isAndroid14OrHigher holds. A grant logs and starts
 * OverlayServiceLauncher's service without navigating, and a refusal does nothing. requireContext
 * throws if the fragment is detached.
 */
package com.base.architecture.io.ui.fragments;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import service.OverlayServiceLauncher;

public final class StartOverlayServiceAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isGranted) {
        if (isGranted) {
            Analytics.INSTANCE.log("checkoverlay: view click -> start service 2");
            OverlayServiceLauncher.INSTANCE.startService(
                    fragment.requireContext()
            );
        }

    }

    public StartOverlayServiceAction(HomeFragment fragment) {

        super(1);
        this.fragment = fragment;
    }
}

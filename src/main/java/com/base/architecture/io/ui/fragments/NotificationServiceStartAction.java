/*
 * Result callback for the overlay permission request that NotificationPermissionCallback makes
 * when isAndroid14OrHigher holds but foreground permissions are missing. A true result logs and
 * starts OverlayServiceLauncher's service, a false one does nothing, and requireContext throws if
 * the fragment is detached.
 */
package com.base.architecture.io.ui.fragments;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import service.OverlayServiceLauncher;

public final class NotificationServiceStartAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public NotificationServiceStartAction(HomeFragment fragment) {

        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isGranted) {
        if (isGranted) {
            Analytics.INSTANCE.log("checkoverlay: getNotificationPermission -> start service 2");
            OverlayServiceLauncher.INSTANCE.startService(
                    fragment.requireContext()
            );
        }

    }
}

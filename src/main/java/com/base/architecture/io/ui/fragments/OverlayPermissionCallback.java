/*
 * Continues the lock-apps click after the notification check, taking that check's Boolean result.
 * When isAndroid14OrHigher holds, the service starts only once all foreground permissions and
 * isIgnoringBatteryOptimizations2 are both true. Missing permissions trigger the overlay
 * permission request, and a false battery check hands off to
 * HomeFragment.checkBatteryOptimization. On the other branch the service starts straight away.
 * Each direct start is followed by navigation from home to the service-running screen, and true
 * and false results differ only in their log labels and overlay callback class.
 */
package com.base.architecture.io.ui.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import service.OverlayServiceLauncher;

import app.lock.util.AppUtils;
import app.lock.util.NotificationPermissions;

public final class OverlayPermissionCallback extends Lambda implements Function1 {
    public final FragmentActivity activity;
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isGranted) {
        // Runs for every result, before any branch is taken.
        AppUtils.setAppNameIcon(null);
        if (isGranted) {
            if (NotificationPermissions.isAndroid14OrHigher()) {
                Intrinsics.checkNotNullExpressionValue(activity, "$mActivity");
                if (AppUtils.hasAllPermissions(activity, AppUtils.getForegroundPermissions())) {
                    Intrinsics.checkNotNullExpressionValue(activity, "$mActivity");
                    // Example: isAndroid14OrHigher holds, permissions are present, not ignoring
                    // optimizations. No start happens here; the battery request opens instead, and
                    // HomeFragment.onResume starts the service on return if the check then passes
                    // and isOverlayServiceRequired holds.
                    if (AppUtils.isIgnoringBatteryOptimizations2(activity)) {
                        Analytics.INSTANCE.log("checkoverlay: view click -> start service 1");
                        OverlayServiceLauncher.INSTANCE.startService(
                                fragment.requireContext()
                        );
                        // Navigation sits in a try block, so a nav controller exception leaves the
                        // already started service running and the screen where it was.
                        try {
                            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                            if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                                NavHostFragment.findNavController(fragment).navigate(R.id.nav_service_running);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        HomeFragment.checkBatteryOptimizationOf(fragment);
                    }
                } else {
                    // After a grant, StartOverlayServiceAction starts the service but does not
                    // navigate, so the screen stays on home.
                    AppUtils.requestOverlayPermission(activity, new StartOverlayServiceAction(fragment));
                }
            } else {
                Analytics.INSTANCE.log("checkoverlay: view click -> start service 3");
                OverlayServiceLauncher.INSTANCE.startService(
                        fragment.requireContext()
                );
                try {
                    NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                        NavHostFragment.findNavController(fragment).navigate(R.id.nav_service_running);
                    }
                } catch (Exception e) {
                }
            }
        } else if (NotificationPermissions.isAndroid14OrHigher()) {
            Intrinsics.checkNotNullExpressionValue(activity, "$mActivity");
            if (AppUtils.hasAllPermissions(activity, AppUtils.getForegroundPermissions())) {
                Intrinsics.checkNotNullExpressionValue(activity, "$mActivity");
                if (AppUtils.isIgnoringBatteryOptimizations2(activity)) {
                    Analytics.INSTANCE.log("checkoverlay: view click -> start service 4");
                    OverlayServiceLauncher.INSTANCE.startService(
                            fragment.requireContext()
                    );
                    try {
                        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                        if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.nav_service_running);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    HomeFragment.checkBatteryOptimizationOf(fragment);
                }
            } else {
                // Same overlay request as the granted branch, with a callback logging its own
                // label.
                AppUtils.requestOverlayPermission(activity, new StartOverlayServiceFallbackAction(fragment));
            }
        } else {
            // On this branch the service starts even though the notification result was false.
            Analytics.INSTANCE.log("checkoverlay: view click -> start service 6");
            OverlayServiceLauncher.INSTANCE.startService(
                    fragment.requireContext()
            );
            try {
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.nav_service_running);
                }
            } catch (Exception e) {
            }
        }

    }

    public OverlayPermissionCallback(FragmentActivity activity, HomeFragment fragment) {

        super(1);
        this.activity = activity;
        this.fragment = fragment;
    }
}

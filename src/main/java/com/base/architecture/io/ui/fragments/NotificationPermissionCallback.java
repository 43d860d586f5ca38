/*
 * Handles the Boolean result of NotificationPermissions.checkNotificationPermission for
 * HomeFragment. On true it starts OverlayServiceLauncher's service. When isAndroid14OrHigher
 * holds, that start waits until all foreground permissions are present, with the overlay
 * permission requested first if they are not. On false it marks the permission flow active. It
 * then either opens notification settings, when a rationale applies and showSettings is true, or
 * on API 33+ launches the fragment's POST_NOTIFICATIONS request, whose result goes to
 * HomeFragment.handlePermissionRequest.
 */
package com.base.architecture.io.ui.fragments;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import service.OverlayServiceLauncher;

import app.lock.util.AppUtils;
import app.lock.util.NotificationPermissions;

public final class NotificationPermissionCallback extends Lambda implements Function1 {
    public final FragmentActivity activity;
    public final HomeFragment fragment;
    /**
     * Only read on the denied path when a rationale applies; HomeFragment's calls pass false, so
     * that path then does nothing.
     */
    public final boolean showSettings;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isGranted) {
        if (isGranted) {
            if (NotificationPermissions.isAndroid14OrHigher()) {
                Intrinsics.checkNotNullExpressionValue(activity, "$mActivity");
                if (AppUtils.hasAllPermissions(activity, AppUtils.getForegroundPermissions())) {
                    Analytics.INSTANCE.log("checkoverlay: getNotificationPermission -> start service 1");
                    OverlayServiceLauncher.INSTANCE.startService(
                            fragment.requireContext()
                    );
                } else {
                    // On grant, NotificationServiceStartAction starts the service; on refusal
                    // nothing follows.
                    AppUtils.requestOverlayPermission(activity,
                            new NotificationServiceStartAction(fragment));
                }
            } else {
                Analytics.INSTANCE.log("checkoverlay: getNotificationPermission ->  start service 3");
                OverlayServiceLauncher.INSTANCE.startService(
                        fragment.requireContext()
                );
            }
        } else {
            AppUtils.setPermissionFlowActive(true);
            if (NotificationPermissions.shouldShowNotificationRationale(fragment.getActivity())) {
                if (showSettings) {
                    NotificationPermissions.openNotificationSettings(
                            fragment.getActivity()
                    );
                }
            } else if (Build.VERSION.SDK_INT >= 33) {
                HomeFragment.getNotificationLauncher(fragment).launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

    }

    public NotificationPermissionCallback(FragmentActivity activity, HomeFragment fragment, boolean showSettings) {

        super(1);
        this.activity = activity;
        this.fragment = fragment;
        this.showSettings = showSettings;
    }
}

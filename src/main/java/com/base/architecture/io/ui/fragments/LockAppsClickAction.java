/*
 * Action for the lock-apps button, run with the MainActivity: it logs the click and calls
 * loadBackPressAd. While the fragment is attached, it then checks notification permission, passing
 * an OverlayPermissionCallback that carries on with the overlay, battery and service steps. The
 * cast in invoke means only a MainActivity may be passed.
 */
package com.base.architecture.io.ui.fragments;

import androidx.fragment.app.FragmentActivity;

import com.base.architecture.io.ui.activity.MainActivity;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.lock.util.NotificationPermissions;

public final class LockAppsClickAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public LockAppsClickAction(HomeFragment fragment) {

        super(1);
        this.fragment = fragment;
    }

    public final void handle(MainActivity it) {

        Analytics.INSTANCE.logEvent("home_screen_lock_apps_click").withParam("home_screen_lock_apps_button_click");

        it.loadBackPressAd();

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            NotificationPermissions.checkNotificationPermission(fragment.getActivity(),
                    new OverlayPermissionCallback(activity, fragment)
            );

        }

    }

    @Override
    public Object invoke(Object o) {
        this.handle((MainActivity) o);
        return Unit.INSTANCE;
    }
}

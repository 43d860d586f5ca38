/*
 * Action for the hacker button, run with the MainActivity: it calls loadBackPressAd, then
 * navigates to the intruder screen only while the nav controller's current destination is home.
 * Once it has navigated, the destination is no longer home, so a repeat invocation does not stack
 * a second intruder screen.
 */
package com.base.architecture.io.ui.fragments;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HackerClickAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HackerClickAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void handle(MainActivity it) {
        it.loadBackPressAd();
        try {
            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_intruder_fragment);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Object invoke(Object o) {
        // The cast means only a MainActivity may be passed; any other argument throws
        // ClassCastException before handle runs.
        this.handle((MainActivity) o);
        return Unit.INSTANCE;
    }
}

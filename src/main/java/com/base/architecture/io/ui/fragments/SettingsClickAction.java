/*
 * Action for the settings button, run with the MainActivity: it calls loadBackPressAd, then acts
 * only while home is the current destination. In that case it pops the back stack down to home,
 * keeping home, and navigates to settings, leaving settings directly above home. Exceptions from
 * the nav controller are caught, and the click then ends without navigating.
 */
package com.base.architecture.io.ui.fragments;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsClickAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public SettingsClickAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void handle(MainActivity it) {
        it.loadBackPressAd();

        try {
            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment, false);

                NavHostFragment.findNavController(fragment).navigate(R.id.nav_settings_mod_fragment);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public Object invoke(Object o) {
        this.handle((MainActivity) o);
        return Unit.INSTANCE;
    }
}

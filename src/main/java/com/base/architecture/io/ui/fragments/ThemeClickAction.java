/*
 * Action for the theme button. It opens the theme screen only when the split module named by
 * HomeFragment's assets path, "assets", is among the SplitInstallManager's installed modules;
 * otherwise it shows a short coming-soon toast. On the installed path it calls loadBackPressAd
 * and, while home is current, pops back to home and navigates to the theme screen, with nav
 * exceptions caught. getManager throws when onViewCreated ran without a context.
 */
package com.base.architecture.io.ui.fragments;

import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeClickAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public ThemeClickAction(HomeFragment fragment) {

        super(1);
        this.fragment = fragment;
    }

    public final void handle(MainActivity it) {
        // The installed-module set is read on every click, so a module installed while home is
        // open is picked up by the next click.
        if (fragment.getManager().getInstalledModules().contains(HomeFragment.getAssetsPathOf(fragment))) {
            it.loadBackPressAd();
            try {
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment, false);
                    NavHostFragment.findNavController(fragment).navigate(R.id.nav_theme_fragment);
                }
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(fragment.getContext(), fragment.getStringOrEmpty(R.string.str_coming_soon), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public Object invoke(Object o) {
        this.handle((MainActivity) o);
        return Unit.INSTANCE;
    }
}

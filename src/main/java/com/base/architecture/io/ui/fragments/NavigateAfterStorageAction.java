/*
 * Action run by HomeFragment's storage poll once all-files access is held. It navigates to the
 * permission screen only while the nav controller's current destination is still home, so a poll
 * firing after the user has left home does nothing. The cast in invoke requires a MainActivity
 * argument.
 */
package com.base.architecture.io.ui.fragments;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateAfterStorageAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public NavigateAfterStorageAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        handle((MainActivity) o);
        return Unit.INSTANCE;
    }

    public final void handle(MainActivity it) {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
            NavHostFragment.findNavController(fragment).navigate(R.id.nav_PermissionFragment);
        }
    }
}

/*
 * Action for the vault button, run with the MainActivity, which does nothing while the fragment is
 * detached. Without storage permission it hides the back-press ad via InterstitialAdHelper and
 * creates a PermissionDialog with VaultPromptAction as its action. The dialog is stored on the
 * fragment, so onPause can dismiss it, and shown cancelable on the child fragment manager. With
 * permission it calls loadBackPressAd and navigates straight to the permission screen.
 */
package com.base.architecture.io.ui.fragments;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.MainActivity;

import app.ads.InterstitialAdHelper;

import app.dialogs.PermissionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.lock.util.FileShareUtilsKt;

public final class VaultClickAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public VaultClickAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    public final void handle(MainActivity it) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            HomeFragment homeFragment = fragment;
            if (!FileShareUtilsKt.hasStoragePermission(activity)) {
                InterstitialAdHelper.setBackPressAdVisible(false);
                // Each click creates a new dialog that replaces the stored one; the method
                // reference hands VaultPromptAction.invoke to the dialog as its callback.
                HomeFragment.setPermissionDialog(homeFragment, PermissionDialog.factory.create(new VaultPromptAction(homeFragment)::invoke));
                DialogFragment dialog = HomeFragment.getPermissionDialog(homeFragment);
                if (dialog != null) {
                    dialog.setCancelable(true);
                }

                // The stored field is read again and null-checked before showing, so a factory
                // that returned null shows nothing.
                dialog = HomeFragment.getPermissionDialog(homeFragment);
                if (dialog != null) {
                    dialog.show(homeFragment.getChildFragmentManager(), (String) null);
                }
            } else {
                it.loadBackPressAd();
                NavHostFragment.findNavController(homeFragment)
                        .navigate(R.id.nav_PermissionFragment);
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        this.handle((MainActivity) o);
        return Unit.INSTANCE;
    }
}

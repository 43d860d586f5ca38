/*
 * Dialog action created by VaultClickAction: it marks the permission flow active, then calls
 * HomeFragment.openManageStorageSettings. That method opens the all-files-access page on API 30+
 * and requests runtime storage permissions below it.
 */
package com.base.architecture.io.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lock.util.AppUtils;

public final class VaultPromptAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public VaultPromptAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        AppUtils.setPermissionFlowActive(true);
        HomeFragment.openStorageSettings(fragment);
    }
}

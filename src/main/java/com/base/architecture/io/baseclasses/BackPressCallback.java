/*
 * Wraps a Kotlin no-argument function as an OnBackPressedCallback that is enabled from
 * construction and calls that function on every back press.
 */
package com.base.architecture.io.baseclasses;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    @NonNull public final Function0 callback;

    public BackPressCallback(@NonNull Function0 callback) {
        super(true);
        this.callback = callback;
    }

    @Override
    public void handleOnBackPressed() {
        callback.invoke();
    }
}

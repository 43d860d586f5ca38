/*
 * Returns the activity's ViewModelStore when invoked, so MainViewModel is kept in and reused from
 * this activity's store; ViewModelLazy defers the call until the value is first read.
 */
package com.base.architecture.io.baseclasses;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MainStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @NonNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}

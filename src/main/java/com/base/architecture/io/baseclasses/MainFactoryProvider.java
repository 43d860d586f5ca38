/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked; BaseActivity
 * hands it to ViewModelLazy, which builds MainViewModel with it on first access and reuses that
 * instance afterwards.
 */
package com.base.architecture.io.baseclasses;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MainFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @NonNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}

/*
 * Base class that connects Hilt field injection to MainActivity. A context-available listener
 * registered in the constructor calls injectMembers. injectMembers obtains the lazily built
 * component, casts it to MainActivityInjector and injects this activity a single time. The default
 * view model factory is replaced by Hilt's wrapper around the inherited one.
 */
package com.base.architecture.io.ui.activity;

import app.di.AppViewModel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.base.architecture.io.baseclasses.BaseActivity;

import injection.MainActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainActivity<T extends androidx.databinding.ViewDataBinding, V extends AppViewModel> extends BaseActivity<T, V> implements GeneratedComponentManager {

    /**
     * Created on first use by getComponentManager; volatile so other threads see the finished
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Once true, further injectMembers calls do nothing.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        // The listener is registered before the activity has a context, so it fires when creation
        // supplies one.
        registerInjector();
    }

    public ActivityComponentManager createComponentManager() {
        // Called only from getComponentManager, under the lock, when no manager exists yet.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Injects the activity's members once a context is available
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.injectMembers();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids taking the lock once a manager exists; the check repeated under
        // the lock prevents a second manager from being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectMembers() {
        if (!injected) {
            // Marking the flag first means re-entry during injection cannot inject twice.
            injected = true;
            ((MainActivityInjector) this.generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt knows are created by Hilt; all others go through the inherited
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

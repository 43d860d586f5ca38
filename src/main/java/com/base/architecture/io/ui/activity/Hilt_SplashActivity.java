/*
 * Base class that connects Hilt field injection to SplashActivity. A listener added in the
 * constructor calls injectMembers as soon as a context is available. injectMembers casts the
 * lazily created component to SplashActivityInjector and injects this activity once. The default
 * view model factory is wrapped so that Hilt can provide view models.
 */
package com.base.architecture.io.ui.activity;

import app.di.AppViewModel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import injection.SplashActivityInjector;

import com.base.architecture.io.baseclasses.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SplashActivity<T extends androidx.databinding.ViewDataBinding, V extends AppViewModel> extends BaseActivity<T, V> implements GeneratedComponentManager {

    /**
     * Built on demand by getComponentManager; volatile so a manager created on one thread is fully
     * seen by another.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Prevents more than one injection per activity instance.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Registered during construction so injection is tied to the moment the context becomes
        // available.
        registerInjector();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager so the manager is created on first access.
        return getComponentManager().generatedComponent();
    }

    // Injects the activity's members once a context is available
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.injectMembers();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: no locking after the first creation, and the second null check inside
        // the lock stops two managers from being built.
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
            // The flag is flipped first, so a nested call during injection cannot inject twice.
            injected = true;
            ((SplashActivityInjector) this.generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply its view models and others are created
        // as before.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

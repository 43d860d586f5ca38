/*
 * Base class that connects Hilt field injection to LockScreenActivity. Construction registers a
 * context-available listener that calls injectMembers. That method fetches the lazily built
 * component, casts it to LockScreenActivityInjector and injects this activity once. The view model
 * factory is wrapped so that Hilt can provide view models.
 */
package com.base.architecture.io.ui.activity;

import app.di.AppViewModel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.base.architecture.io.baseclasses.BaseActivity;

import injection.LockScreenActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LockScreenActivity<T extends androidx.databinding.ViewDataBinding, V extends AppViewModel> extends BaseActivity<T, V> implements GeneratedComponentManager {

    /**
     * Read without locking in getComponentManager; volatile makes a manager created on one thread
     * fully visible on another.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Ensures the inject call runs only once, however many times injectMembers is called.
     */
    public boolean injected = false;

    public Hilt_LockScreenActivity() {
        // Listener registration must happen during construction, before the context becomes
        // available, or injection would never be triggered.
        registerInjector();
    }

    public ActivityComponentManager createComponentManager() {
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
                // Qualified this calls the possibly overridden injectMembers on the concrete
                // activity.
                Hilt_LockScreenActivity.this.injectMembers();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation: the outer check avoids locking on every call, and the inner
        // check under the lock prevents two managers from being created.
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
            // Set before the cast and inject call, so a nested call from within injection returns
            // without injecting again.
            injected = true;
            ((LockScreenActivityInjector) this.generatedComponent()).inject((LockScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default, which handles any view models Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

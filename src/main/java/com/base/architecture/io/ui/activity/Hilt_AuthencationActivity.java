/*
 * Base class that connects Hilt field injection to AuthencationActivity. The constructor registers
 * a listener that calls injectMembers once a context is available. injectMembers casts the lazily
 * created component to AuthencationActivityInjector and injects this activity. The default
 * ViewModel factory is wrapped so that Hilt can supply view models.
 */
package com.base.architecture.io.ui.activity;

import app.di.AppViewModel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.base.architecture.io.baseclasses.BaseActivity;

import injection.AuthencationActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AuthencationActivity<T extends androidx.databinding.ViewDataBinding, V extends AppViewModel> extends BaseActivity<T, V> implements GeneratedComponentManager {
    /**
     * Volatile, and used with the lock below for double-checked creation in getComponentManager,
     * so concurrent callers share one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectMembers so injection happens at most once, even if the context-available
     * listener fires again.
     */
    public boolean injected = false;

    public Hilt_AuthencationActivity() {
        // Registering in the constructor means injection runs while the activity is being created,
        // so injected fields are set once super.onCreate returns in the subclass.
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
    public final void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * The unlocked null check skips synchronization once the manager exists; the second check
     * inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectMembers() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject a second time.
            injected = true;
            ((AuthencationActivityInjector) this.generatedComponent()).inject((AuthencationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt-annotated view models are built by Hilt and all
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

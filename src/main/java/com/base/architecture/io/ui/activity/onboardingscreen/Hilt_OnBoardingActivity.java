package com.base.architecture.io.ui.activity.onboardingscreen;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppViewModel;

import com.base.architecture.io.baseclasses.BaseActivity;

import contextaware.OnContextAvailableListener;

import androidx.databinding.ViewDataBinding;

import di.OnBoardingActivityComponent;

import internal.GeneratedComponentManager;
import internal.UnsafeCasts;

import lifecycle.DefaultViewModelFactories;

import managers.ActivityComponentManager;

/**
 * Base class that injects OnBoardingActivity's dependencies as soon as a context is available,
 * before subclass code can use them.
 */
public abstract class Hilt_OnBoardingActivity<T extends ViewDataBinding, V extends AppViewModel>
        extends BaseActivity<T, V> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * This flag makes inject run at most once per instance, even if the context listener fires
     * again.
     */
    public boolean injected = false;

    public Hilt_OnBoardingActivity(){
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((OnBoardingActivityComponent) generatedComponent())
                    .inject((OnBoardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The volatile field lets other threads see a fully built manager, and
     * the lock makes sure at most one is ever created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

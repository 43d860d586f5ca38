/*
 * Application base that builds the Dagger component lazily through ApplicationComponentManager and
 * injects the MainApplication subclass before Application.onCreate goes on. The injected flag
 * makes injectIfNeeded a one-time step, so any later call does nothing.
 */
package com.base.architecture.io.baseclasses;

import app.di.ApplicationInjector;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs when generatedComponent is first requested, wrapping this application in
     * an ApplicationContextModule so bindings can reach its context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().appModule(new ApplicationContextModule(Hilt_MainApplication.this)).build();
        }
    });
    public boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).inject((MainApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so fields are set for any code that onCreate
        // reaches.
        injectIfNeeded();
        super.onCreate();
    }
}

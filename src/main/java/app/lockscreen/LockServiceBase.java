/*
 * Hilt-style base for the lock service. It lazily builds one ServiceComponentManager, exposes that
 * manager's generated component, and injects the service once at creation. onCreate calls
 * injectOnce before super.onCreate, so the fields are set before LifecycleService's own creation
 * work runs.
 */
package app.lockscreen;

import androidx.lifecycle.LifecycleService;

import com.base.architecture.io.app_lock_module.service.LockService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LockServiceBase extends LifecycleService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final ServiceComponentManager componentManager() {
        // Double-checked locking; the volatile componentHolder makes a manager built on one thread
        // fully visible to other threads.
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = this.createComponentManager();
                }
            }
        }

        return this.componentHolder;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before inject runs, so later calls skip injection even if this one
            // throws. The casts need the generated component to implement LockServiceInjector and
            // this object to be a LockService.
            this.injected = true;
            ((LockServiceInjector)this.generatedComponent()).inject((LockService)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        this.injectOnce();
        super.onCreate();
    }
}

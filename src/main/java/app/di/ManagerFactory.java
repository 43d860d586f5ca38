/*
 * Static helper that builds the BillingManager through AppModule.provideManager and throws if the
 * module returns null.
 */
package app.di;

import android.app.Application;

import app.billing.BillingManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ManagerFactory implements Provider {
    public static BillingManager createManager(AppModule module, Application context) {
        return (BillingManager) Preconditions.checkNotNullFromProvides(module.provideManager(context));
    }
}

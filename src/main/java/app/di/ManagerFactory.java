package app.di;

import android.app.Application;

import app.billing.BillingManager;

public abstract class ManagerFactory implements T7.a_2 {
    /**
     * Independent of the database chain; needs only the module and Application.
     */
    public static BillingManager createManager(AppModule module, Application context) {
        return (BillingManager) A7.b_2.c(module.provideManager(context));
    }
}

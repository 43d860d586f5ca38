/*
 * Gives the subscription screen access to the billing manager's data and actions. The constructor
 * reads three flows from BillingManager once. The price getters and the restore, refresh and
 * purchase methods each delegate straight to that same manager, so purchase state lives there and
 * not in this view model.
 */
package com.base.architecture.io.subscription;

import app.billing.BillingManager;
import app.billing.Logger;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class InAppPremiumViewModel extends ViewModel {

    public final BillingManager billingWrapper;

    /**
     * Set in the constructor from getProducts, getPurchased and getPurchases in that order; the
     * field names do not match those sources.
     */
    public StateFlow monthlyFlow;
    public StateFlow annualFlow;
    public StateFlow lifetimeFlow;

    public InAppPremiumViewModel(BillingManager billingClientWrapper) {
        Intrinsics.checkNotNullParameter(billingClientWrapper, "billingClientWrapper");
        this.billingWrapper = billingClientWrapper;
        this.monthlyFlow = billingClientWrapper.getProducts();
        this.annualFlow = billingClientWrapper.getPurchased();
        this.lifetimeFlow = billingClientWrapper.getPurchases();
    }

    /**
     * Returns the monthly product's free-trial duration, not a price; the subscription screen
     * treats an empty result as no trial.
     */
    public final String getPrice() {
        return billingWrapper.getFreeTrialDuration(billingWrapper.getMonthlyProductDetails());
    }
    /**
     * Formats the monthly product's price from the same product details that getPrice reads.
     */
    public final String getOriginalPrice() {
        return billingWrapper.getFormattedPrice2(billingWrapper.getMonthlyProductDetails());
    }

    /**
     * Restoring runs billing initialization again rather than calling a separate restore method.
     */
    public final void restorePurchases() {
        billingWrapper.initBilling();
    }

    /**
     * Asks the store again which subscriptions are held, so a lapsed or restored one is recorded.
     */
    public final void refreshSubscription() {
        billingWrapper.queryPurchases();
    }

    /**
     * The activity is passed through because the purchase flow is launched from it.
     */
    public final void purchaseMonthly(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Logger.log("purchasing0 monthly");
        billingWrapper.launchPurchaseFlow(appCompatActivity);
    }


}

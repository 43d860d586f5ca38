package app.billing;

/**
 * Key of InAppPremiumViewModel among the Hilt view models: its class name, as
 * ViewModelComponentImpl maps it.
 */
public final class BillingViewModelKey {
    public static String provide() {
        return "com.base.architecture.io.subscription.InAppPremiumViewModel";
    }
}

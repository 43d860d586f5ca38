/*
 * Robolectric test of the premium flag. A purchase that is not acknowledged must leave premium off
 * and ads allowed. An acknowledged subscription from the purchases query must turn premium on and
 * the ad gate off.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ads.NoAdTest;
import app.adutils.AdUtils;
import app.prefs.AppPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Builds a Play Billing Purchase from its JSON; the two purchases in the test differ only in
     * the acknowledged field.
     */
    private static Purchase monthlySub(boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.base.architecture.io\","
                + "\"productId\":\"monthly_sub\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    @Test
    public void premiumStaysOffWithoutAPurchaseAndARecordedPurchaseTurnsTheAdGatesOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the application context the same connected Wi-Fi as NoAdTest, so the ad checks run
        // with a network.
        NoAdTest.networkOn(context);
        AppPreferences prefs = new AppPreferences(context);
        BillingManager billing = new BillingManager(context);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // State before any purchase: premium off and ads allowed.
        assertFalse(prefs.isPremium());
        assertTrue(AdUtils.isAdAllowed(context));

        // A new purchase that no store acknowledges (the client here reaches none) records nothing.
        billing.onPurchasesUpdated(ok, new ArrayList<>(List.of(monthlySub(false))));
        // Runs any work the billing manager posted to the main looper before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isPremium());
        assertTrue(AdUtils.isAdAllowed(context));

        // The store's answer to the purchases query holds the acknowledged subscription.
        Method handle = BillingManager.class.getDeclaredMethod("handleQueryPurchases", BillingResult.class, List.class);
        handle.setAccessible(true);
        handle.invoke(billing, ok, new ArrayList<>(List.of(monthlySub(true))));
        // A fresh AppPreferences reads the flag, and with premium on, AdUtils now refuses ads.
        assertTrue(new AppPreferences(context).isPremium());
        assertFalse(AdUtils.isAdAllowed(context));
    }
}

package app.billing

import android.content.Context
import android.util.Log
import app.prefs.AppPreferences

/**
 * Log output of the billing code, and the place where BillingManager records whether the
 * `monthly_sub` subscription is held (read back through AppPreferences.isPremium).
 */
object Logger {
    private const val TAG = "Billing"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun verbose(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun setSubscribed(context: Context, subscribed: Boolean) {
        AppPreferences(context).setRemoveAds(subscribed)
    }
}

package app.adutils

import android.content.Context
import app.lock.util.AppUtils
import app.prefs.AppPreferences

/**
 * The one "may ads be shown" check: not for a premium (subscribed) user, and only online.
 */
object AdUtils {
    @JvmStatic
    fun isAdAllowed(context: Context): Boolean =
        !AppPreferences(context).isPremium() && AppUtils.hasNetworkConnection(context)
}

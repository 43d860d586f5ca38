package homewatcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Tells when Home or Recents is pressed (ACTION_CLOSE_SYSTEM_DIALOGS, reasons "homekey" and
 * "recentapps"). The lock service and overlay know it as ThemeHelper (setListener/start); the
 * settings lock as HomeWatcher (setOnHomePressedListener/startWatch).
 */
class HomeWatcher(private val context: Context) {

    interface Listener {
        fun onBackButtonPressed()
        fun onRecentAppsPressed()
        fun onHomePressed()
    }

    interface Callback {
        fun onHomePressed()
        fun onRecentAppPressed()
        fun onRecentAppPressedNoop()
    }

    private var listener: Listener? = null
    private var callback: Callback? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context?, intent: Intent?) {
            when (intent?.getStringExtra("reason")) {
                "homekey" -> {
                    listener?.onHomePressed()
                    callback?.onHomePressed()
                }
                "recentapps" -> {
                    listener?.onRecentAppsPressed()
                    callback?.onRecentAppPressed()
                }
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnHomePressedListener(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun startWatch() = start()

    /** Unregisters what start() registered; the owner calls it when it is destroyed. */
    fun stop() = context.unregisterReceiver(receiver)
}

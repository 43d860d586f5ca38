package analytics

import android.os.Bundle
import android.util.Log
import app.lock.util.AppUtils

/**
 * Event logging to Firebase Analytics, through the instance AppUtils holds: an event's name with
 * one string parameter under the same key, as FirebaseLogTree sends them. Plain log lines go to
 * logcat.
 */
object Analytics {
    @JvmStatic val instance get() = this

    fun log(message: String) {
        Log.d("Analytics", message)
    }

    fun event(name: String) = Event(name)

    fun logEvent(name: String) = Event(name)

    fun tag(name: String) = Event(name)

    class Event(private val name: String) {
        fun log(value: String) {
            val bundle = Bundle()
            bundle.putString(name, value)
            AppUtils.getAnalytics()?.logEvent(name, bundle)
        }

        fun withParam(value: String) = log(value)
    }
}

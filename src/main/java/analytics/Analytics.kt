package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Event logging to Firebase Analytics: an event's name with one string parameter under the same
 * key, as FirebaseLogTree sends them. Plain log lines go to logcat. The Firebase instance is the
 * one AppUtils gets from the first context it logs with (AppUtils.getAnalytics).
 */
object Analytics {
    internal var firebase: FirebaseAnalytics? = null

    @JvmStatic val instance get() = this

    fun log(message: String) {
        Log.d("Analytics", message)
    }

    fun event(name: String) = Event(name)

    /** Writes the name to logcat at once; withParam then sends it as an event. */
    fun logEvent(name: String): Event {
        Log.d("Analytics", name)
        return Event(name)
    }

    fun tag(name: String) = Event(name)

    class Event(private val name: String) {
        fun log(value: String) {
            val bundle = Bundle()
            bundle.putString(name, value)
            firebase?.logEvent(name, bundle)
        }

        fun withParam(value: String) = log(value)
    }
}

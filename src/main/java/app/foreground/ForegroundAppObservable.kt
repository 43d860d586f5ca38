package app.foreground

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * The package of the app that comes to the foreground, read from the usage events
 * (MOVE_TO_FOREGROUND, the same value as ACTIVITY_RESUMED) since the previous poll. Each package
 * is emitted once when it comes to the front, not again while it stays there.
 */
class ForegroundAppObservable(private val context: Context) {

    fun observeForegroundApp(): Observable<String> =
        Observable.defer {
            var since = System.currentTimeMillis()
            Observable.interval(POLL_MS, TimeUnit.MILLISECONDS).flatMap {
                val now = System.currentTimeMillis()
                val pkg = lastForegroundPackage(context, since, now)
                since = now
                if (pkg == null) Observable.empty() else Observable.just(pkg)
            }
        }.distinctUntilChanged()

    companion object {
        private const val POLL_MS = 250L

        /** The last package moved to the foreground between begin and end, or null. */
        fun lastForegroundPackage(context: Context, begin: Long, end: Long): String? {
            val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val events = usm.queryEvents(begin, end) ?: return null
            val event = UsageEvents.Event()
            var last: String? = null
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) last = event.packageName
            }
            return last
        }
    }
}

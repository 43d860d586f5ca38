package screen

import android.app.Activity
import android.content.res.Configuration
import app.prefs.AppPreferences
import java.util.Locale

/** Screen setup run before setContentView. */
class ScreenPreparer {
    companion object {
        /** Applies the saved language to the activity, so the screen is built in it. */
        fun prepare(activity: Activity) {
            val locale = Locale(AppPreferences(activity).getLanguage())
            Locale.setDefault(locale)
            val configuration = Configuration(activity.resources.configuration)
            configuration.setLocale(locale)
            activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
        }
    }
}

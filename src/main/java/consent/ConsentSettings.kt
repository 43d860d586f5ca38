package consent

import android.content.Context
import com.google.android.ump.ConsentDebugSettings

/**
 * Builds the debug settings SplashActivity hands to ConsentHelper before the consent request.
 */
object ConsentSettings {
    object Builder {
        fun create(context: Context): ConsentDebugSettings = ConsentDebugSettings.Builder(context).build()
    }
}

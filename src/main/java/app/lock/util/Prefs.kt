package app.lock.util

import android.graphics.drawable.Drawable
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Second holder of process-wide state (in memory, despite the name): gallery and vault screen
 * state, overlay bookkeeping of the lock service, and text formatters.
 */
object Prefs {

    @JvmStatic fun formatTimestamp(timestamp: Long): String =
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timestamp))

    /** Title and subtitle of an intruder photo: the app the intruder tried to open. */
    @JvmStatic fun formatTitle(name: String): String = name.trim()
    @JvmStatic fun formatSubtitle(name: String): String = name.trim()

    @JvmStatic fun deleteFile(path: String) = File(path).delete()

    @JvmStatic fun log(message: String, level: Int) { Log.d("Prefs", "$level: $message") }

    // The app being locked, as cached by AppLockViewModel.cacheAppDetails; the overlay reads it
    // back through AppUtils.getAppName/getAppIconDrawable.
    private var settingsPackage: String? = null
    internal var appName: String? = null
    internal var appIconDrawable: Drawable? = null
    @JvmStatic fun setSettingsPackage(packageName: String?) { settingsPackage = packageName }
    @JvmStatic fun setAppIconDrawable(icon: Drawable?) { appIconDrawable = icon }
    @JvmStatic fun setAppName(name: String?) { appName = name }

    // Lock service overlay bookkeeping.
    private var overlayVisible = false
    private var overlayRequested = false
    private var fromCache = false
    @JvmStatic fun setOverlayVisible(b: Boolean) { overlayVisible = b }
    @JvmStatic fun isOverlayRequested() = overlayRequested
    @JvmStatic fun setOverlayRequested(b: Boolean) { overlayRequested = b }
    @JvmStatic fun isFromCache() = fromCache
    @JvmStatic fun setFromCache(b: Boolean) { fromCache = b }

    /** Whether the lock overlay is on screen, and whether one was asked for. */
    @JvmStatic fun get() = overlayVisible
    @JvmStatic fun getOther() = overlayRequested

    // Gallery and vault screens.
    private var selectedPosition = 0
    private var showingTip = true
    private var introPending = true
    private var galleryState = 0
    @JvmStatic fun getSelectedPosition() = selectedPosition
    @JvmStatic fun setSelectedPosition(position: Int) { selectedPosition = position }
    @JvmStatic fun isShowingTip() = showingTip
    @JvmStatic fun setShowingTip(b: Boolean) { showingTip = b }
    @JvmStatic fun isIntroPending() = introPending
    @JvmStatic fun setIntroPending(b: Boolean) { introPending = b }
    @JvmStatic fun setGalleryState(state: Int) { galleryState = state }
    @JvmField var selectedTab = 0
    @JvmStatic fun setSelectedTab(tab: Int) { selectedTab = tab }
    @JvmField var lockState = 0
    @JvmField var backNavigated = false
    @JvmStatic fun setNavigatedBack(b: Boolean) { backNavigated = b }
}

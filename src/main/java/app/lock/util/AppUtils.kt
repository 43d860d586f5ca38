package app.lock.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import analytics.Analytics
import com.andrognito.patternlockview.PatternLockView
import com.base.architecture.io.anchors.model_classes.AppNameIcon
import com.base.architecture.io.app_lock_module.service.LockService
import com.base.architecture.io.ui.activity.AuthencationActivity
import com.base.architecture.io.ui.activity.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's process-wide helpers: view and window helpers, activity guards, background work,
 * connectivity and permission checks, and the in-memory flags the screens, the overlay and the
 * lock service share. Nothing here is persisted; that is AppPreferences' job.
 */
object AppUtils {

    /** The Settings app: locked by default and unlocked only through UnlockDialog. */
    const val settingsPackage = "com.android.settings"
    private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="

    // ---- views ----
    @JvmStatic fun showView(view: View) = view.showView()
    @JvmStatic fun hideView(view: View) = view.hideView()
    @JvmStatic fun makeVisible(view: View) = view.makeVisible()

    private var lastClickTime = 0L

    /** A click listener that ignores taps coming within 600 ms of the previous accepted one. */
    @JvmStatic
    fun setOnClickCallback(view: View, action: (View) -> Unit) {
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 600) {
                lastClickTime = now
                action(it)
            }
        }
    }

    @JvmName("setOnClickCallbackOn")
    fun View.setOnClickCallback(action: (View) -> Unit) = setOnClickCallback(this, action)

    @JvmStatic
    fun hideKeyboard(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic fun getLayoutInflater2(context: Context): LayoutInflater = LayoutInflater.from(context)

    // ---- window ----
    /** Status and navigation bars take the screen's background colour. */
    @JvmStatic
    fun setWindowColors(activity: Activity) {
        val color = ContextCompat.getColor(activity, com.base.architecture.io.R.color.white)
        activity.window.statusBarColor = color
        activity.window.navigationBarColor = color
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setStatusBarColorAndDrawable(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        activity.window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Lays the content out edge to edge or not, with light or dark bar icons, and pads the content
     * view by the system bars.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyWindowInsetsMode(activity: Activity, edgeToEdge: Boolean, lightBars: Boolean, context: Context) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = lightBars
        controller.isAppearanceLightNavigationBars = lightBars
        if (edgeToEdge) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (!edgeToEdge) v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }

    @JvmStatic
    fun setWindowFlags(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /** Window background, status and navigation bars take the given colour resource. */
    @JvmStatic
    fun setWindowTransparent(activity: Activity, colorRes: Int) {
        val color = ContextCompat.getColor(activity, colorRes)
        activity.window.setBackgroundDrawable(ColorDrawable(color))
        activity.window.statusBarColor = color
        activity.window.navigationBarColor = color
    }

    // ---- activity guards ----
    @JvmStatic
    fun runIfFragmentMainActivity(fragment: Fragment, action: (MainActivity) -> Unit) {
        val activity = fragment.activity
        if (activity is MainActivity) action(activity)
    }

    @JvmStatic
    fun runIfFragmentAuthenticationActivity(fragment: Fragment, action: (AuthencationActivity) -> Unit) {
        val activity = fragment.activity
        if (activity is AuthencationActivity) action(activity)
    }

    @JvmStatic
    fun runIfMainActivity(activity: Activity, action: (MainActivity) -> Unit) {
        if (activity is MainActivity) action(activity)
    }

    @JvmStatic
    fun goToHomeScreen(activity: Activity) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    // ---- background work ----
    /** Runs doInBackground on IO, then onPostExecute on the main thread. */
    @JvmStatic
    fun runInBackground(doInBackground: suspend () -> Unit, onPostExecute: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            doInBackground()
            withContext(Dispatchers.Main) { onPostExecute() }
        }
    }

    /** Runs both blocks one after the other on the main thread, the first as a suspend block. */
    @JvmStatic
    fun runSuspend(block: suspend () -> Unit, then: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            block()
            then()
        }
    }

    // ---- connectivity and permissions ----
    @JvmStatic
    fun hasNetworkConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun hasAllPermissions(activity: Activity, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /** What the lock service's foreground start needs on Android 14. */
    @JvmStatic
    fun getForegroundPermissions(): Array<String> =
        arrayOf(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE)

    /**
     * Passes true at once when the app may draw overlays; otherwise opens the overlay setting and
     * passes the answer back when the user returns.
     */
    @JvmStatic
    fun requestOverlayPermission(activity: ComponentActivity, onResult: (Boolean) -> Unit) {
        if (Settings.canDrawOverlays(activity)) {
            onResult(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "overlayPermission", ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            onResult(Settings.canDrawOverlays(activity))
        }
        launcher.launch(intent)
    }

    @JvmStatic
    fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isLockServiceRunning(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.getRunningServices(Int.MAX_VALUE).any { it.service.className == LockService::class.java.name }
    }

    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    @JvmStatic fun setBiometricPrompt(prompt: BiometricPrompt?) { biometricPrompt = prompt }
    @JvmStatic fun setPromptInfo(info: BiometricPrompt.PromptInfo?) { promptInfo = info }

    /** True once FingerPrintActivity has published a prompt and its info. */
    @JvmStatic fun isBiometricReady() = biometricPrompt != null && promptInfo != null

    // ---- resources and text ----
    @JvmStatic fun getStringResource(context: Context, resId: Int): String = context.getString(resId)

    /** Heading text for a date, relative to today in days ("Today", "Yesterday", "3 days ago", a date). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun formatDate(context: Context, time: Long): String =
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()

    /** The key the lock screens store and compare: each dot's id plus one, joined ("159"). */
    @JvmStatic
    fun patternToString(pattern: List<PatternLockView.Dot?>): String =
        pattern.filterNotNull().joinToString("") { (it.id + 1).toString() }

    @JvmStatic fun showMessage(context: Context, message: String) = app.lock.util.showMessage(context, message)

    /** Debug trace of the lock flow; the number is the step's level. */
    @JvmStatic fun showMessage(message: String, level: Int) { Log.d("LockFlow", "$level: $message") }

    // ---- the app being locked ----
    private var nameIcon: AppNameIcon? = null
    @JvmStatic fun getAppName() = Prefs.appName
    @JvmStatic fun setAppName(name: String?) { Prefs.appName = name }
    @JvmStatic fun getAppIconDrawable() = Prefs.appIconDrawable
    @JvmStatic fun setAppIconDrawable(icon: Drawable?) { Prefs.appIconDrawable = icon }
    @JvmStatic val appNameIcon get() = nameIcon
    @JvmStatic fun setAppNameIcon(icon: AppNameIcon?) { nameIcon = icon }
    @JvmStatic fun getDefaultLockedPackage() = settingsPackage
    @JvmStatic fun getLockedPackageName() = settingsPackage
    @JvmStatic fun getLauncherPackage(): String? = launcherPackage
    private var launcherPackage: String? = null
    private var selectedApp = ""
    private var selectedPackage = ""
    @JvmStatic fun setSelectedApp(name: String) { selectedApp = name }
    @JvmStatic fun setSelectedPackage(name: String) { selectedPackage = name }
    private var recentApp = false
    @JvmStatic fun isRecentApp() = recentApp

    // ---- analytics ----
    @JvmStatic fun getAnalytics() = Analytics.firebase

    @JvmStatic
    fun logEvent(context: Context, name: String) {
        val firebase = FirebaseAnalytics.getInstance(context)
        Analytics.firebase = firebase
        firebase.logEvent(name.replace(Regex("[^A-Za-z0-9_]"), "_").take(40), Bundle())
    }

    @JvmStatic fun logAdEvent(context: Context, name: String) = logEvent(context, name)

    @JvmStatic
    fun logScreenEvent(context: Context, screenName: String) {
        val firebase = FirebaseAnalytics.getInstance(context)
        Analytics.firebase = firebase
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    // ---- dialogs and links ----
    @JvmStatic var dialog: Dialog? = null
    private var dialogHome: Dialog? = null
    @JvmStatic fun getDialogHome() = dialogHome

    @JvmStatic fun showRateUsDialog(fragment: Fragment) = fragment.activity?.let { openStorePage(it) }
    @JvmStatic fun showRateUsDialogHome(fragment: Fragment) = fragment.activity?.let { openStorePage(it) }

    /** The store listing, which carries the privacy policy link. */
    @JvmStatic fun openPrivacyPolicy(activity: Activity) = openStorePage(activity)

    private fun openStorePage(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + activity.packageName)))
        }
    }

    // ---- billing ----
    /** What the overlay tells to block the screen after too many wrong tries. */
    fun interface ScreenBlocker { fun blockScreen() }
    private var billingClient: ScreenBlocker? = null
    @JvmStatic fun getBillingClient() = billingClient
    @JvmStatic fun shouldInitBilling(context: Context) = hasNetworkConnection(context)

    // ---- theme ----
    private var themeIndex = 0
    private var selectedIndex = -1
    private var viewMode = 0
    @JvmStatic fun getThemeIndex() = themeIndex
    @JvmStatic fun setThemeIndex(index: Int) { themeIndex = index }
    @JvmStatic fun getSelectedTheme() = themeIndex
    @JvmStatic fun saveSelectedTheme(index: Int) { themeIndex = index }
    @JvmStatic fun getSelectedIndex() = selectedIndex
    @JvmStatic fun setSelectedIndex(index: Int) { selectedIndex = index }
    @JvmStatic fun getViewMode() = viewMode

    // ---- process-wide flags (in memory only) ----
    /** The lock type a switch from Settings asked for (0 pattern, 1 PIN); -1 once handled. */
    @JvmStatic var pinType = -1
    @JvmStatic fun setPasswordTypeStatus(status: Int) { pinType = status }
    private var permissionPending = false
    @JvmStatic val isPermissionPending get() = permissionPending
    @JvmStatic fun setPermissionPending(b: Boolean) { permissionPending = b }
    @JvmStatic val isSearchBlocked get() = searchBlocked
    private var searchBlocked = false

    @JvmStatic fun isFromPause() = app.lock.util.isFromPause
    @JvmStatic fun setFromPause(b: Boolean) { app.lock.util.isFromPause = b }
    @JvmStatic fun isChangedPassword() = isChangePassword
    @JvmStatic fun setChangePassword(b: Boolean) { isChangePassword = b }
    @JvmStatic fun setFingerprintPending(b: Boolean) = app.lock.util.setFingerprintPending(b)
    @JvmStatic fun setSecurityQuestionPending(b: Boolean) = app.lock.util.setAdminPending(b)

    private var maxTriesMode = false
    @JvmStatic fun isMaxTriesMode() = maxTriesMode
    @JvmStatic fun setSelfieLimitPending(b: Boolean) { maxTriesMode = b }
    @JvmStatic fun setLimitPromptPending(b: Boolean) { maxTriesMode = b }

    // The lock service skips one lock of the app in front, e.g. when FingerPrintActivity has just
    // closed over it (its lock flag)
    private var overlayInUse = false
    @JvmStatic fun isOverlayInUse() = overlayInUse
    @JvmStatic fun setOverlayFlag(b: Boolean) { overlayInUse = b }
    @JvmStatic fun setLockFlag(b: Boolean) { overlayInUse = b }
    // The Settings app was unlocked in SettingOverlayActivity (lock active): its next foreground
    // event goes through once
    private var settingsFlag = false
    @JvmStatic fun isSettingsFlagSet() = settingsFlag
    @JvmStatic fun setSettingsFlag(b: Boolean) { settingsFlag = b }
    @JvmStatic fun setLockActive(b: Boolean) { settingsFlag = b }
    // A lock screen is up: the overlay view, or SettingOverlayActivity (its service flag)
    private var overlayShowing = false
    @JvmStatic fun isOverlayShowing() = overlayShowing
    @JvmStatic fun setOverlayShowing(b: Boolean) { overlayShowing = b }
    @JvmStatic fun setServiceFlag(b: Boolean) { overlayShowing = b }
    // A lock screen sent the user to the splash to set a new lock after the security answer:
    // the pattern screen (this flag) and the PIN screen (authFlowActive) create one
    private var patternUnlocked = false
    @JvmStatic fun isPatternUnlocked() = patternUnlocked
    @JvmStatic fun setFromPatternUnlocked(b: Boolean) { patternUnlocked = b }
    @JvmStatic fun setLockPersisted(b: Boolean) { patternUnlocked = b }
    @JvmStatic fun setSplashFlag(b: Boolean) { patternUnlocked = b }
    private var changePinFlow = false
    @JvmStatic fun isChangePinFlow() = changePinFlow
    @JvmStatic fun setChangePinFlow(b: Boolean) { changePinFlow = b }
    private var exitFlow = false
    @JvmStatic fun isExitFlow() = exitFlow
    @JvmStatic fun setExitFlow(b: Boolean) { exitFlow = b }
    private var exitOnBack = false
    @JvmStatic fun isExitOnBack() = exitOnBack
    @JvmStatic fun setExitOnBack(b: Boolean) { exitOnBack = b }
    private var patternMode = false
    @JvmStatic fun isPatternMode() = patternMode
    @JvmStatic fun setPatternMode(b: Boolean) { patternMode = b }
    private var setupFlow = false
    @JvmStatic fun isSetupFlow() = setupFlow
    @JvmStatic fun setSetupFlow(b: Boolean) { setupFlow = b }
    private var uninstallProtection = false
    @JvmStatic fun isUninstallProtectionEnabled() = uninstallProtection
    @JvmStatic fun setUninstallProtectionEnabled(b: Boolean) { uninstallProtection = b }
    private var lockState = -1
    @JvmStatic fun getLockState() = lockState
    @JvmStatic fun setLockState(state: Int) { lockState = state }
    private var regularAppCount = 0
    private var specialAppCount = 0
    @JvmStatic fun getRegularAppCount() = regularAppCount
    @JvmStatic fun setRegularAppCount(count: Int) { regularAppCount = count }
    @JvmStatic fun getSpecialAppCount() = specialAppCount
    @JvmStatic fun setSpecialAppCount(count: Int) { specialAppCount = count }

    // Flags read here that no screen sets yet: they keep their start value.
    private var appLockerVisible = false
    private var firstLaunch = false
    private var recentClicked = false
    private var recentLocked = false
    private var securityEnabled = false
    private var skipping = false
    private var appLocked = false
    private var darkMode = false
    private var forgotPinFlow = false
    private var lockFlowState = 0
    private var adFlowState = 0
    private var sessionFlag = false
    @JvmStatic fun isAppLockerVisible() = appLockerVisible
    @JvmStatic fun isFirstLaunch() = firstLaunch
    @JvmStatic fun isRecentClicked() = recentClicked
    @JvmStatic fun isRecentLocked() = recentLocked
    @JvmStatic fun isSecurityEnabled() = securityEnabled
    @JvmStatic fun isSkipping() = skipping
    @JvmStatic fun isAppLocked() = appLocked
    @JvmStatic fun isDarkMode() = darkMode
    @JvmStatic fun isForgotPinFlow() = forgotPinFlow
    @JvmStatic fun getLockFlowState() = lockFlowState
    @JvmStatic fun getAdFlowState() = adFlowState
    @JvmStatic fun getSessionFlag() = sessionFlag

    // Home's battery prompt: Home starts the service when the user comes back with the exemption
    private var overlayServiceRequired = false
    @JvmStatic fun isOverlayServiceRequired() = overlayServiceRequired
    @JvmStatic fun setBatteryPromptShown(b: Boolean) { overlayServiceRequired = b }
    // The app list restarts MainActivity once its permissions are granted: Home starts the
    // service and returns to the list, and clears the flag (checker dialog)
    private var overlayPromptEnabled = false
    @JvmStatic fun isOverlayPromptEnabled() = overlayPromptEnabled
    @JvmStatic fun setReturnedFromOverlay(b: Boolean) { overlayPromptEnabled = b }
    @JvmStatic fun setCheckerDialogShown(b: Boolean) { overlayPromptEnabled = b }
    // The reset's PIN side (see patternUnlocked); the PIN screen clears it with its change flow
    private var authFlowActive = false
    @JvmStatic fun isAuthFlowActive() = authFlowActive
    @JvmStatic fun isOverlayShowingOnScreen() = authFlowActive
    @JvmStatic fun setLockPaused(b: Boolean) { authFlowActive = b }
    @JvmStatic fun setOverlayShown(b: Boolean) { authFlowActive = b }
    @JvmStatic fun setChangeTypeFlow(b: Boolean) { authFlowActive = b }
    // Settings' lock type dialog opened the set-up of a lock not yet set
    private var lockPending = false
    @JvmStatic fun isLockPending() = lockPending
    @JvmStatic fun setPasswordDialogFlag(b: Boolean) { lockPending = b }
    // A permission screen opened from the app (its permission flow or flag): MainActivity
    // doesn't lock again on the way back
    @JvmStatic fun setPermissionFlowActive(b: Boolean) { isFromAppToSetting = b }
    @JvmStatic fun setPermissionFlag(b: Boolean) { isFromAppToSetting = b }

    // Flags only set so far.
    private var appLaunched = false
    @JvmStatic fun setAppLaunched(b: Boolean) { appLaunched = b }
    private var bannerEnabled = false
    @JvmStatic fun setBannerEnabled(b: Boolean) { bannerEnabled = b }
    private var biometricEnrollPending = false
    @JvmStatic fun setBiometricEnrollPending(b: Boolean) { biometricEnrollPending = b }
    private var biometricErrorShown = false
    @JvmStatic fun setBiometricErrorShown(b: Boolean) { biometricErrorShown = b }
    private var biometricRetryPending = false
    @JvmStatic fun setBiometricRetryPending(b: Boolean) { biometricRetryPending = b }
    private var blockFlag = false
    @JvmStatic fun setBlockFlag(b: Boolean) { blockFlag = b }
    private var changePinFromSetting = false
    @JvmStatic fun setChangePinFromSetting(b: Boolean) { changePinFromSetting = b }
    private var defaultLockAdded = false
    @JvmStatic fun setDefaultLockAdded(b: Boolean) { defaultLockAdded = b }
    private var dialogShown = false
    @JvmStatic fun setDialogShown(b: Boolean) { dialogShown = b }
    private var fingerprintScreenOpen = false
    @JvmStatic fun setFingerprintScreenOpen(b: Boolean) { fingerprintScreenOpen = b }
    private var fromSettings = false
    @JvmStatic fun setFromSettings(b: Boolean) { fromSettings = b }
    private var homeAdEnabled = false
    @JvmStatic fun setHomeAdEnabled(b: Boolean) { homeAdEnabled = b }
    private var inputActive = false
    @JvmStatic fun setInputActive(b: Boolean) { inputActive = b }
    private var interstitialEnabled = false
    @JvmStatic fun setInterstitialEnabled(b: Boolean) { interstitialEnabled = b }
    private var lockForeground = false
    @JvmStatic fun setLockForeground(b: Boolean) { lockForeground = b }
    private var nativeEnabled = false
    @JvmStatic fun setNativeEnabled(b: Boolean) { nativeEnabled = b }
    private var overlayForeground = false
    @JvmStatic fun setOverlayForeground(b: Boolean) { overlayForeground = b }
    private var overlayPermissionRequested = false
    @JvmStatic fun setOverlayPermissionRequested(b: Boolean) { overlayPermissionRequested = b }
    // Settings' change-password tap: the flag the pattern screen and MainActivity's re-lock read
    @JvmStatic fun setPasswordChangePending(b: Boolean) { isChangePassword = b }
    // ... and the PIN screen's verify-the-old-PIN-then-create mode
    @JvmStatic fun setPasswordSetupPending(b: Boolean) { patternMode = b }
    private var patternFlag = false
    @JvmStatic fun setPatternFlag(b: Boolean) { patternFlag = b }
    private var pendingUnlock = false
    @JvmStatic fun setPendingUnlock(b: Boolean) { pendingUnlock = b }
    @JvmStatic fun isPendingUnlock() = pendingUnlock
    private var permissionDialogShown = false
    @JvmStatic fun setPermissionDialogShown(b: Boolean) { permissionDialogShown = b }
    private var rateUsShown = false
    @JvmStatic fun setRateUsShown(b: Boolean) { rateUsShown = b }
    private var resumed = false
    @JvmStatic fun setResumed(b: Boolean) { resumed = b }
    private var securityQuestionFlow = false
    @JvmStatic fun setSecurityQuestionFlow(b: Boolean) { securityQuestionFlow = b }
    private var splashEnabled = false
    @JvmStatic fun setSplashEnabled(b: Boolean) { splashEnabled = b }
    private var splashShown = false
    @JvmStatic fun setSplashShown(b: Boolean) { splashShown = b }
    private var systemFlagState = false
    @JvmStatic fun setSystemFlagState(b: Boolean) { systemFlagState = b }
    private var systemUiEnabled = false
    @JvmStatic fun setSystemUiEnabled(b: Boolean) { systemUiEnabled = b }
    private var unlockPending = false
    @JvmStatic fun setUnlockPending(b: Boolean) { unlockPending = b }
}

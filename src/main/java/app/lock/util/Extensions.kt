package app.lock.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.base.architecture.io.ui.activity.AuthencationActivity
import com.base.architecture.io.ui.activity.MainActivity

// Extension forms of the AppUtils helpers, and the flags the screens import one by one.

fun Context.hasNetworkConnection() = AppUtils.hasNetworkConnection(this)

fun Context.formatDate(time: Long) = AppUtils.formatDate(this, time)

fun Activity.setStatusBarColorAndDrawable(color: Int) = AppUtils.setStatusBarColorAndDrawable(this, color)

fun Activity.setWindowColors() = AppUtils.setWindowColors(this)

fun Fragment.runIfFragmentMainActivity(action: (MainActivity) -> Unit) = AppUtils.runIfFragmentMainActivity(this, action)

fun Fragment.runIfFragmentAuthenticationActivity(action: (AuthencationActivity) -> Unit) =
    AppUtils.runIfFragmentAuthenticationActivity(this, action)

fun Fragment.runIfMainActivity(action: (MainActivity) -> Unit) {
    activity?.let { AppUtils.runIfMainActivity(it, action) }
}

/** Runs the block only while the fragment is added and shown. */
fun Fragment.runIfFragmentVisible(action: () -> Unit) {
    if (isAdded && isVisible) action()
}

/**
 * Whether uninstall protection still waits for device admin: Settings sets this
 * (AppUtils.setSecurityQuestionPending) when it sends the user to set a security question first,
 * and the question screen offers device admin once an answer is saved, then clears it.
 */
fun hasAllPermissions() = adminPending

// Where MainActivity was left from, so it knows whether to lock again on resume.
var isFromPause = false
var isChangePassword = false
var isFromAppToSetting = false
var isFromLockScreen = false
var isFromPauseCount = 0
var isFromSplash = false
var isInSplashScreen = false
var lockedFlag = false

private var fingerprintPending = false
private var fingerprintEnabled = false
private var protectionActive = false
private var secondaryFlow = false
private var adminPending = false
private var cameraPermissionRequested = false
fun isFingerprintPending() = fingerprintPending
fun setFingerprintPending(b: Boolean) { fingerprintPending = b }
fun setFingerprintEnabledFlag(b: Boolean) { fingerprintEnabled = b }
fun isProtectionActive() = protectionActive
fun setProtectionActive(b: Boolean) { protectionActive = b }
fun isSecondaryFlow() = secondaryFlow
fun setAdminPending(b: Boolean) { adminPending = b }
fun setCameraPermissionRequested(b: Boolean) { cameraPermissionRequested = b }

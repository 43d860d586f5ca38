/*
 * Runs as a sticky foreground service that watches which app comes to the front and either covers
 * it with a full-screen pattern lock window or starts a fingerprint or settings activity.
 * Foreground package names arrive on an Rx stream that is subscribed on the IO scheduler and
 * observed on the main thread; each name goes to handleForegroundApp, which checks the stored
 * secrets and the data layer before choosing a path, and 700 ms later checks again whether a
 * showing overlay should be hidden. Screen, home, back and recents events resubscribe the streams
 * or hide and show the overlay. Package install and removal broadcasts either offer a window
 * dialog to lock the new app or update the locked list. Shared flags in AppUtils and Prefs
 * coordinate these paths with the activities; onCreate sets everything up, and onDestroy
 * unregisters receivers, disposes subscriptions and removes both windows.
 */
package com.base.architecture.io.app_lock_module.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.base.architecture.io.R
import com.base.architecture.io.ui.activity.FingerPrintActivity
import com.base.architecture.io.ui.activity.SettingOverlayActivity

import app.binding.PatternSetupBinding
import app.foreground.ForegroundAppObservable
import app.foreground.HourlyForegroundObservable
import app.lock.dao.AppLockViewModel
import com.base.architecture.io.datalayer.room_db.entity.LockedApp
import app.lock.util.AppUtils
import app.lock.util.NotificationPermissions
import app.lock.util.Prefs
import app.lock.util.isVisible
import app.lockscreen.LockServiceBase
import app.lockscreen.NewAppDialog
import app.lockscreen.NotificationHelper
import overlay.OverlayLayout
import overlay.OverlayParams
import app.overlay.PatternLockOverlayView
import homewatcher.HomeWatcher as ThemeHelper
import app.prefs.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LockService : LockServiceBase() {
    private var isFirstCheck: Boolean = true
    /**
     * Set by registerReceivers. onDestroy unregisters the package and local receivers only while
     * this is true, and resets it first, so that unregister pass runs at most once.
     */
    private var receiversRegistered: Boolean = false
    /**
     * Read from onCreate onward (initNewAppDialog, initOverlay and every receiver use it without a
     * guard), so it has to be assigned before onCreate reaches them; reading a lateinit property
     * before assignment throws.
     */
    lateinit var dataLayer: AppLockViewModel
    /**
     * Same rule as dataLayer: initNewAppDialog reads it during onCreate, so it must already be set
     * by then.
     */
    lateinit var mySharedPreferences: AppPreferences
    /**
     * Handle of the foreground-app subscription. subscribeToForeground refuses to subscribe again
     * while this is live. disposeForegroundSubscription ends it on screen off, so the next
     * screen-on event creates a fresh one.
     */
    private var foregroundDisposable: Disposable? = null
    /**
     * Only ended through disposables in onDestroy or by its stream terminating; screen off leaves
     * it running.
     */
    var backgroundDisposable: Disposable? = null
    /**
     * Both observables are subscribed during onCreate, so they must be assigned before then, like
     * dataLayer.
     */
    lateinit var mAppForegroundObservable: ForegroundAppObservable
    lateinit var mAppBackgroundObservable: HourlyForegroundObservable
    /**
     * Holds both subscription handles so that onDestroy can end them with a single dispose call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned only in initOverlay. Until then, every add and remove call made through the
     * safe-call operator does nothing.
     */
    private var windowManager: WindowManager? = null
    /**
     * Built in initOverlay from the full system display width and height.
     */
    private lateinit var mOverlayParams: WindowManager.LayoutParams
    /**
     * Recreated each time initNewAppDialog runs, including the lazy call from showNewAppDialog.
     */
    private lateinit var mAskLockNewApplicationViewLayoutParams: WindowManager.LayoutParams

    /**
     * Stays null until initOverlay finishes successfully. Both showOverlay and hideOverlay check
     * it first and do nothing while it is null.
     */
    private var overlayView: PatternLockOverlayView? = null
    /**
     * Built only when the new-app setting is on, so showNewAppDialog checks isInitialized before
     * using it.
     */
    private lateinit var mAskLockNewApplicationView: NewAppDialog
    /**
     * Written by the background stream with each package it emits. handleForegroundApp clears it
     * when the foreground package is not one of the listed system and vendor packages.
     */
    var lastCheckedPackage: String = ""

    /**
     * Last package for which cacheAppDetails returned true. The delayed check at the end of
     * handleForegroundApp compares it against the newest package.
     */
    private var foregroundPackage: String = ""
    /**
     * True while the new-app dialog is attached to the window manager. It guards against adding
     * the same view twice and removing a view that is not attached.
     */
    var newAppViewShowing = false


    /**
     * Created and started in onCreate and stopped in onDestroy. Its listener turns home, back and
     * recents presses into subscription and overlay calls.
     */
    private lateinit var mHomeWatcher: ThemeHelper

    /**
     * savedPin and savedPattern are refreshed on every foreground event. If either one is
     * non-empty, handleForegroundApp continues into its locking logic; if both are empty, it skips
     * that logic entirely.
     */
    var savedPin: String? = null
        private set
    var savedPattern: String? = null
        private set
    /**
     * Holds the first-install flag as read in initOverlay. When it is true, the settings-package
     * branches write false back to preferences, but this field itself is not changed there.
     */
    private var lockEnabled = true

    private var overlayX = 0
    private var overlayY = 0

    private var isFirstStart: Boolean = true
    private var lockType = ""
    lateinit var serviceNotificationManager: NotificationHelper

    /**
     * The flag check keeps removeViewImmediate from being called on a view that is not attached,
     * which the window manager rejects with an exception. Clearing the flag first lets the next
     * showNewAppDialog add the view again.
     */
    private fun removeNewAppView() {
        if (newAppViewShowing) {
            newAppViewShowing = false
            windowManager?.removeViewImmediate(mAskLockNewApplicationView)
        }
    }

    /**
     * Removes the lock window and resets the shared overlay state so that the other paths see no
     * overlay. A failure here is recorded in Prefs so that a later foreground event can retry the
     * hide.
     */
    fun hideOverlay() {
        try {
            // Only a view that is both non-null and currently shown is removed. For any other
            // state, this method just logs.
            if (overlayView != null && overlayView!!.isShown) {
                // The icon, name, foreground flag and Prefs visible/requested flags are cleared
                // before the window is removed. This matches the flags that showOverlay sets to
                // true.
                AppUtils.setAppIconDrawable(null)
                AppUtils.setAppName("")
                AppUtils.setOverlayForeground(false)
                Prefs.setOverlayVisible(false)
                Prefs.setOverlayRequested(false)
                windowManager?.removeViewImmediate(overlayView)
                Log.e("CHECK_APP", "overlayHidden")
                Log.d("CHECK_SETTING", "hideOverlay done")
            } else {
                Log.e("showOverlay", "hideOverlay else hide: " + Prefs.isOverlayRequested() + " " + AppUtils.isOverlayShowing())
            }
        } catch (e: Exception) {
            // The from-cache flag makes the 700 ms check in handleForegroundApp call hideOverlay
            // again and then reset the flag.
            Prefs.setFromCache(true)
            Log.e("showOverlay", "hideOverlay catch (e: Exception) " + Prefs.isOverlayRequested() + " " + AppUtils.isOverlayShowing())
        }
    }

    /**
     * Posts the service notification with id 1. Calling it again from onStartCommand with the same
     * id updates that same notification instead of adding a second one.
     */
    private fun startAppLockerForeground() {
        val notification = serviceNotificationManager.buildNotification()
        // Any exception thrown by startForeground is logged and dropped, so onCreate and
        // onStartCommand continue running.
        try {
            if (NotificationPermissions.isAndroid14OrHigher()) {
                startForeground(
                    1,
                    notification
                )
            } else {
                startForeground(
                    1,
                    notification
                )
            }
        } catch (ex: Exception) {
            Log.e("CHECK_SERVICE_CRASH", "initializeAppLockerNotification: " + ex.message)
        }

    }

    /**
     * The dialog is built only when the new-app setting is on. showNewAppDialog builds it on first
     * use if the setting was off at creation time. The callback given
     * to NewAppDialog adds the chosen package as a LockedApp.
     */
    private fun initNewAppDialog() {
        mAskLockNewApplicationViewLayoutParams = OverlayParams.createDialogParams()
        // The default is true, so the dialog is built unless the user has turned the setting off.
        if (mySharedPreferences.getNewAppKey(this, true)) {
            mAskLockNewApplicationView = NewAppDialog(
                this, {
                    dataLayer.addLockedApp(LockedApp(it))
                    Log.d("newAppDialog", "new package added : $it ")
                },

                )
            // Both outcomes detach the dialog window. When isGranted is true, the locked list is
            // also written and the unlocked apps and app state are refreshed.
            mAskLockNewApplicationView.setOnDismissListener { isGranted ->
                if (isGranted) {
                    removeNewAppView()
                    this@LockService.packageName?.let { dataLayer.addLockedApp(LockedApp(it)) }
                    dataLayer.getUnlockedApps()

                    // updateAppState runs on the IO dispatcher using the stored sort type, which
                    // defaults to 1.
                    CoroutineScope(Dispatchers.IO).launch {
                        val sortedType =
                            mySharedPreferences.getSorted(this@LockService, 1)
                        dataLayer.updateAppState(sortedType)
                    }
                } else {
                    removeNewAppView()
                }
            }
        }
    }

    /**
     * Chooses between the fingerprint activity and the pattern overlay, depending on the
     * fingerprint preference, which defaults to false.
     */
    fun showAppLockFromBlock() {
        if (mySharedPreferences.getFingerPrintEnabled(this@LockService, false)) {
            if (!AppUtils.isOverlayInUse()) {
                val view = overlayView
                val patternContainer =
                    if (view != null) (view.mViewDataBinding as PatternSetupBinding?)?.rootLayout else null

                // If the pattern layout inside the overlay is already visible, nothing more is
                // needed, so no fingerprint activity is started.
                if (view != null && patternContainer != null && patternContainer.isVisible()) {
                    return
                }
                val sdkInt = Build.VERSION.SDK_INT
                // On API levels 26 and 27, this path never starts the fingerprint activity.
                val condition = sdkInt != 26 && sdkInt != 27
                if (condition) {
                    val intent = Intent(this@LockService, FingerPrintActivity::class.java)
                    // NEW_TASK is required to start an activity from a Service context. CLEAR_TASK
                    // also clears any task that activity already has.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            startActivity(intent)
                        }, 500
                    )
                }
            } else {
                // While the overlay is marked as in use, the only action is to clear the overlay
                // flag; no activity is started.
                AppUtils.setOverlayFlag(false)
            }
        } else {
            // When fingerprint is off, the pattern overlay is the lock.
            showOverlay()
        }
    }

    /**
     * Builds the window manager, layout params, stored secrets and the pattern lock view. The
     * whole body is inside a try, so if any step throws, overlayView remains null.
     */
    private fun initOverlay() {
        try {
            // Resources.getSystem() returns metrics for the whole display rather than for this
            // context's configuration.
            val height = Resources.getSystem().displayMetrics.heightPixels
            val width = Resources.getSystem().displayMetrics.widthPixels
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

            mOverlayParams = OverlayLayout.createOverlayParams(width, height, this)

            lockType = mySharedPreferences.getPasswordType(this, "pin").toString()
            savedPin = mySharedPreferences.getPatternKey(this, "").toString()
            savedPattern = mySharedPreferences.getPinKey(this, "").toString()

            // The first-install preference defaults to true, so a fresh install starts with
            // lockEnabled set to true.
            lockEnabled = mySharedPreferences.getFirstInstall(this, true)

            AppUtils.setSystemFlagState(mySharedPreferences.getSystemFlag(this, false))


            // A stored type of "pin" with no pin saved is replaced by "pattern". For example,
            // stored "pin" with getPinSet false gives lockType "pattern".
            if (lockType == "pin") {
                if (!mySharedPreferences.getPinSet(this, false)) {
                    lockType = "pattern"
                }
            }
            val lockView = PatternLockOverlayView(this, dataLayer = dataLayer)
            // A matching pattern removes the lock window. A wrong pattern leaves the window in
            // place and shows a short toast.
            lockView.setOnPatternCompletedListener { isMatched ->
                if (isMatched) {
                    hideOverlay()
                } else {
                    Toast.makeText(
                        lockView.context,
                        AppUtils.getStringResource(
                            lockView.context,
                            R.string.incorrect_try_again
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // This is assigned last, so a failure at any earlier step leaves overlayView null.
            overlayView = lockView
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the first-install flag captured in initOverlay; it is not re-read from preferences.
     */
    fun isLockEnabled(): Boolean {
        return lockEnabled
    }

    /**
     * Returns early while an existing handle is not disposed, so repeated screen-on, home and back
     * events reuse one subscription instead of stacking new ones.
     */
    private fun subscribeToBackground() {
        if (backgroundDisposable != null && !backgroundDisposable!!.isDisposed) {
            return
        }
        // Each emitted package is stored in lastCheckedPackage on the main thread. The empty error
        // handler swallows failures; after an error the handle reports itself disposed, so the
        // next screen-on, home or back event subscribes again.
        backgroundDisposable = mAppBackgroundObservable.observeLastApp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ checkData ->
                lastCheckedPackage = checkData
            }) { }
        backgroundDisposable?.let { disposables.add(it) }
    }

    /**
     * Same reuse rule as subscribeToBackground. The handle is also added to disposables so that
     * onDestroy ends it.
     */
    private fun subscribeToForeground() {
        Log.e("TEST_OVERLAY", "onAppForeground: 442")
        if (foregroundDisposable != null && !foregroundDisposable!!.isDisposed) {
            Log.e("TEST_OVERLAY", "onAppForeground: 445")
            return
        }
        // Package detection runs on the IO scheduler, and handleForegroundApp is always called on
        // the main thread.
        foregroundDisposable = mAppForegroundObservable.observeForegroundApp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ foregroundData ->
                Log.e("TEST_OVERLAY", "onAppForeground: 450 foregroundData $foregroundData")

                // Emissions equal to this one hard-coded package name are logged and not handled.
                if (foregroundData != "com.applocker.lockapps.applock") {
                    Log.e("TEST_OVERLAY", "onAppForeground: 452")
                    handleForegroundApp(foregroundData)
                } else {
                    Log.e("TEST_OVERLAY", "onAppForeground: 455")
                }

            }) { }
        foregroundDisposable?.let { disposables.add(it) }
    }

    /**
     * Called on screen off. Once disposed, the guard in subscribeToForeground allows a new
     * subscription on the next screen-on event.
     */
    private fun disposeForegroundSubscription() {
        if (foregroundDisposable != null && !foregroundDisposable!!.isDisposed) {
            foregroundDisposable?.dispose()
        }
    }

    /**
     * Decides how to lock the app that just came to the front. Preference reads happen on the main
     * thread; the decision runs in an IO coroutine; a main-looper callback 700 ms later may hide
     * an overlay that no longer belongs to the current app.
     */
    private fun handleForegroundApp(packageName: String) {
        Log.e("onAppForeground", "onAppForeground: 475")
        // The secrets and the system flag are re-read on every event, so changes made elsewhere
        // take effect without restarting the service.
        savedPin = mySharedPreferences.getPatternKey(this, "").toString()
        savedPattern = mySharedPreferences.getPinKey(this, "").toString()

        AppUtils.setSystemFlagState(mySharedPreferences.getSystemFlag(this, false))

        // Everything inside this coroutine runs off the main thread. showOverlay moves its window
        // work onto the main dispatcher itself, and the Handler posts put delayed work back on the
        // main looper.
        CoroutineScope(Dispatchers.IO).launch {
            // Fills the installed-app list on the first event that finds it empty, using the
            // stored sort type.
            if (dataLayer.installedAppList.isEmpty()) {
                val sortedType =
                    mySharedPreferences.getSorted(this@LockService, 1)
                dataLayer.updateAppState(sortedType)
            }

            // When both secrets are empty, none of the locking branches or the system-package list
            // below run.
            if (savedPattern != "" || savedPin != "") {
                // While AppUtils reports skipping, the locking branches are bypassed, but the
                // system-package list below is still checked.
                if (!AppUtils.isSkipping()) {

                    // Only packages for which cacheAppDetails returns true are locked, and only
                    // they update foregroundPackage.
                    if (dataLayer.cacheAppDetails(packageName) == true) {
                        foregroundPackage = packageName

                        // For this app's own package, the overlay is shown only if the locker
                        // screen is not visible and dark mode is not reported.
                        if (packageName == this@LockService.packageName) {
                            if (!AppUtils.isAppLockerVisible() && !AppUtils.isDarkMode()) {
                                showOverlay()
                            }
                        } else {

                            if (mySharedPreferences.getFingerPrintEnabled(
                                    this@LockService,
                                    false
                                )
                            ) {
                                // The system Settings package is handled in a separate way: a
                                // settings overlay activity is started first, and the lock follows
                                // after a delay.
                                if (packageName == "com.android.settings") {

                                    // The settings flag acts as a single skip. One Settings event
                                    // clears it instead of locking, and the next Settings event
                                    // locks again.
                                    if (AppUtils.isSettingsFlagSet()) {
                                        AppUtils.setSettingsFlag(false)
                                    } else {

                                        if (!AppUtils.isOverlayInUse()) {
                                            // The overlay and fingerprint steps are posted 1000 ms
                                            // after the settings activity starts. The fingerprint
                                            // activity is then started another 500 ms later, about
                                            // 1.5 s after the event.
                                            val intent = Intent(
                                                this@LockService,
                                                SettingOverlayActivity::class.java
                                            )
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            startActivity(intent)

                                            Handler(Looper.getMainLooper()).postDelayed(
                                                {
                                                    if (!AppUtils.isOverlayShowing()) {
                                                        showOverlay()

                                                        val view = overlayView
                                                        val patternContainer =
                                                            if (view != null) (view.mViewDataBinding as PatternSetupBinding?)?.rootLayout else null

                                                        // The fingerprint activity starts only when the
                                                        // pattern layout is not already visible and the API
                                                        // level is neither 26 nor 27.
                                                        if (!(view != null && patternContainer != null && patternContainer.isVisible())) {
                                                            Log.e("onAppForeground", "onAppForeground: 1")
                                                            val sdkInt = Build.VERSION.SDK_INT
                                                            val condition = sdkInt != 26 && sdkInt != 27
                                                            if (condition) {
                                                                val fingerPrintIntent = Intent(
                                                                    this@LockService,
                                                                    FingerPrintActivity::class.java
                                                                )
                                                                fingerPrintIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                                Handler(Looper.getMainLooper()).postDelayed(
                                                                    {
                                                                        startActivity(fingerPrintIntent)
                                                                    }, 500
                                                                )
                                                            }
                                                        }
                                                    }
                                                }, 1000
                                            )
                                            // Writes false to the first-install preference when
                                            // the captured flag is true.
                                            if (isLockEnabled()) {
                                                mySharedPreferences.setFirstInstall(
                                                    this@LockService,
                                                    false
                                                )
                                            }

                                        } else {
                                            // As in showAppLockFromBlock, an overlay already in
                                            // use only clears the flag.
                                            AppUtils.setOverlayFlag(false)
                                        }
                                    }

                                } else {
                                    AppUtils.showMessage(
                                        "flow2  $packageName",
                                        2
                                    )
                                    Log.e(
                                        "onAppForeground",
                                        "onAppForeground: " + AppUtils.isOverlayInUse()
                                    )
                                    // For other locked packages with fingerprint on, the pattern
                                    // overlay is shown right away and the fingerprint activity is
                                    // started 500 ms later, under the same visibility and API
                                    // checks.
                                    if (!AppUtils.isOverlayInUse()) {
                                        Log.e("onAppForeground", "showOverlay 3 called")

                                        showOverlay()

                                        val patternContainer =
                                            if (overlayView != null) (overlayView!!.mViewDataBinding as PatternSetupBinding?)?.rootLayout else null

                                        if (!(overlayView != null && patternContainer != null && patternContainer.isVisible())) {

                                            val sdkInt = Build.VERSION.SDK_INT
                                            val condition = sdkInt != 26 && sdkInt != 27
                                            if (condition) {
                                                Log.e(
                                                    "onAppForeground",
                                                    "if == check_finger_print_activity_call"
                                                )

                                                val intent = Intent(
                                                    this@LockService,
                                                    com.base.architecture.io.ui.activity.FingerPrintActivity::class.java
                                                )
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                Handler(Looper.getMainLooper()).postDelayed(
                                                    {
                                                        startActivity(
                                                            intent
                                                        )
                                                    }, 500
                                                )
                                            } else {
                                                Log.e(
                                                    "onAppForeground",
                                                    "else == check_finger_print_activity_call"
                                                )

                                            }
                                        }

                                    } else {
                                        AppUtils.setOverlayFlag(false)
                                    }
                                }
                            } else {
                                // With fingerprint off, Settings follows the same single-skip and
                                // settings-activity path, but only the overlay is shown after 1000
                                // ms.
                                AppUtils.showMessage("3  $packageName", 3)
                                if (packageName == "com.android.settings") {
                                    if (AppUtils.isSettingsFlagSet()) {
                                        AppUtils.showMessage(
                                            "3_1  $packageName",
                                            3
                                        )
                                        AppUtils.setSettingsFlag(false)
                                    } else {
                                        Log.e("onAppForeground", "onAppForeground: ")
                                        if (!AppUtils.isOverlayInUse()) {

                                            AppUtils.showMessage(
                                                "3_2  $packageName",
                                                3
                                            )
                                            val intent = Intent(
                                                this@LockService,
                                                SettingOverlayActivity::class.java
                                            )
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            startActivity(intent)

                                            Log.e("onAppForeground", "startActivityCalled: ")

                                            Handler(Looper.getMainLooper()).postDelayed(
                                                {
                                                    if (!AppUtils.isOverlayShowing()) {
                                                        showOverlay()
                                                    }
                                                }, 1000
                                            )
                                            Log.e(
                                                "onAppForeground",
                                                "overlayShowingOnScreen : " + AppUtils.isOverlayShowingOnScreen() + " "
                                            )

                                            if (isLockEnabled()) {
                                                mySharedPreferences.setFirstInstall(
                                                    this@LockService,
                                                    false
                                                )
                                            }
                                            Log.e(
                                                "onAppForeground",
                                                ":end if else " + AppUtils.isOverlayShowing()
                                            )
                                        } else {
                                            AppUtils.setOverlayFlag(false)
                                        }
                                    }
                                } else {

                                    AppUtils.showMessage("4  $packageName", 3)
                                    Log.e("onAppForeground", "showOverlay5 called")
                                    // For any other locked package, the overlay is posted 300 ms
                                    // later instead of being shown at once.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        {
                                            showOverlay()
                                        }, 300
                                    )

                                }
                            }
                        }
                    }
                } else {
                    Log.e("onAppForeground", "onAppForeground: asasasasiii")
                }

                // System and vendor packages that keep the lock in the foreground state
                if ((packageName == "com.google.android.permissioncontroller" ||
                            packageName == "com.samsung.android.app.dressroom" ||
                            packageName == "com.samsung.android.app.routines" ||
                            packageName == "com.samsung.android.themestore" ||
                            packageName == "com.google.android.gms" ||
                            packageName == "com.samsung.android.forest" ||
                            packageName == "com.samsung.android.lool" ||
                            packageName == "com.osp.app.signin" ||
                            packageName == "com.samsung.accessibility" ||
                            packageName == "com.samsung.android.app.tips" ||
                            packageName == "com.google.android.apps.wallpaper" ||
                            packageName == "com.google.android.apps.wellbeing" ||
                            packageName == "com.oppo.usercenter" ||
                            packageName == "com.android.phone" ||
                            packageName == "com.coloros.wirelesssettings" ||
                            packageName == "com.coloros.uxdesign" ||
                            packageName == "com.coloros.oppoguardelf" ||
                            packageName == "com.oppo.ota" ||
                            packageName == "com.rsupport.rs.activity.rsupport.aas2" ||
                            packageName == "com.google.android.packageinstaller" ||
                            packageName == "com.android.wifisettings" ||
                            packageName == "com.android.tethersettings" ||
                            packageName == "com.android.bluetoothsettings" ||
                            packageName == "com.bbk.updater" ||
                            packageName == "com.iqoo.powersaving" ||
                            packageName == "com.bbk.cloud" ||
                            packageName == "com.vivo.motionrecognition" ||
                            packageName == "com.vivo.smartmultiwindow" ||
                            packageName == "com.vivo.smartshot" ||
                            packageName == "com.vivo.SmartKey" ||
                            packageName == "com.xiaomi.discover" ||
                            packageName == "com.miui.miservice" ||
                            packageName == "com.android.thememanager" ||
                            packageName == "com.miui.securitycenter" ||
                            packageName == "com.xiaomi.account" ||
                            packageName == "com.oplus.vip" ||
                            packageName == "com.android.settingsaccessibility") ||
                    (packageName == AppUtils.getLauncherPackage() && AppUtils.isSkipping())
                ) {
                    // Keeps the lock foreground flag on for the listed packages. It is also kept
                    // on for the launcher, but only while skipping is set.
                    AppUtils.setLockForeground(true)
                } else {
                    Log.e(
                        "onAppForeground",
                        "list check package else: " + packageName + " " + AppUtils.isSkipping() + " " + lastCheckedPackage
                    )

                    // Any other package clears both the foreground flag and the package recorded
                    // by the background stream.
                    lastCheckedPackage = ""
                    AppUtils.setLockForeground(false)
                }


                Log.e(
                    "onAppForeground",
                    "end last == " + packageName + " " + AppUtils.isSkipping() + " " + lastCheckedPackage
                )
            }
        }

        // Runs 700 ms later on the main looper. It hides the overlay if a previous hideOverlay
        // failed, or if a showing overlay belongs to an earlier package. Example: A is locked and
        // sets foregroundPackage to "A"; then B arrives and cacheAppDetails(B) is not true.
        // foregroundPackage stays "A", so 700 ms after B a showing overlay is removed.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (Prefs.isFromCache() || (AppUtils.isOverlayShowing() && foregroundPackage != packageName)) {
                    Log.e("onAppForeground", "isFromCashe " + Prefs.isFromCache())
                    Log.e("onAppForeground", "hideOverlay 6called")
                    Prefs.setFromCache(false)
                    hideOverlay()
                }
            }, 700
        )
    }

    /**
     * Registers the system package add/remove receiver and two local receivers, then marks them as
     * registered for onDestroy.
     */
    private fun registerReceivers() {
        val packageFilter = IntentFilter()
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so the filter has to match that scheme or no
        // package event is delivered.
        packageFilter.addDataScheme("package")
        // The newer registerReceiver overload takes RECEIVER_NOT_EXPORTED, which limits delivery
        // to broadcasts from the system and this app.
        if (NotificationPermissions.isAndroid13OrHigher()) {
            registerReceiver(packageReceiver, packageFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(packageReceiver, packageFilter)
        }
        val fingerPrintFilter = IntentFilter("FingerPrintBroadcast")
        // Local broadcasts stay inside this process. They are unregistered through the same
        // LocalBroadcastManager in unregisterReceivers.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            fingerPrintReceiver,
            fingerPrintFilter
        )

        receiversRegistered = true

        val overlayIntentFilter = IntentFilter("overlayIntentBroadcast")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            overlayReceiver,
            overlayIntentFilter
        )
    }

    /**
     * Called from onCreate. onDestroy unregisters this receiver without checking
     * receiversRegistered.
     */
    private fun registerScreenReceiver() {
        val screenReceiverFilter = IntentFilter()
        screenReceiverFilter.addAction(Intent.ACTION_SCREEN_ON)
        screenReceiverFilter.addAction(Intent.ACTION_SCREEN_OFF)
        if (NotificationPermissions.isAndroid13OrHigher()) {
            registerReceiver(screenReceiver, screenReceiverFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenReceiver, screenReceiverFilter)
        }
    }

    /**
     * Screen on restarts the foreground stream and ensures the background stream exists. Each
     * subscribe call is a no-op while its handle is still live.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    subscribeToForeground()
                    subscribeToBackground()
                }

                // Only the foreground stream is stopped, so no foreground events arrive while the
                // screen is off. The background stream keeps running.
                Intent.ACTION_SCREEN_OFF -> {
                    Log.d("destroyedservices", "destroyedservices" + 2)
                    disposeForegroundSubscription()
                }
            }
        }
    }

    /**
     * Handles install and uninstall events. Any exception, including a failed package lookup, is
     * caught and ignored by the outer try.
     */
    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (context != null && intent != null) {
                    Log.d("packkaggeName122", "onReceive")
                    when (intent.action) {
                        Intent.ACTION_PACKAGE_ADDED -> {
                            // For a package: URI, the scheme-specific part is the package name.
                            val out1 = intent.data?.encodedSchemeSpecificPart
                            Log.d(
                                "newpackageadded",
                                "isNewAppLock12 = out: $out1"
                            )
                            if (out1 != null) {
                                val pm = context.packageManager
                                // getApplicationInfo throws when the package cannot be found. That
                                // skips the dialog and lands in the outer catch.
                                val applicationInfo = pm?.getApplicationInfo(out1, 0)
                                val apn = applicationInfo?.let { pm.getApplicationLabel(it).toString() }
                                val pi = pm.let {
                                    applicationInfo?.let { it1 -> it.getApplicationIcon(it1) }
                                }

                                val isNewAppLock =
                                    mySharedPreferences.getNewAppKey(
                                        context,
                                        true
                                    )


                                Log.d(
                                    "newpackageadded",
                                    "isNewAppLock12 = in :$out1 $apn $isNewAppLock"
                                )
                                // The dialog is offered only when the new-app setting is on, a
                                // label was found, the package is not this app, and the data layer
                                // does not already report it as locked.
                                if (isNewAppLock && apn != null) {
                                    if (out1 != context.packageName) {
                                        val isLocked = dataLayer.isPackageLocked(out1)

                                        if (!isLocked) {
                                            showNewAppDialog(
                                                out1,
                                                apn, pi
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        Intent.ACTION_PACKAGE_REMOVED -> {
                            // For a package: URI, the scheme-specific part is the package name; it
                            // can be null if the intent has no data.
                            val packageName = intent.data?.schemeSpecificPart
                            if (packageName == context.packageName) {
                                Log.d("ACTION_PACKAGE_REMOVED", "onReceive: ")
                            }


                            // A package that has cached details is removed from the locked list
                            // unless it is being replaced, and app state is refreshed.
                            val cacheStatus = dataLayer.cacheAppDetails(packageName) == true
                            if (cacheStatus) {
                                try {
                                    if (packageName != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                                        val updateApp = LockedApp(packageName)
                                        dataLayer.onPackageRemoved(updateApp)
                                    }
                                    dataLayer.getUnlockedApps()
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val sortedType = mySharedPreferences.getSorted(
                                            this@LockService,
                                            1
                                        )
                                        dataLayer.updateAppState(sortedType)
                                    }

                                } catch (ignored: Exception) {
                                }
                            } else {
                                // Both branches, and the check after them, hide the overlay unless
                                // the recents flag is set.
                                if (!AppUtils.isRecentClicked()) {
                                    hideOverlay()
                                }
                            }

                            if (!AppUtils.isRecentClicked()) {
                                hideOverlay()
                            }
                        }
                    }
                } else {
                    Log.e("packkaggeName122", "onReceive: Context or Intent is null")
                }
            } catch (ex: Exception) {
            }
        }
    }


    /**
     * Registered and unregistered with LocalBroadcastManager for the "FingerPrintBroadcast"
     * action.
     */
    private val fingerPrintReceiver = FingerPrintReceiver()

    /**
     * Receives the local "FingerPrintBroadcast" action registered in registerReceivers.
     */
    class FingerPrintReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                intent.getStringExtra("key_0")
            }
        }
    }

    /**
     * A local broadcast whose "key_2" extra is "hideOverlay" removes the lock window through
     * hideOverlay.
     */
    private val overlayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getStringExtra("key_2")
            if (action == "hideOverlay") {
                Log.d("CHECK_SETTING", "onReceive: 1")
                hideOverlay()
            } else if (action == "showOverlay") {
            }
        }
    }

    /**
     * Shows, or refreshes, the window dialog offering to lock a newly installed app. It returns
     * silently without overlay permission or when the new-app setting is off.
     */
    fun showNewAppDialog(packageName: String, appName: String, pi: Drawable?) {
        if (!Settings.canDrawOverlays(this@LockService)) {
            return
        }

        if (!newAppViewShowing) {
            if (mySharedPreferences.getNewAppKey(this@LockService, true)) {
                // Builds the dialog lazily when the setting was off while onCreate ran. The
                // setting is checked again inside initNewAppDialog, and it is true at this point.
                if (!::mAskLockNewApplicationView.isInitialized) {
                    initNewAppDialog()
                }
                // The flag is set before addView, so a second install that arrives while the
                // dialog is open takes the refresh branch instead of adding the view twice.
                newAppViewShowing = true
                mAskLockNewApplicationView.showAppInfo(packageName, appName, pi)
                windowManager?.addView(mAskLockNewApplicationView, mAskLockNewApplicationViewLayoutParams)
            }
        } else {
            // When the dialog is already showing, only its contents change to the latest package;
            // no second window is added.
            mAskLockNewApplicationView.showAppInfo(packageName, appName, pi)
        }
    }

    /**
     * Attaches the pattern lock window when it exists and is not shown, and sets the Prefs
     * requested and visible flags that hideOverlay later clears.
     */
    private fun showOverlay() {
        AppUtils.showMessage("9", 3)
        Log.d("showOverlay", "showOverlay : = called")
        try {
            if (overlayView != null && !overlayView!!.isShown) {
                Log.d("showOverlay", "showOverlay : = show called ")
                Log.d("CHECK_SETTING", "showOverlay done")
                // The requested and visible flags are set before the permission check, so they
                // read true even when the permission is missing and no window is added.
                Prefs.setOverlayRequested(true)
                AppUtils.showMessage("5", 3)
                overlayX = 0
                overlayY = 0

                Prefs.setOverlayVisible(true)

                if (Settings.canDrawOverlays(this@LockService)) {
                    AppUtils.showMessage("7", 3)

                    Log.d("CHECK_SETTING", "showOverlay done   Settings.canDrawOverlays this@LockService")
                    // The window work runs on the main dispatcher, because this method is also
                    // called from the IO coroutine in handleForegroundApp.
                    CoroutineScope(Dispatchers.Main).launch {
                        // isShown can be false while the view is still attached, for example when
                        // it is not visible. Removing the view first keeps addView from failing
                        // because it was already added.
                        if (overlayView?.parent != null) {
                            Log.d(
                                "CHECK_SETTING",
                                "showOverlay done  if === Settings.canDrawOverlays this@LockService"
                            )
                            windowManager?.removeView(overlayView)
                        }
                        Log.d(
                            "CHECK_SETTING",
                            "showOverlay done  else === Settings.canDrawOverlays this@LockService"
                        )
                        windowManager?.addView(overlayView, mOverlayParams)

                    }

                } else {
                    AppUtils.showMessage("8", 3)
                }

            } else {
                Log.d("showOverlay", "showOverlay : = already shown called")
                AppUtils.showMessage("6", 3)
            }
        } catch (e: Exception) {
            Log.d("showOverlay", "showOverlay : =  shown catch called")
        }
    }

    /**
     * No binding is offered; callers can only start the service.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }


    /**
     * Goes into the foreground first, then registers receivers and the key watcher, builds the
     * dialog, subscribes both streams and builds the lock view.
     */
    override fun onCreate() {
        super.onCreate()
        startAppLockerForeground()
        registerScreenReceiver()
        registerReceivers()
        Log.e("CHECK_SERVICE_CRASH", "onCreate: 233")
        mHomeWatcher = ThemeHelper(this)
        // Back and home presses resubscribe both streams, and home also hides the overlay. Recents
        // shows the lock again only when recents locking is on and the recents flag is not set.
        mHomeWatcher.setListener(object : ThemeHelper.Listener {
            override fun onBackButtonPressed() {
                Log.d("backpressed", "onBackButtonPressed: ")
                subscribeToForeground()
                subscribeToBackground()
            }

            override fun onRecentAppsPressed() {
                Log.e("check_recent_status", "in lockservices isRecentLocked2 = " + AppUtils.isRecentLocked() + ": and isRecentClicked " + AppUtils.isRecentClicked())
                // The overlay is hidden and then shown again, with the foreground flag set, before
                // showAppLockFromBlock picks fingerprint or pattern.
                if (AppUtils.isRecentLocked() && AppUtils.isRecentClicked() == false) {
                    AppUtils.setAppIconDrawable(null)
                    AppUtils.setAppName("")
                    hideOverlay()
                    AppUtils.setOverlayForeground(true)
                    showOverlay()
                    showAppLockFromBlock()
                    subscribeToForeground()
                    subscribeToBackground()
                } else {
                    // With recents locking off, any recents press hides the overlay.
                    if (!AppUtils.isRecentLocked()) {
                        hideOverlay()
                    }
                }

            }

            override fun onHomePressed() {
                subscribeToForeground()
                subscribeToBackground()
                hideOverlay()
            }
        })

        mHomeWatcher.start()
        initNewAppDialog()
        subscribeToForeground()
        subscribeToBackground()

        // initOverlay runs only after this call, so on first creation overlayView is still null
        // here and showOverlay takes its else branch.
        showOverlay()

        initOverlay()


    }

    /**
     * Teardown runs in this order: receivers and the key watcher stop first, then subscriptions
     * end, then both windows are removed, so no callback can re-show them during removal.
     */
    override fun onDestroy() {
        Log.d("checkstatus1", "onAppForeground: destroyed")
        unregisterScreenReceiver()
        mHomeWatcher.stop()
        if (receiversRegistered) {
            receiversRegistered = false
            unregisterReceivers()
        }
        // disposables is cleared only if it is not yet disposed, which ends every subscription added to
        // it.
        if (!disposables.isDisposed) {
            // Disposing the composite ends both stream subscriptions, and any handle added to it
            // later is disposed at once.
            disposables.dispose()
        }
        hideOverlay()
        removeNewAppView()
        super.onDestroy()
    }

    private fun unregisterReceivers() {
        unregisterReceiver(packageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fingerPrintReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(overlayReceiver)
    }

    private fun unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver)
    }


    /**
     * Each start command re-posts the foreground notification through startAppLockerForeground.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.e("CHECK_SERVICE_CRASH", "onStartCommand: 309")
        startAppLockerForeground()
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    companion object
}

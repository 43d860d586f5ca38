/*
 * Runs a pattern-lock screen that both creates a new unlock pattern (draw it, then redraw it to
 * confirm) and checks a drawing against the stored pattern. onViewCreated loads the stored
 * pattern, the security answer and several flags from sharedPreferences. It then picks the mode
 * through isPinSetForSetupLock and calls updateViewState to decide which widgets show. The pattern
 * listener's onComplete either keeps the drawing as a candidate or compares it. On a match it
 * saves the pattern and routes onward according to the global AppUtils flags. Wrong drawings and
 * failed biometric attempts share one path: an optional front-camera photo, then a counter that
 * raises a ten-second block screen.
 */
package com.base.architecture.io.ui.fragments

import analytics.Analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View
import android.view.animation.AnimationUtils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.hilt.fragment.ConfirmPatternFragmentBase as BaseFragmentConfPattern

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.MainActivity
import com.bumptech.glide.Glide

import app.lock.dao.AppLockViewModel as DataLayer

import app.binding.LottieUnlockBinding as FragmentConfirmPatternOrPinBinding

import app.dialogs.ForgotDialog

import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.lock.util.AppUtils
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.ViewUtils.isSameDestination as callOnce
import app.lock.util.goneView
import app.lock.util.makeVisible

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Supplies layoutId and screenName to the generic base class; viewDataBinding and
 * sharedPreferences are not declared here and are used as inherited members throughout.
 */
class confirmPatternFragment : BaseFragmentConfPattern<FragmentConfirmPatternOrPinBinding, MainViewModel>() {

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override val layoutId: Int
        get() = R.layout.fragment_confirm_pattern

    // Camera-related properties
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only inside initCamera's provider listener, so it stays uninitialized until the
     * intruder option was on at some onResume and that listener ran; takePhoto reads it inside its
     * try, so an early read ends in its catch and is logged.
     */
    private lateinit var imageCapture: ImageCapture
    private lateinit var executor: ExecutorService
    private var fingerprintAvailable: Boolean = false
    /**
     * Public and lateinit; saveSelfieLog calls insertIntruderRecord on it from an IO coroutine
     * after each saved intruder photo.
     */
    lateinit var dataLayer: DataLayer
    /**
     * Rebuilt on every setupBiometricPrompt call; showBlockedView calls cancelAuthentication on it
     * so an open prompt closes when the block screen appears.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Failure counter shared by wrong patterns and failed biometric attempts. It starts at 1, and
     * showBlockedView increments it before comparing with maxBlockTries. With the default of 3 the
     * counts go 2, 3, 4, so the block screen appears on the third failure. A correct pattern, any
     * tap on the reset, forget, back-arrow or switch buttons, and the end of the block countdown
     * put it back to 1.
     */
    private var blockCount = 1
    /**
     * Set for blockDelayMs after each counted failure; showBlockedView does nothing while it is
     * set, so failures arriving within 500 ms of a counted one are not counted.
     */
    private var blocked = false
    /**
     * Main-thread handler used only to clear blocked after the delay.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val blockDelayMs = 500L
    /**
     * Counts failures toward an intruder photo, separately from blockCount. takePhoto increments
     * it first and returns while the value is at most maxSelfieTries. With the default 3, the
     * first two failures give 2 and 3 and return; the third gives 4 and captures. It is reset to 1
     * only after a capture was started or the attempt threw.
     */
    private var selfieTries = 1
    /**
     * Both limits start at 3 and are replaced in onViewCreated by the getMaxTries and
     * getTakeSelfieAfterLimit preferences, each read with 3 as its default.
     */
    private var maxBlockTries = 3
    private var maxSelfieTries = 3
    /**
     * Holds the pattern the next drawing is compared with, in patternToString form. onViewCreated
     * loads the saved key into it. In setup mode the first accepted drawing overwrites it in
     * memory, and only a matching second drawing writes it back to preferences.
     */
    private var pattern: String? = null
    /**
     * Security-question answer loaded in onViewCreated. An empty value hides the forget button in
     * updateViewState and, together with isSecurityEnabled, selects the early-exit branch in
     * onComplete. showForgotDialog passes password.toString(), which for a null value is the text
     * "null".
     */
    private var password: String? = null
    private var useBiometric: Boolean = false
    /**
     * True from onStarted until onComplete; the button handlers compare it with false, so taps
     * made while a pattern is being drawn are ignored.
     */
    var drawStarted: Boolean? = false
    /**
     * Mirrors the getPatternSet preference at view creation. The reset button, the forgot dialog
     * and isPatternUnlocked clear it, which sends updateViewState into its pattern-creation
     * layouts.
     */
    var isPatternConfigured: Boolean = false
    /**
     * Mode switch for onComplete. While false, the next drawing of at least four dots becomes the
     * candidate pattern and the flag turns true. While true, the next drawing is compared with
     * pattern. onViewCreated sets it true whenever a pattern is already saved, so an existing
     * pattern is verified rather than replaced.
     */
    var isPinSetForSetupLock: Boolean = false
    /**
     * Loaded from getFirstTimeCome; the last branch of the success chain writes that preference as
     * true before offering fingerprint setup, so on a later view creation the isSetupDone branches
     * apply.
     */
    var isSetupDone: Boolean? = false
    /**
     * Loaded from the "isshowfing" preference. The fingerprint screen is offered after the first
     * setup only while this is false, and the preference is set true right before that navigation,
     * so the offer is made once.
     */
    var isShowFinger: Boolean? = false
    /**
     * Starts true and becomes false only when canAuthenticate reports BIOMETRIC_ERROR_NO_HARDWARE;
     * other results, such as no enrolled biometrics, leave it true.
     */
    var biometricSupported: Boolean? = true
    /**
     * A value of 0 selects the bundled bg_protect drawable for the stamp image; any other value n
     * loads the asset theme_image<n>.png.
     */
    private var themeIndex: Int = 0
    /**
     * Security-question mode, read when the forget button is tapped; values 1, 2 and 3 each pick a
     * dialog text, and every other value falls back to answer_security_question.
     */
    var forgotType: Int = 1

    /**
     * Registered on patternView in onViewCreated; onComplete holds all of the create, confirm and
     * unlock logic, while onProgress and onCleared only log.
     */
    private val mPatternLockViewListener = object : PatternLockViewListener {
        override fun onStarted() {
            Log.d(
                javaClass.name,
                "mPatternLockViewListener11 = 1Pattern drawing started"
            )
            Log.d("TAG", "onStarteded: onstard")
            drawStarted = true
        }

        override fun onComplete(patternn: List<PatternLockView.Dot>) {
            Log.d(
                javaClass.name,
                "mPatternLockViewListener11 = 3 Pattern drawing started"
            )
            // Cleared before any branch, so the buttons work again whatever the outcome of this
            // drawing.
            drawStarted = false
            // enteredPattern is what gets compared and enteredMro is what gets written as the
            // pattern key on a match; both come from the same dots, so they are equal.
            val enteredPattern = patternToString(patternn)
            val enteredMro = patternToString(patternn)
            // The run block lets return@run leave the whole decision after the early-exit branch
            // while still reaching the final log.
            run {
                // Setup mode: drawings of fewer than four dots are cleared and ignored, and the
                // mode stays unchanged. Four or more dots are kept as the candidate, the grid is
                // cleared, and updateViewState switches the screen to its confirm layout. The
                // candidate is only stored while a context is attached.
                if (!isPinSetForSetupLock) {
                    // Handle first entry
                    if (patternn.size >= 4) {
                        context?.let {
                            pattern = patternToString(patternn)
                            viewDataBinding.patternView.clearPattern()
                            isPinSetForSetupLock = true
                            updateViewState()
                            Log.d("TAG", "showViewPattern:5")
                        }
                    } else {
                        viewDataBinding.patternView.clearPattern()
                    }
                } else {
                    // Exact string match against pattern; the same comparison serves both the
                    // confirm step of setup and unlocking with an already saved pattern.
                    if (enteredPattern == pattern) {
                        try {
                            // A match clears the pending-unlock flag, so onPause no longer
                            // finishes the task for that reason, and it resets the failure
                            // counter.
                            AppUtils.setPendingUnlock(false)
                            blockCount = 1
                            // Handle successful pattern verification
                            context?.let {
                                // On every match the pattern key is written, the pattern-set flag
                                // is turned on and the lock type is set to "pattern". This happens
                                // even when the drawing only verified the pattern that was already
                                // saved.
                                sharedPreferences?.setPatternKey(it, enteredMro)
                                viewDataBinding.patternView.clearPattern()
                                sharedPreferences?.setPatternSet(it, true)
                                context?.let { ctx -> sharedPreferences?.setLockType(ctx, "pattern") }
                            }
                            // Early-exit case: no security answer, security enabled and setup
                            // already done. Coming back from a pause pops this screen. Otherwise,
                            // if a day has passed since the skip timestamp, the fingerprint action
                            // runs; if not, MainActivity starts and the host activity finishes. If
                            // isSetupDone is false, control falls through to the chain below.
                            if (password == "" && AppUtils.isSecurityEnabled()) {
                                if (isSetupDone!!) {
                                    if (AppUtils.isFromPause()) {
                                        Log.d(
                                            "onCompletePattern",
                                            " isFromPause1 if= : " + AppUtils.isFromPause()
                                        )
                                        AppUtils.setFromPause(false)
                                        // Each navigation in this method first checks that the
                                        // current destination is one of the login screens; if it
                                        // is neither, nothing happens.
                                        if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                            findNavController().popBackStack()
                                        } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                            findNavController().popBackStack()
                                        }
                                    } else {
                                        Log.d(
                                            "onCompletePattern",
                                            " isFromPause1 else= : " + AppUtils.isFromPause()
                                        )
                                        activity?.let {
                                            // isOneDayPassed compares the current time with the
                                            // stored skip timestamp; a missing timestamp counts as
                                            // 0, so the first check is true.
                                            if (isOneDayPassed(it)) {
                                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                                    findNavController().navigate(R.id.action_confirmPinFragment_to_fingerPrintFragment2)
                                                } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                                    findNavController().navigate(R.id.action_confirmPinFragment_to_fingerPrintFragment2)
                                                }
                                            } else {
                                                activity?.let { current ->
                                                    startActivity(
                                                        Intent(
                                                            current,
                                                            MainActivity::class.java
                                                        )
                                                    )
                                                    current.finish()
                                                }
                                            }
                                        }
                                    }
                                    return@run
                                }
                            }
                            // Branch order decides the outcome when several AppUtils flags are set
                            // at once. The order is: pinType 0, returning from pause, the two
                            // change-password steps, first launch, a finished setup, and last the
                            // completion of the first setup.
                            activity?.let {
                                // pinType 0 is reset to -1 before anything else, so a later match
                                // does not take this branch again. After the one-second unlock
                                // animation, the pin confirmation action runs.
                                if (AppUtils.pinType == 0) {
                                    AppUtils.pinType = -1
                                    try {
                                        viewDataBinding.animationView.setAnimation(R.raw.unlock)
                                        viewDataBinding.animationView.playAnimation()
                                        // The 1000 ms delay lets the unlock animation play before
                                        // navigation. The navigation has its own try because
                                        // findNavController throws when the fragment has no
                                        // NavController by the time the callback runs.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            Log.d(
                                                "onCompletePattern",
                                                " isSetPinType= : " + AppUtils.pinType
                                            )
                                            try {
                                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                                                } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                                                }
                                            } catch (e: Exception) {

                                            }
                                        }, 1000)
                                    } catch (e: Exception) {

                                    }
                                } else if (AppUtils.isFromPause()) {
                                    // Leaving after a pause clears the pause, pattern-unlocked and
                                    // settings flags before popping, so the next entry starts
                                    // without them.
                                    AppUtils.setFromPause(false)
                                    AppUtils.setFromPatternUnlocked(false)
                                    AppUtils.setFromSettings(false)
                                    Log.d(
                                        "onCompletePattern",
                                        " isFromPause2 = : " + AppUtils.isFromPause()
                                    )
                                    try {
                                        if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                            findNavController().popBackStack()
                                        } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                            findNavController().popBackStack()
                                        }
                                    } catch (e: Exception) {

                                    }
                                } else if (AppUtils.isChangedPassword() && authShown) {
                                    viewDataBinding.animationView.setAnimation(R.raw.unlock)
                                    viewDataBinding.animationView.playAnimation()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        AppUtils.setChangePassword(false)
                                        AppUtils.setChangePinFromSetting(false)
                                        try {
                                            Log.d(
                                                "onCompletePattern",
                                                " isChangePassword && isChangeFromSetting = : " + AppUtils.isChangedPassword() + " " + authShown
                                            )
                                            if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                            } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                            } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                            }
                                        } catch (e: Exception) {

                                        }
                                    }, 1000)
                                } else if (AppUtils.isChangedPassword() && !authShown) {
                                    Log.d(
                                        "onCompletePattern",
                                        "  isChangePassword && !isChangeFromSetting  = : " + AppUtils.isChangedPassword() + " " + authShown
                                    )

                                    isPinSetForSetupLock = false
                                    updateViewState()
                                    Log.d("TAG", "showViewPattern:6")
                                } else if (AppUtils.isFirstLaunch()) {
                                    AppUtils.setFromPatternUnlocked(false)
                                    AppUtils.setFromSettings(false)

                                    viewDataBinding.animationView.setAnimation(R.raw.unlock)
                                    viewDataBinding.animationView.playAnimation()

                                    // Add delay before navigation
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        activity?.let { current ->
                                            current.startActivity(Intent(current, MainActivity::class.java))
                                            current.finish()
                                        }
                                    }, 1000)
                                } else if (isSetupDone!!) {
                                    Log.d("TAG", "showViewPattern:7")
                                    activity?.let { current ->
                                        startActivity(Intent(current, MainActivity::class.java))
                                        it.finish()
                                    }
                                } else {
                                    Log.d("TAG", "showViewPattern:8")
                                    sharedPreferences?.setFirstTimeCome(it, true)
                                    viewDataBinding.animationView.setAnimation(R.raw.unlock)
                                    viewDataBinding.animationView.playAnimation()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        if (isShowFinger == false && biometricSupported == true) {
                                            context?.let {
                                                sharedPreferences?.setPreferenceBoolean(
                                                    it,
                                                    "isshowfing",
                                                    true
                                                )
                                            }
                                            try {
                                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                                    // Unlike the other navigations here, this one runs
                                                    // only from loginFragmentPattern.
                                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fingerPrintFragment)
                                                }
                                            } catch (e: Exception) {

                                            }
                                        } else {
                                            try {
                                                activity?.let { current ->
                                                    startActivity(Intent(current, MainActivity::class.java))
                                                    it.finish()
                                                }
                                            } catch (e: Exception) {

                                            }
                                        }
                                    }, 700) // 700ms delay
                                }
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        // Wrong pattern - show animation with error color
                        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_pattern)
                        // Wrong pattern: the grid shakes and the hint turns red with the mismatch
                        // text. After 400 ms the hint text and colour are restored and the grid is
                        // cleared. The coroutine runs on lifecycleScope, so it is cancelled if the
                        // fragment is destroyed first.
                        viewDataBinding.patternView.startAnimation(shakeAnimation)

                        // Add null check for context
                        context?.let {
                            viewDataBinding.hintText6.setTextColor(
                                ContextCompat.getColor(it, R.color.color_red_new_design)
                            )
                        }
                        viewDataBinding.hintText6.text = "${getStringOrEmpty(R.string.pattern_does_not_match)}\n"
                        lifecycleScope.launch {
                            delay(400)
                            // The secondary hint is emptied when the main prompt reads
                            // draw_your_pattern, which updateViewState sets in its verify layouts;
                            // otherwise it shows forget_pattern.
                            if (viewDataBinding.hintText8.text.toString() == getStringOrEmpty(R.string.draw_your_pattern)) {
                                viewDataBinding.hintText6.text = ""
                            } else {
                                viewDataBinding.hintText6.text = getStringOrEmpty(R.string.forget_pattern)
                            }

                            context?.let {
                                viewDataBinding.hintText6.setTextColor(
                                    ContextCompat.getColor(it, R.color.new_text_color)
                                )
                            }
                            viewDataBinding.patternView.clearPattern()
                        }

                        // The photo step runs before the block counter and keeps its own count, so
                        // the two limits are independent.
                        context?.let {
                            if (sharedPreferences?.getIntruderOn(it, false) == true) {
                                takePhoto() // Take photo on failed attempt
                            }
                        }
                        // Counts this failure toward the block screen; see showBlockedView.
                        showBlockedView()
                    }
                }
            }
            // Logged after every completion, including when return@run ends the decision early.
            Log.d(
                javaClass.name,
                "Pattern complete"
            )
        }

        override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
            Log.d(
                javaClass.name,
                "mPatternLockViewListener11 = 2 Pattern drawing started"
            )
            Log.d(
                javaClass.name,
                "Pattern progress"
            )
        }

        override fun onCleared() {
            Log.d(
                javaClass.name,
                "mPatternLockViewListener11 = 4 Pattern drawing started"
            )
            Log.d(javaClass.name, "Pattern has been cleared")
        }
    }

    /**
     * Set true by updateViewState when the change-pattern flow moves from verifying the old
     * pattern to entering a new one, and reset in onViewCreated. onComplete and the biometric
     * success callback use it to tell those two steps apart.
     */
    var authShown = false

    /**
     * If the screen is left while a pattern change, a pending unlock or a pattern-unlocked state
     * is open, all three flags are cleared. finishAffinity then closes this activity and those
     * below it in the task with the same affinity, so the flow cannot be resumed half done.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (activity != null) {
                Log.d(
                    "TAG",
                    "showViewPatternonPause onPause: " + AppUtils.isFirstLaunch() + " " + AppUtils.isChangedPassword() + " " + isPatternConfigured + " " + AppUtils.isAppLocked() + " " + AppUtils.isFromPause()
                )
                if (AppUtils.isChangedPassword() || AppUtils.isPendingUnlock() || AppUtils.isPatternUnlocked()) {
                    AppUtils.setChangePassword(false)
                    AppUtils.setPendingUnlock(false)
                    AppUtils.setFromPatternUnlocked(false)
                    activity?.finishAffinity()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The banner refresh runs only when removeAds is exactly false and a network connection
     * exists; a null sharedPreferences skips it. The camera is bound on every resume while the
     * intruder option is on, which pairs with the unbind in onStop.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.runIfFragmentAuthenticationActivity(this) {
            if (sharedPreferences?.removeAds == false) {
                if (AppUtils.hasNetworkConnection(it)) {
                    it.refreshBannerAd()
                }
            }
        }
        AppUtils.runIfFragmentMainActivity(this) {
            it.hideNativeAd()
        }
        activity?.let {
            if (sharedPreferences?.getIntruderOn(it, false) == true) {
                initCamera() // Initialize the camera when the fragment becomes visible
            }
        }
    }

    /**
     * Releases the camera each time the fragment stops; initCamera binds it again on the next
     * resume.
     */
    override fun onStop() {
        super.onStop()
        stopCamera()
    }


    override val screenName: String
        get() = "loginPatternFragment"

    /**
     * All handlers are installed only when callOnce(this, this) returns true; otherwise none of
     * them, including the back handler, is set here. Every handler except the fingerprint and back
     * ones resets blockCount. Every handler except the back one ignores taps while drawStarted is
     * true.
     */
    private fun setupClickListeners() {
        if (callOnce(this, this)) {
            val binding = viewDataBinding
            // Restarts creation: the candidate mode and the configured flag are cleared, so
            // updateViewState shows the first-entry layout and the next drawing replaces pattern.
            binding.resetPattern.setOnClickCallback {
                blockCount = 1
                if (drawStarted == false) {
                    isPinSetForSetupLock = false
                    isPatternConfigured = false
                    updateViewState()
                    Log.d("TAG", "showViewPattern:4")
                }
            }
            binding.forgetpassword.setOnClickCallback {
                blockCount = 1
                if (drawStarted == false) {
                    activity?.let {
                        // getSecurityQue is read on each tap with 1 as its default, so a changed
                        // setting takes effect without recreating the view.
                        forgotType = sharedPreferences?.getSecurityQue(it, 1)!!
                        if (forgotType == 1) {
                            showForgotDialog(getStringOrEmpty(R.string.answer_my_security_question), it)
                        } else if (forgotType == 2) {
                            showForgotDialog(getStringOrEmpty(R.string.send_me_answer_by_email), it)
                        } else if (forgotType == 3) {
                            showForgotDialog(getStringOrEmpty(R.string.forgot_dialog_desc), it)
                        } else {
                            showForgotDialog(
                                getStringOrEmpty(R.string.answer_security_question),
                                it
                            )
                        }
                    }
                }
            }
            // System back follows the same decision tree as backArrow, but without resetting
            // blockCount or checking drawStarted. In first-entry mode, pinType 0 pops, a pattern
            // change goes to forget-password, and every other case closes the task's activities.
            // In confirm mode the flag is cleared first. Then pinType 0 goes to pin confirmation;
            // exit-on-back, first launch or pause close the task; a change goes to
            // forget-password; otherwise the stack is popped.
            setOnBackPressed {
                try {
                    AppUtils.setPendingUnlock(false)
                    if (!isPinSetForSetupLock) {
                        if (AppUtils.pinType == 0) {
                            AppUtils.pinType = -1
                            findNavController().popBackStack()
                        } else if (AppUtils.isChangedPassword()) {
                            AppUtils.setChangePassword(false)
                            AppUtils.setChangePinFromSetting(false)
                            if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                            } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                            } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                            }
                        } else if (AppUtils.isFirstLaunch()) {
                            AppUtils.setFromPatternUnlocked(false)
                            AppUtils.setFromSettings(false)
                            activity?.finishAffinity()
                        } else {
                            activity?.finishAffinity()
                        }
                    } else {
                        isPinSetForSetupLock = false
                        if (AppUtils.pinType == 0) {
                            AppUtils.pinType = -1
                            if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                            } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                            } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                            }
                        } else if (AppUtils.isExitOnBack() && !AppUtils.isChangedPassword()) {
                            AppUtils.setExitOnBack(false)
                            activity?.finishAffinity()
                        } else if (AppUtils.isFirstLaunch()) {
                            AppUtils.setFromPatternUnlocked(false)
                            AppUtils.setFromSettings(false)
                            activity?.finishAffinity()
                        } else if (AppUtils.isChangedPassword()) {
                            AppUtils.setChangePassword(false)
                            AppUtils.setChangePinFromSetting(false)
                            if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                            } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                            } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                            }
                        } else if (AppUtils.isFromPause()) {
                            AppUtils.setFromPause(false)
                            activity?.finishAffinity()
                        } else {
                            // If nothing can be popped, finishAffinity runs. After a pop, landing
                            // on another login or confirm screen triggers one more navigateUp, so
                            // a stacked login screen is left as well.
                            if (!findNavController().popBackStack()) {
                                activity?.finishAffinity()
                            }
                            if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                findNavController().navigateUp()
                            } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                findNavController().navigateUp()
                            } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                findNavController().navigateUp()
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }

            // Opens the biometric prompt on demand; setupBiometricPrompt builds a fresh prompt
            // each time.
            binding.fingerPrintBtn.setOnClickCallback {
                if (drawStarted == false) {
                    setupBiometricPrompt()
                }
            }
            // Same outcomes as the back handler, but the failure counter is reset and taps are
            // ignored while a pattern is being drawn.
            binding.backArrow.setOnClickCallback {
                try {
                    AppUtils.setPendingUnlock(false)
                    blockCount = 1
                    if (drawStarted == false) {
                        if (!isPinSetForSetupLock) {
                            if (AppUtils.pinType == 0) {
                                AppUtils.pinType = -1
                                findNavController().popBackStack()
                            } else if (AppUtils.isChangedPassword()) {
                                AppUtils.setChangePassword(false)
                                AppUtils.setChangePinFromSetting(false)
                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                }
                            } else if (AppUtils.isFirstLaunch()) {
                                AppUtils.setFromPatternUnlocked(false)
                                AppUtils.setFromSettings(false)
                                activity?.finishAffinity()
                            } else {
                                activity?.finishAffinity()
                            }
                        } else {
                            isPinSetForSetupLock = false
                            if (AppUtils.pinType == 0) {
                                AppUtils.pinType = -1
                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                                } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                                } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment)
                                }
                            } else if (AppUtils.isExitOnBack() && !AppUtils.isChangedPassword()) {
                                AppUtils.setExitOnBack(false)
                                activity?.finishAffinity()
                            } else if (AppUtils.isFirstLaunch()) {
                                AppUtils.setFromPatternUnlocked(false)
                                AppUtils.setFromSettings(false)
                                activity?.finishAffinity()
                            } else if (AppUtils.isChangedPassword()) {
                                AppUtils.setChangePassword(false)
                                AppUtils.setChangePinFromSetting(false)
                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                    findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_fragmentForgetPassword)
                                }
                            } else if (AppUtils.isFromPause()) {
                                AppUtils.setFromPause(false)
                                activity?.finishAffinity()
                            } else {
                                if (!findNavController().popBackStack()) {
                                    activity?.finishAffinity()
                                }
                                if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                                    findNavController().navigateUp()
                                } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                                    findNavController().navigateUp()
                                } else if (findNavController().currentDestination?.id == R.id.confirmPinSetting) {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {

                }
            }
            // The analytics event is logged before navigating, so the tap is recorded even when
            // the current destination matches neither login screen.
            binding.tvSwitchToPin.setOnClickCallback {
                blockCount = 1
                if (drawStarted == false) {
                    try {
                        Analytics.event("create_pin_or_pattern_switch_clicked")
                            .log("create_pin_or_pattern_screen_switch_button_clicked")
                        if (findNavController().currentDestination?.id == R.id.loginFragmentPattern) {
                            findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment2)
                        } else if (findNavController().currentDestination?.id == R.id.loginFragmentPin) {
                            findNavController().navigate(R.id.action_confirmPatternOrPinFragment_to_confirmPinFragment2)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Records an intruder photo. It builds an IntruderRecord with the file path and the current
     * time. On an IO coroutine it inserts the record through dataLayer and stores the
     * last-intruder timestamp. CoroutineScope(Dispatchers.IO) is not tied to the fragment
     * lifecycle, so the insert continues even if the view goes away. Nothing happens when no
     * context is attached.
     */
    private fun saveSelfieLog(photoPath: String) {
        try {
            val log = IntruderRecord(
                0, "Applocker", photoPath, System.currentTimeMillis()
            )
            context?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    dataLayer.insertIntruderRecord(log)
                    sharedPreferences?.setLastIntruderTimeStamp(it, System.currentTimeMillis())
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds a BiometricPrompt owned by this fragment, with callbacks on the main executor, then
     * starts authentication. A failed attempt takes the same path as a wrong pattern: an optional
     * photo, then showBlockedView. Errors are only logged. Called from the fingerprint button and,
     * after 500 ms, from onViewCreated and updateViewState when fingerprint is enabled.
     */
    private fun setupBiometricPrompt() {
        Log.d("fingerPrintttttttt", "Called")
        try {
            context?.let {
                val executor = ContextCompat.getMainExecutor(it)

                biometricPrompt = BiometricPrompt(
                    this,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            Log.d("fingerPrintttttttt", "Authentication error: $errString")
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            Log.d("fingerPrintttttttt", "Authentication Failed")
                            if (sharedPreferences?.getIntruderOn(it, false) == true) {
                                takePhoto() // Take photo on failed attempt
                            }
                            showBlockedView()
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            Log.d("fingerPrintttttttt", "Authentication Succeeded")

                            // Success follows part of the pattern chain. During a pattern change
                            // before authShown, it moves to new-pattern entry. After a pause, it
                            // pops this screen. Otherwise it starts MainActivity and finishes the
                            // host. Unlike the pattern path, it neither resets blockCount nor
                            // writes preferences.
                            if (activity != null) {
                                if (AppUtils.isChangedPassword() && !authShown) {
                                    isPinSetForSetupLock = false
                                    updateViewState()
                                    Log.d("TAG", "showViewPattern:7")
                                } else if (AppUtils.isFromPause()) {
                                    AppUtils.setFromPause(false)
                                    findNavController().popBackStack()
                                } else {
                                    activity?.let {
                                        startActivity(
                                            Intent(
                                                activity,
                                                MainActivity::class.java
                                            )
                                        )
                                        it.finish()
                                    }
                                }
                            }
                        }
                    })

                // Tapping the Cancel button is reported through onAuthenticationError, which only
                // logs, so the screen stays on the pattern grid.
                promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric Authentication")
                    .setSubtitle("Log in using your biometric credential")
                    .setNegativeButtonText("Cancel")
                    .build()

                promptInfo?.let { biometricPrompt?.authenticate(it) }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Counts one failure and raises the block screen once the limit is passed. Trace with
     * maxBlockTries 3: counts 2 and 3 return early. The third failure gives 4, shows blockLayout,
     * cancels any open biometric prompt and starts a 10 s countdown that ticks every second.
     * onFinish hides the layout and resets the count to 1.
     */
    private fun showBlockedView() {
        try {
            if (!blocked) {
                // Debounce: set before counting and cleared on the main handler after blockDelayMs
                // (500 ms).
                blocked = true
                // Ignore further failures for a short moment
                handler.postDelayed({
                    blocked = false
                }, blockDelayMs)
                blockCount++
                Log.d("blockCounttete", "showBlockedView: count = " + blockCount)

                if (context != null) {
                    // Failures up to maxBlockTries only raise the count; nothing is shown for
                    // them.
                    if (blockCount <= maxBlockTries) {
                        return
                    }
                }
                AppUtils.showView(viewDataBinding.blockLayout)
                biometricPrompt?.cancelAuthentication()
                // Start countdown timer for the block screen
                object : android.os.CountDownTimer(10000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds by integer division, e.g. 9,400 ms left shows 9.
                        val seconds = millisUntilFinished / 1000
                        Log.d("onTickCheck", "onTick: $seconds")
                        viewDataBinding.hintText5.text = " $seconds "
                    }

                    override fun onFinish() {
                        viewDataBinding.blockLayout.goneView()
                        // After the countdown, the next failure starts counting again from 1.
                        blockCount = 1
                    }
                }.start()
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Only BIOMETRIC_STRONG is queried, and only the no-hardware result changes
     * biometricSupported. onViewCreated calls it right after loading preferences.
     */
    fun checkBiometricHardware() {
        try {
            context?.let {
                val biometricManager = BiometricManager.from(it)
                when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                        biometricSupported = false
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Requests the process camera provider. When the future completes on the main executor, it
     * creates an ImageCapture use case with a requested 360×570 target size and binds it with the
     * front camera to this fragment's lifecycle. unbindAll first clears use cases from an earlier
     * resume. Binding failures are logged and leave imageCapture created but unbound.
     */
    private fun initCamera() {
        try {
            context?.let { nonNullContext ->
                val cameraProviderFuture = ProcessCameraProvider.getInstance(nonNullContext)
                cameraProviderFuture.addListener({
                    cameraProvider = cameraProviderFuture.get()
                    imageCapture = ImageCapture.Builder()
                        .setTargetResolution(Size(360, 570))
                        .build()
                    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    try {
                        cameraProvider?.unbindAll() // Unbind previous use cases
                        cameraProvider?.bindToLifecycle(
                            this@confirmPatternFragment,
                            cameraSelector,
                            imageCapture
                        )
                        Log.d("cameraStartCheck", "startCamera: ")
                    } catch (exc: Exception) {
                        Log.e("cameraStartCheck", "Use case binding failed", exc)
                    }
                }, ContextCompat.getMainExecutor(nonNullContext))

            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Unbinds every use case and drops the provider reference; the next onResume rebinds through
     * initCamera.
     */
    private fun stopCamera() {
        try {
            cameraProvider?.unbindAll()
            cameraProvider = null
            Log.d("cameraStartCheck", "detached and unbinded")
        } catch (e: Exception) {
            Log.d("cameraStartCheck", "stopCamera: exception = $e ")
        }
    }

    /**
     * Encodes a drawing as the 1-based ids of its dots in drawing order, with no separator.
     * Example: ids 0, 4, 8, 5 give "1596". onComplete both compares and stores only this form.
     */
    fun patternToString(dotList: List<PatternLockView.Dot>): String {
        val sb = StringBuilder()
        for (dot in dotList) {
            sb.append(dot.id + 1) // +1 to start from 1 instead of 0
        }
        return sb.toString()
    }

    /**
     * True when at least 86,400,000 ms (24 h) have passed since the skip timestamp; the product is
     * computed in Int and fits. With no stored value or no preferences the timestamp is 0, so the
     * gap equals the current epoch time and the result is true.
     */
    fun isOneDayPassed(context: Context): Boolean {
        val lastHideTime = sharedPreferences?.getSkipTimestamp(context, 0L) ?: 0L
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastHideTime) >= 24 * 60 * 60 * 1000
    }

    /**
     * Shows ForgotDialog with the chosen text and the stored answer. The lambda given to show
     * switches the screen to pattern creation and sets the from-settings flag, the same state the
     * isPatternUnlocked case in onViewCreated produces.
     */
    fun showForgotDialog(detailText: String, mActivity: Activity) {
        ForgotDialog(
            mActivity,
            detailText,
            password.toString(),
        ).show {
            isPinSetForSetupLock = false
            isPatternConfigured = false
            AppUtils.setFromSettings(true)
            updateViewState()
            Log.d("TAG", "showViewPattern:3")
        }
    }

    /**
     * Chooses the layout from four states, checked in order: first launch, pattern change, pattern
     * configured and not configured. The first two split again on isPinSetForSetupLock and
     * authShown. After the chain, pinType 0 or 1 hides the switch-to-pin button and an empty
     * password hides the forget button, overriding any branch.
     */
    fun updateViewState() {
        val view = viewDataBinding
        Log.d("TAG", "showViewPattern: " + AppUtils.isFirstLaunch() + " " + AppUtils.isChangedPassword() + " " + isPatternConfigured + "  " + authShown + " " + isPinSetForSetupLock)
        // First launch: the back arrow shows and the switch and forget buttons are hidden. Without
        // a candidate the prompt asks the user to enter a pattern; with one it asks for a new
        // pattern and shows the reset button.
        if (AppUtils.isFirstLaunch()) {
            view.backArrow.visibility = View.VISIBLE
            view.tvSwitchToPin.visibility = View.INVISIBLE
            view.hintText4.visibility = View.VISIBLE
            view.titleText.visibility = View.INVISIBLE
            view.titleText.visibility = View.INVISIBLE
            view.forgetpassword.visibility = View.INVISIBLE
            view.animationView.visibility = View.VISIBLE
            view.hintText8.text = getStringOrEmpty(R.string.create_new_pattern)
            if (!isPinSetForSetupLock) {
                view.resetPattern.visibility = View.GONE
                view.animationView.setAnimation(R.raw.loginafter)
                view.hintText8.text = getStringOrEmpty(R.string.enter_your_pattern)
                view.fingerPrintBtn.goneView()
            } else {
                view.resetPattern.visibility = View.VISIBLE
                view.animationView.setAnimation(R.raw.puzzle_complete_icon)
                view.animationView.playAnimation()
                view.hintText8.text = getStringOrEmpty(R.string.create_new_pattern)
            }
        } else if (AppUtils.isChangedPassword()) {
            // A pattern change has three steps: verify the old pattern (confirm mode, authShown
            // false), enter a new one (first-entry mode), and redraw it (confirm mode after
            // authShown).
            Log.d("TAG", "showViewcheckani = 1: " + AppUtils.isChangedPassword())
            view.backArrow.visibility = View.VISIBLE
            view.tvSwitchToPin.visibility = View.INVISIBLE
            view.titleText.visibility = View.INVISIBLE
            view.hintText4.visibility = View.VISIBLE
            view.titleText.visibility = View.INVISIBLE
            view.forgetpassword.visibility = View.INVISIBLE
            view.animationView.visibility = View.VISIBLE
            view.backArrow.visibility = View.VISIBLE
            view.hintText8.text = getStringOrEmpty(R.string.create_new_pattern)
            if (!authShown && isPinSetForSetupLock) {
                Log.d("TAG", "showViewcheckani = 2: " + AppUtils.isChangedPassword())
                view.tvSwitchToPin.visibility = View.INVISIBLE
                view.animationView.visibility = View.GONE
                view.backArrow.visibility = View.VISIBLE
                view.hintText4.visibility = View.GONE
                view.titleText.visibility = View.VISIBLE
                view.hintText8.text = getStringOrEmpty(R.string.draw_your_pattern)
                view.hintText6.text = ""
                view.resetPattern.visibility = View.GONE
                // During the verify step, fingerprint is offered and the prompt opens after 500
                // ms; lifecycleScope cancels that if the fragment is destroyed first.
                if (fingerprintAvailable) {
                    viewDataBinding.fingerPrintBtn.makeVisible()
                    lifecycleScope.launch {
                        delay(500)
                        setupBiometricPrompt()
                    }
                } else {
                    viewDataBinding.fingerPrintBtn.goneView()
                }
            } else if (!isPinSetForSetupLock) {
                Log.d("TAG", "showViewcheckani = 3: " + AppUtils.isChangedPassword())
                // Setting authShown here marks that the old pattern was accepted; onComplete
                // relies on it to treat the next match as the new pattern.
                authShown = true
                view.resetPattern.visibility = View.GONE
                view.animationView.setAnimation(R.raw.loginafter)
                view.hintText8.text = getStringOrEmpty(R.string.enter_your_old_pattern_to_continue)
                Analytics.event("create_pin_or_pattern_shown").log("create_pin_or_pattern_authentication_screen_shown")
                view.fingerPrintBtn.goneView()
            } else {
                Log.d("TAG", "showViewcheckani = 4: " + AppUtils.isChangedPassword())
                view.fingerPrintBtn.goneView()
                view.resetPattern.visibility = View.VISIBLE
                view.animationView.setAnimation(R.raw.puzzle_complete_icon)
                view.animationView.playAnimation()

                view.hintText8.text = getStringOrEmpty(R.string.redraw_passcode)
                Analytics.event("confirm_pin_or_pattern_shown")
                    .log("confirm_pin_or_pattern_authentication_screen_shown")
            }
        } else if (isPatternConfigured) {
            // Plain unlock of a saved pattern: no animation or back arrow, and the forget button
            // shows only when a security answer exists.
            view.tvSwitchToPin.visibility = View.INVISIBLE
            view.animationView.visibility = View.GONE
            view.backArrow.visibility = View.GONE
            view.titleText.visibility = View.VISIBLE
            view.hintText4.visibility = View.GONE
            view.hintText8.text = getStringOrEmpty(R.string.draw_your_pattern)
            view.hintText6.text = ""
            view.resetPattern.visibility = View.GONE
            if (password == "") {
                view.forgetpassword.visibility = View.INVISIBLE
            } else {
                view.forgetpassword.visibility = View.VISIBLE
            }
        } else if (!isPatternConfigured) {
            // No saved pattern: creation layout; the switch-to-pin button is offered only before a
            // candidate is drawn.
            view.animationView.visibility = View.VISIBLE
            view.fingerPrintBtn.goneView()
            view.forgetpassword.visibility = View.INVISIBLE
            view.backArrow.visibility = View.GONE
            view.titleText.visibility = View.INVISIBLE
            view.hintText4.visibility = View.GONE
            if (!isPinSetForSetupLock) {
                view.resetPattern.visibility = View.GONE
                view.tvSwitchToPin.visibility = View.VISIBLE
                view.animationView.setAnimation(R.raw.loginafter)
                view.hintText8.text = getStringOrEmpty(R.string.enter_your_pattern)
            } else {
                view.resetPattern.visibility = View.VISIBLE
                view.tvSwitchToPin.visibility = View.INVISIBLE
                view.animationView.setAnimation(R.raw.puzzle_complete_icon)
                view.animationView.playAnimation()

                view.hintText8.text = getStringOrEmpty(R.string.redraw_your_pattern)
            }
        } else {
            view.tvSwitchToPin.visibility = View.INVISIBLE
            view.animationView.visibility = View.GONE
            view.fingerPrintBtn.makeVisible()
            view.backArrow.visibility = View.GONE
            view.titleText.visibility = View.VISIBLE
            view.hintText4.visibility = View.GONE
            view.hintText8.text = getStringOrEmpty(R.string.enter_your_pattern)
            view.forgetpassword.visibility = View.VISIBLE
            view.resetPattern.visibility = View.GONE
        }
        // These overrides run after every branch above.
        if (AppUtils.pinType == 0) {
            view.tvSwitchToPin.visibility = View.INVISIBLE
        }
        if (password == "") {
            view.forgetpassword.visibility = View.INVISIBLE
        }
        if (AppUtils.pinType == 1 || AppUtils.pinType == 0) {
            view.tvSwitchToPin.visibility = View.INVISIBLE
        }
    }

    /**
     * Counts a failure. Once the count exceeds maxSelfieTries, it saves one front-camera JPEG into
     * the app's files directory and, when the save succeeds, records it through saveSelfieLog. A
     * capture error is only logged.
     */
    fun takePhoto() {
        try {
            selfieTries++
            Log.e("SelfieLimit", "takePhoto confirm pattern called  count = " + selfieTries + "  || maxSelfieTries = " + maxSelfieTries + " ")
            // Trace with maxSelfieTries 3: counts 2 and 3 return here; the third failure gives 4
            // and continues.
            if (selfieTries <= maxSelfieTries) {
                Log.e("SelfieLimit", "takePhoto: returning ")
                return
            }
            val imageCapture = imageCapture
            // Create timestamped file name
            val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
            Log.e("SelfieLimit", "name: $name")
            val photoFile = File(
                context?.filesDir, "$name.jpg"
            )
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
            Log.e("SelfieLimit", "photoFile: $photoFile")
            Log.e("SelfieLimit", "outputOptions: $outputOptions")
            // Without an attached context no capture is started, but selfieTries is still reset
            // below.
            context?.let {
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(it),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            saveSelfieLog(photoFile.absolutePath)
                            Log.e("SelfieLimit", "Photo capture succeeded: ${output.savedUri}")
                        }

                        override fun onError(exc: ImageCaptureException) {
                            Log.e("SelfieLimit", "Photo capture failed: ${exc.message}", exc)
                        }
                    })
            }

        } catch (e: Exception) {
            Log.d("SelfieLimit", "takePhoto: Exception : $e ")
        }
        // Reached only after the limit was passed, whether the capture was started or an exception
        // was caught. The next photo therefore again needs maxSelfieTries further failures. The
        // file is saved later, asynchronously.
        selfieTries = 1
    }

    /**
     * Order matters: the listener is registered, preferences are loaded and hardware is checked.
     * The mode is then chosen before updateViewState reads it, and click handlers are installed
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.patternView.addPatternLockListener(mPatternLockViewListener)
        context?.let {
            // Values are read once here; later preference changes are not seen until the view is
            // created again.
            pattern = sharedPreferences?.getPatternKey(it, "")
            password = sharedPreferences?.getSecurityQueAns(it, "")
            fingerprintAvailable = sharedPreferences?.getFingerPrintEnabled(it, false) ?: false
            useBiometric = sharedPreferences?.getPinSet(it, false) ?: false
            themeIndex = sharedPreferences?.getThemeValue(it, 0)!!
            isSetupDone = sharedPreferences?.getFirstTimeCome(it, false)
            isShowFinger = sharedPreferences?.getPreferenceBoolean(it, "isshowfing", false)
            checkBiometricHardware()
        }

        Log.d("TAG", "getpackageNameCurrent22: = onCreate conform screen")

        context?.let {
            Log.d("TAG", "settingConditionCheck: show conform screen")
            // authShown starts false on each view creation; in the change flow, updateViewState
            // sets it at once when no pattern is saved.
            authShown = false
            isPatternConfigured = sharedPreferences?.getPatternSet(it, false)!!
            maxBlockTries = sharedPreferences?.getMaxTries(it, 3)!!
            maxSelfieTries = sharedPreferences?.getTakeSelfieAfterLimit(it, 3)!!
            // A saved pattern puts the screen in confirm mode, so the drawing is verified.
            // Fingerprint is auto-prompted after 500 ms only for a plain unlock, not during a
            // change or first launch.
            if (isPatternConfigured) {
                Log.d("TAG", "showViewPattern:2 isPatternConfigured")
                try {
                    if (fingerprintAvailable && !AppUtils.isChangedPassword() && !AppUtils.isFirstLaunch()) {
                        viewDataBinding.fingerPrintBtn.makeVisible()
                        lifecycleScope.launch {
                            delay(500)
                            setupBiometricPrompt()
                        }
                        isPinSetForSetupLock = true
                    } else {
                        isPinSetForSetupLock = true
                        viewDataBinding.fingerPrintBtn.goneView()
                    }
                } catch (e: Exception) {

                }
            }
            if (context != null) {
                // isPatternUnlocked overrides the mode chosen above and starts creation of a new
                // pattern, as the forgot dialog does.
                if (AppUtils.isPatternUnlocked()) {
                    isPinSetForSetupLock = false
                    isPatternConfigured = false
                    AppUtils.setFromSettings(true)
                    updateViewState()
                    Log.d("TAG", "showViewPattern:1")
                } else {
                    updateViewState()
                    Log.d("TAG", "showViewPattern:2 " + fingerprintAvailable)
                }
            }
            // The background stamp is loaded only for a plain unlock of a saved pattern.
            if (!AppUtils.isChangedPassword() && !AppUtils.isFirstLaunch() && isPatternConfigured) {
                if (themeIndex == 0) {
                    Glide.with(this).load(R.drawable.bg_protect)
                        .into(viewDataBinding.stampImage)
                } else {
                    val assetManager = it.assets
                    // For example, themeIndex 2 opens theme_image2.png from assets; a missing
                    // asset raises IOException, and the image falls back to bg_protect.
                    val inputStream = "theme_image${themeIndex}.png"
                    try {
                        val ims: InputStream = assetManager.open(inputStream)
                        // use closes the stream after the drawable is decoded.
                        val myImage = ims.use { Drawable.createFromStream(it, null) }
                        Glide.with(this).load(myImage)
                            .into(viewDataBinding.stampImage)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Glide.with(this).load(R.drawable.bg_protect)
                            .into(viewDataBinding.stampImage)
                    }
                }
            }
        }

        // Installed after the state above is set, so the handlers see the loaded values.
        setupClickListeners()
        executor = Executors.newSingleThreadExecutor()
    }
}

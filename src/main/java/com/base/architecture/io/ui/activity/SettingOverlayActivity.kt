/*
 * Shows a lock screen over another app and dismisses it when the user enters the saved pattern,
 * the saved four-digit PIN or a biometric credential. onCreate reads the saved credentials,
 * limits, theme and language from preferences, chooses the pattern or PIN view, wires the input
 * listeners, optionally binds the front camera, and registers intruderReceiver on the
 * "FingerPrintBroadcast" local action. A successful unlock sets the AppUtils lock flags, sends
 * "hideOverlay" on that action, plays a fade-out and finishes the task after 300 ms. A wrong
 * attempt shakes the input, may capture a front-camera photo that saveIntruderLog stores as an
 * IntruderRecord, and goes through handlePinLockFlow, which starts a 10-second block once too many
 * attempts have been counted. sendOverlayBroadcast posts on the same action the activity listens
 * to, so a message such as "captuerIntruder" from the biometric failure callback returns to
 * intruderReceiver in this same activity.
 */
package com.base.architecture.io.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Size
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import app.ads.NativeAds
import analytics.Analytics
import app.binding.PatternUnlockBinding
import app.adutils.AdUtils
import app.lock.dao.AppLockViewModel
import app.dialogs.ForgotDialog as AppDialog
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import homewatcher.HomeWatcher
import app.prefs.AppPreferences
import app.lock.util.AppUtils
import app.lock.util.Prefs
import app.lock.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt-injected activity whose base class supplies mViewDataBinding and mySharedPreferences, which
 * the binding and prefs getters below cast and expose; getLayoutId names the layout that the base
 * class is expected to inflate.
 */
@AndroidEntryPoint
class SettingOverlayActivity : Hilt_SettingOverlayActivity<PatternUnlockBinding, MainViewModel>() {
    /**
     * Biometric prompt from the last startBiometric call, kept so that handlePinLockFlow can
     * cancel an open prompt when a lockout starts; it stays null until startBiometric runs.
     */
    private var mOverlayController: BiometricPrompt? = null
    private var authPrompt: BiometricPrompt.PromptInfo? = null
    lateinit var mHomeWatcher: HomeWatcher
    private lateinit var broadcastManager: LocalBroadcastManager
    /**
     * Set for cTimerText milliseconds after each counted wrong attempt; a failure that arrives
     * while it is set is not added to lockoutCount.
     */
    private var mInputLocked = false
    private var mPassword: String? = null
    private var mSavedPattern: String? = null
    private var mSwitch_info = false
    private var themeValue = 0

    @Inject
    lateinit var dataLayer: AppLockViewModel
    /**
     * Counter that takePhoto raises on every call and compares with mSelfie; it is reset to 1 in
     * initCamera, onCreate, onDestroy and after each capture attempt.
     */
    private var selfieTries = 1
    /**
     * Starts at 1 and rises by one per counted failure in handlePinLockFlow; the lockout starts
     * once it exceeds the stored max tries, and it returns to 1 when the countdown ends or the
     * forgot-password link is used.
     */
    private var lockoutCount = 1
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Window in milliseconds during which a further failure is not counted toward lockoutCount.
     */
    private val cTimerText = 500L
    private var appResumed = true
    /**
     * Limits photos on failed patterns: cleared when a photo is requested and set again 800 ms
     * later, so at most one takePhoto call comes from the pattern path per window.
     */
    var isPatternVisible = true
    private var passcodeType: String = "pattern"
    private var mMaxTries = 3
    /**
     * Photo threshold read from prefs in onCreate; takePhoto captures only once selfieTries, after
     * its increment, exceeds this value.
     */
    private var mSelfie = 3
    private val dateFormat = "yyyy-MM-dd-HH-mm-ss-SSS"
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var imageCapture: ImageCapture
    /**
     * Gate for "captuerIntruder" broadcasts: closed for 200 ms after one is handled, so bursts of
     * that message lead to one takePhoto call.
     */
    var isInputLockedFlag1 = true
    /**
     * Gate for the fingerprint warning text: closed while a warning is on screen, for 3 seconds,
     * so a second warning does not replace it.
     */
    var mInputLocked1 = true
    private var savedPassword: String = ""
    /**
     * Set true by the pattern listener when drawing starts and false when it completes; the
     * forgot-password link reacts only while it is false, which includes the initial state.
     */
    var last_auth_result: Boolean? = false
    /**
     * Holds the forgot-password option read from prefs, which selects the message shown in the
     * error dialog.
     */
    var lockout_count = 1
    private var mfallbackText: String? = null
    /**
     * Set once a native ad has been inflated; onStop then drops the cached ad and requests a fresh
     * one.
     */
    private var adShown = false
    private val binding get() = mViewDataBinding as PatternUnlockBinding
    private val prefs get() = mySharedPreferences

    override fun getLayoutId(): Int {
        return R.layout.lock_screen_layout2
    }

    /**
     * Camera setup is asynchronous: startCamera runs on the main executor only when the provider
     * future completes, so imageCapture is not yet initialised before then, and a takePhoto call
     * in that gap throws inside its try and is caught there.
     */
    @SuppressLint("RestrictedApi")
    fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        selfieTries = 1

        cameraProviderFuture.addListener({
            startCamera(this, cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Binds only an ImageCapture use case, with no preview, on the front camera at a target
     * resolution of 360 by 570, tied to the activity lifecycle; unbindAll runs first so that
     * earlier use cases do not conflict with the new binding, and binding errors are only logged.
     */
    private fun startCamera(context: AppCompatActivity, cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()

        imageCapture = ImageCapture.Builder()
            .setTargetResolution(Size(360, 570))
            .build()

        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        try {
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(context, cameraSelector, imageCapture)
            Log.d("cameraStartCheck", "startCamera: context = $context")
        } catch (exc: Exception) {
            Log.e("cameraStartCheck", "Use case binding failed", exc)
        }
    }

    /**
     * Unbinds all use cases and drops the provider reference; it is called from onDestroy.
     */
    private fun stopCamera() {
        try {
            cameraProvider?.unbindAll()
            cameraProvider = null
        } catch (e: Exception) {
            Log.d("cameraStartCheck", "stopCamera: exception = $e ")
        }
    }

    /**
     * Captures a photo only every few calls: with mSelfie 3 and selfieTries at 1, the first call
     * raises the count to 2 and the second to 3, and both return early, leaving the count in
     * place; the third raises it to 4, which is above 3, so it captures and then resets the count
     * to 1.
     */
    fun takePhoto() {
        try {
            selfieTries++
            Log.d("SelfieLimit", "takePhoto settings called  count = $selfieTries  || maxTries = $mMaxTries ")
            if (selfieTries <= mSelfie) {
                Log.e("SelfieLimit", "takePhoto: returning ")
                return
            }
            val imageCapture = imageCapture

            // The file sits in app-private storage and is named by a timestamp with milliseconds,
            // so two captures a few milliseconds apart still get different names.
            val photoFile = File(
                filesDir,
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(System.currentTimeMillis()) + ".jpg"
            )

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // Runs asynchronously with its callbacks on the main thread; the intruder record is
            // written only after the image has been saved, and a failed capture is only logged.
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                        Log.e("SelfieLimit", "Photo capture failed: ${exc.message}", exc)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        saveIntruderLog(photoFile.absolutePath)
                        Log.d("SelfieLimit", "Photo capture succeeded: ${output.savedUri}")
                    }
                }
            )
            Log.d("SelfieLimit", "afteer take picture called")
        } catch (e: Exception) {
            Log.d("SelfieLimit", "takePhoto: Exception : $e ")
        }
        // Reached after any attempt that got past the threshold check, whether the capture call
        // succeeded or threw, so the next photo again needs mSelfie further calls.
        selfieTries = 1
    }

    /**
     * Lights the first `length` of the four PIN dots and leaves the rest inactive, so 2 gives two
     * active and two inactive dots; a value outside 0 to 4 changes nothing. The TextWatcher calls
     * it on every change to the input field.
     */
    private fun updateDotColors(length: Int) {
        binding.apply {
            when (length) {
                0 -> {
                    dotView1.setBackgroundResource(R.drawable.dot_inactive)
                    dotView2.setBackgroundResource(R.drawable.dot_inactive)
                    dotView3.setBackgroundResource(R.drawable.dot_inactive)
                    dotView4.setBackgroundResource(R.drawable.dot_inactive)
                }

                1 -> {
                    dotView1.setBackgroundResource(R.drawable.dot_active)
                    dotView2.setBackgroundResource(R.drawable.dot_inactive)
                    dotView3.setBackgroundResource(R.drawable.dot_inactive)
                    dotView4.setBackgroundResource(R.drawable.dot_inactive)
                }

                2 -> {
                    dotView1.setBackgroundResource(R.drawable.dot_active)
                    dotView2.setBackgroundResource(R.drawable.dot_active)
                    dotView3.setBackgroundResource(R.drawable.dot_inactive)
                    dotView4.setBackgroundResource(R.drawable.dot_inactive)
                }

                3 -> {
                    dotView1.setBackgroundResource(R.drawable.dot_active)
                    dotView2.setBackgroundResource(R.drawable.dot_active)
                    dotView3.setBackgroundResource(R.drawable.dot_active)
                    dotView4.setBackgroundResource(R.drawable.dot_inactive)
                }

                4 -> {
                    dotView1.setBackgroundResource(R.drawable.dot_active)
                    dotView2.setBackgroundResource(R.drawable.dot_active)
                    dotView3.setBackgroundResource(R.drawable.dot_active)
                    dotView4.setBackgroundResource(R.drawable.dot_active)
                }
            }
        }
    }

    /**
     * Marks all four dots with the error drawable after a wrong PIN; the delayed block in
     * onDigitClick later calls updateDotColors(0) to restore them.
     */
    private fun resetDotColors() {
        binding.dotView1.setBackgroundResource(R.drawable.dot_error)
        binding.dotView2.setBackgroundResource(R.drawable.dot_error)
        binding.dotView3.setBackgroundResource(R.drawable.dot_error)
        binding.dotView4.setBackgroundResource(R.drawable.dot_error)
    }

    /**
     * Fade-out that plays during the 300 ms delay before each unlock path finishes the task.
     */
    private fun playUnlockAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        binding.mainLayout.startAnimation(animation)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        Analytics.event("lock_screen_shown_on_other_apps").log("lock_screen_overlay_shown_on_other_apps")

        Log.e("CHECK_APP", "onCreate: ")
        val appPrefs = AppPreferences(this)
        val selectedLang = appPrefs.getLanguage()
        val locale = Locale(selectedLang)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        resources.updateConfiguration(
            configuration, resources.displayMetrics
        )

        // Clears the block flag and sets the service flag in AppUtils; onDestroy clears the
        // service flag again and onStop clears the block flag.
        AppUtils.setBlockFlag(false)
        AppUtils.setServiceFlag(true)

        broadcastManager = LocalBroadcastManager.getInstance(this)

        // Opens the biometric prompt at once when fingerprint unlock is enabled, before the rest
        // of the screen is set up.
        if (prefs.getFingerPrintEnabled(this, false)) {
            startBiometric()
        }

        val foregroundactivity = Prefs.get()
        val emailactivity = Prefs.getOther()

        Log.e("showOverlay", "check is overlay or activity=  $foregroundactivity  $emailactivity")

        setupHomeWatcher()
        Log.d("getCurrentActivity", "called : = SettingOverlayActivity")

        // The stored pattern and PIN, each defaulting to an empty string, against which input is
        // later compared.
        mSavedPattern = AppPreferences(this).getPatternKey(this, "")
        mPassword = AppPreferences(this).getPinKey(this, "")
        passcodeType = prefs?.getPasscodeType(this, "pattern").toString()
        mSwitch_info = prefs?.getFingerPrintEnabled(this, false) == true
        themeValue = prefs?.getThemeValue(this, 0)!!
        mMaxTries = prefs?.getMaxTries(this, 3)!!
        mSelfie = prefs?.getTakeSelfieAfterLimit(this, 3)!!

        if (mSwitch_info) {
            ViewUtils.showView(binding.fingerPrintBtn)
        } else {
            ViewUtils.makeInvisible(binding.fingerPrintBtn)
        }

        // The forgot-password link is shown only when a password type has been stored, and hidden
        // when it is the empty default.
        savedPassword = prefs?.getPasswordType(this, "").toString()
        mfallbackText = prefs?.getSecurityQueAns(this, "")

        if (savedPassword == "") {
            hideForgotPasswordLink()
        } else {
            showForgotPasswordLink()
        }
        selfieTries = 1
        setupPasscodeView()

        if ((AppUtils.getAppName() != null)) {
            binding.titleText.text = AppUtils.getAppName()
        }

        binding.backIcon.setImageDrawable(AppUtils.getAppIconDrawable())
        binding.tvsubtitlepin.text = ""

        // The camera is bound only when intruder capture is enabled, and each capture path checks
        // the same preference before calling takePhoto.
        if (prefs?.getIntruderOn(this, false) == true) initCamera()
        // Listens on the same action that sendOverlayBroadcast posts, so this activity also
        // receives its own messages; the receiver is unregistered in onDestroy.
        val filter = IntentFilter("FingerPrintBroadcast")
        broadcastManager.registerReceiver(intruderReceiver, filter)

        appResumed = true

        val binding = binding
        // Theme 0 uses the bundled drawable; any other index loads a file from assets named after
        // it, so index 2 loads "theme_image2.png", and a missing or unreadable file falls back to
        // the bundled drawable.
        val index = prefs?.getThemeValue(this, 0)!!
        themeValue = index
        Log.d("TAG", " positionThemeoverlay $index: ")
        binding.headingText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvsubtitlepin.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.patternLockView.setNormalStateColor(ContextCompat.getColor(this, R.color.white))

        if (index == 0) {
            Glide.with(this.binding.logoImage).load(R.drawable.ic_theme1).into(this.binding.logoImage)
        } else {
            val assetManager = assets
            val imageFileName = "theme_image${index}.png"

            try {
                // Open the image file from the assets folder
                val drawable = assetManager.open(imageFileName).use { inputStream ->
                    Drawable.createFromStream(inputStream, null)
                }
                // Load the drawable into an ImageView using Glide
                Glide.with(this.binding.logoImage).load(drawable).into(this.binding.logoImage)
            } catch (e: IOException) {
                e.printStackTrace()
                Glide.with(this.binding.logoImage).load(R.drawable.ic_theme1).into(this.binding.logoImage)
            }
        }
        // Both input methods are wired whatever passcodeType is; setupPasscodeView has already
        // decided which one is visible.
        setupPatternLock()
        setupKeypad()

        binding.fingerPrintBtn.setOnClickListener { startBiometric() }

        // Acts only when no pattern is being drawn; forgot-password option 1, 2 or 3 picks a
        // specific message and any other value the generic one, and confirming the dialog leads to
        // returnToSplashActivity.
        AppUtils.setOnClickCallback(binding.forgetpassword) {
            lockoutCount = 1
            if (last_auth_result == false) {
                lockout_count = prefs?.getForgotPasswordOption(this, 1)!!
                when (lockout_count) {
                    1 -> {
                        showErrorDialog(AppUtils.getStringResource(this, R.string.tries_over1_msg), this)
                    }

                    2 -> {
                        showErrorDialog(AppUtils.getStringResource(this, R.string.tries_over2_msg), this)
                    }

                    3 -> {
                        showErrorDialog(AppUtils.getStringResource(this, R.string.forgot_password_msg), this)
                    }

                    else -> {
                        showErrorDialog(AppUtils.getStringResource(this, R.string.tries_over_msg), this)
                    }
                }
            }
        }

        loadNativeAd()
    }

    /**
     * Undoes what onCreate set up: the receiver, the home watcher, the camera binding, both
     * counters and the service flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("getCurrentActivity", "called : = onDestroy")
        broadcastManager.unregisterReceiver(intruderReceiver)
        mHomeWatcher.stop()
        stopCamera()
        selfieTries = 1
        lockoutCount = 1
        appResumed = false
        AppUtils.setServiceFlag(false)
    }

    /**
     * When the lock service is not running, leaving the screen clears the lock-active flag, hides
     * the overlay and finishes the whole task; while the service runs, pausing leaves the activity
     * in place.
     */
    override fun onPause() {
        super.onPause()
        if (!AppUtils.isLockServiceRunning(this)) {
            AppUtils.setLockActive(false)
            sendOverlayBroadcast("hideOverlay")
            finishAffinity()
            Log.d("getCurrentActivity", "called : = onPause")
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.runIfMainActivity(this) {
        }
        AppUtils.applyWindowInsetsMode(this, false, false, this)
    }

    /**
     * currentText is read before the new digit is added, so a length of 3 means the field now
     * holds four digits: "123" plus a tap on 4 gives "1234", which is compared with mPassword.
     * When the field already holds four digits the tap neither appends nor checks.
     */
    private fun onDigitClick(button: TextView) {
        val currentText = binding.inputField.text.toString()
        Log.d("textlength", "first text : $currentText  and length : ${currentText.length} ")
        if (currentText.length < 4) {
            val updatedText = currentText + button.text.toString()
            Log.d("textlength", "updated text : $updatedText  and length : ${updatedText.length} ")
            binding.inputField.setText(updatedText)
        }
        // The fourth digit has just been entered
        if (currentText.length == 3) {
            if (binding.inputField.text.toString() == mPassword) {

                // Unlock path: set the flags, hide the overlay, fade out, then clear the field and
                // finish the task after 300 ms; lifecycleScope drops the delayed block if the
                // activity is destroyed first.
                AppUtils.setOverlayShown(false)
                AppUtils.setSplashFlag(false)
                AppUtils.setLockActive(true)

                sendOverlayBroadcast("hideOverlay")
                playUnlockAnimation()
                lifecycleScope.launch {
                    delay(300)
                    clearPinInput()
                    overridePendingTransition(0, 0)
                    finishAffinity()
                }

            } else {
                // Wrong PIN: attempt a photo, shake the keypad, dots and message, show the error
                // dots, then after 800 ms hide the message, clear the field and reset the dots.
                if (prefs.getIntruderOn(this, false)) {
                    takePhoto()
                }
                val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
                ViewUtils.showView(binding.tvsubtitlepin)
                binding.pinLockView.startAnimation(animation)
                binding.dotsLayout.startAnimation(animation)
                binding.tvsubtitlepin.startAnimation(animation)
                binding.tvsubtitlepin.text = getString(R.string.incorrect_password)
                binding.tvsubtitlepin.setTextColor(ContextCompat.getColor(this, R.color.lock_2))
                resetDotColors()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(800)
                    ViewUtils.hideView(binding.tvsubtitlepin)
                    clearPinInput()
                    updateDotColors(0)
                    isPatternVisible = true
                }

                // The wrong PIN is counted only after the visual feedback has started, so the
                // lockout layout appears over the shaking input.
                handlePinLockFlow()
            }
        }
    }

    /**
     * With max tries 3, the first two counted failures raise lockoutCount to 2 and 3 and return,
     * and the third raises it to 4, which starts the lockout. If max tries cannot be read because
     * prefs is null, the first counted failure starts the lockout. It is shared by the PIN,
     * pattern and biometric failure paths.
     */
    private fun handlePinLockFlow() {
        if (!mInputLocked) {
            mInputLocked = true
            mHandler.postDelayed({
                mInputLocked = false
            }, cTimerText)
            lockoutCount++
            val maxAllowed = prefs?.getMaxTries(this, 3)
            if (maxAllowed != null && lockoutCount <= maxAllowed) return
            // Show the lockout timer UI
            AppUtils.makeVisible(binding.blockLayout)
            // Cancel any existing biometric auth prompt
            mOverlayController?.cancelAuthentication()
            // Start a lockout countdown (10 seconds in this case)
            object : CountDownTimer(10_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.counterText.text = getString(R.string.too_many)
                    // Whole seconds by integer division, so 9,400 ms remaining shows " 9 ".
                    binding.stepText.text = " ${millisUntilFinished / 1000} "
                    binding.labelText.text = getString(R.string.seconds_passcode)
                }

                override fun onFinish() {
                    ViewUtils.hideView(binding.blockLayout)
                    lockoutCount = 1 // Reset counter after lockout ends
                }
            }.start()
        }
    }

    /**
     * Dispatches on the "key_0" extra. "captuerIntruder" triggers a photo when intruder capture is
     * on, "showFailureToast" and "showPermenantFailureToast" show a fingerprint warning for 3
     * seconds, and any other value, including "hideOverlay", is ignored here.
     */
    val intruderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            val value = intent?.getStringExtra("key_0")

            Log.d("broadcastChekskk", "value : $value ")

            value?.let {
                when (it) {

                    "captuerIntruder" -> {
                        if (context != null && prefs?.getIntruderOn(context, false) == true && isInputLockedFlag1) {
                            isInputLockedFlag1 = false
                            if (prefs?.getIntruderOn(context, false) == true) {
                                takePhoto()
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                isInputLockedFlag1 = true
                            }, 200)
                        }
                    }

                    "showFailureToast" -> {
                        if (mInputLocked1) {
                            mInputLocked1 = false
                            ViewUtils.showView(binding.warningText)
                            binding.warningText.text = "Fingerprint locked for 30 seconds due to too many wrong attempts"

                            Handler(Looper.getMainLooper()).postDelayed({
                                mInputLocked1 = true
                                ViewUtils.hideView(binding.warningText)

                            }, 3000)
                        }
                    }

                    "showPermenantFailureToast" -> {
                        if (mInputLocked1) {
                            mInputLocked1 = false
                            ViewUtils.showView(binding.warningText)
                            binding.warningText.text = "Fingerprint locked permenantly due to too many wrong attempts, to use again unlock phone and then lock it"

                            Handler(Looper.getMainLooper()).postDelayed({
                                mInputLocked1 = true
                                ViewUtils.hideView(binding.warningText)

                            }, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * "pin" shows the dots and keypad and hides the pattern view, "pattern" does the reverse, and
     * any other value leaves the layout's default visibility untouched.
     */
    private fun setupPasscodeView() {
        Log.d("passcodeTypeee", "password : $passcodeType ")
        if (passcodeType == "pin") {
            binding.headingText.text = AppUtils.getStringResource(this, R.string.enter_pin)
            ViewUtils.hideView(binding.tvsubtitlepin)
            ViewUtils.hideView(binding.patternLockView)
            AppUtils.makeVisible(binding.dotsLayout)
            AppUtils.makeVisible(binding.pinLockView)
        } else if (passcodeType == "pattern") {
            binding.headingText.text = AppUtils.getStringResource(this, R.string.enter_pattern)
            binding.tvsubtitlepin.text = ""
            AppUtils.makeVisible(binding.tvsubtitlepin)
            AppUtils.makeVisible(binding.patternLockView)
            binding.dotsLayout.visibility = View.GONE
            ViewUtils.hideView(binding.pinLockView)
        }
    }

    /**
     * Unlike the unlock paths, this sets the overlay-shown and splash flags to true, finishes the
     * task and starts SplashActivity in a new cleared task.
     */
    private fun returnToSplashActivity() {
        AppUtils.setLockActive(false)
        sendOverlayBroadcast("hideOverlay")
        overridePendingTransition(0, 0)
        finishAffinity()
        AppUtils.setOverlayShown(true)
        AppUtils.setSplashFlag(true)
        val intent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    /**
     * Builds a new prompt on each call and replaces the stored reference. Errors, including a
     * cancel or the negative button, are only logged. Success unlocks like the PIN and pattern
     * paths, and each failed attempt asks the receiver for a photo and counts toward the lockout.
     */
    fun startBiometric() {
        val executor = ContextCompat.getMainExecutor(this)
        mOverlayController = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Log.d("fingerPrintttttttt", "Authentication error: $errString")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Log.d("fingerPrintttttttt", "Authentication Succeeded")
                    AppUtils.setLockActive(true)
                    sendOverlayBroadcast("hideOverlay")
                    playUnlockAnimation()
                    lifecycleScope.launch {
                        delay(300)
                        AppUtils.setOverlayShown(false)
                        AppUtils.setSplashFlag(false)
                        overridePendingTransition(0, 0)
                        finishAffinity()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Log.d("fingerPrintttttttt", "Authentication Failed")
                    sendOverlayBroadcast("captuerIntruder")
                    handlePinLockFlow()
                }
            }
        )

        authPrompt = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric Authentication")
            .setSubtitle("Log in using your biometric credential")
            .setNegativeButtonText("Cancel")
            .build()

        authPrompt?.let { mOverlayController?.authenticate(it) }
    }

    /**
     * Home and recent-apps presses clear the lock-active flag but leave this activity open; the
     * watcher is stopped in onDestroy.
     */
    private fun setupHomeWatcher() {
        mHomeWatcher = HomeWatcher(this)
        mHomeWatcher.setOnHomePressedListener(object : HomeWatcher.Callback {
            override fun onHomePressed() {
                Log.d("onHomePressed setiing Overlay", "onHomePressed: ")
                AppUtils.setLockActive(false)
            }

            override fun onRecentAppPressed() {
                AppUtils.setLockActive(false)
                Log.d("fingerPrintttttttt", "onRecentAppPressed: ")
            }

            override fun onRecentAppPressedNoop() {
            }
        })
        mHomeWatcher.startWatch()
    }

    private fun logMessageStatic(message: String) {
    }

    /**
     * Styles all ten digit keys and the back key, resets the dots, and adds a TextWatcher so the
     * dots follow the field's length after every change, whether it comes from a digit, the back
     * key or clearPinInput.
     */
    private fun setupKeypad() {
        val binding = binding
        val color = ContextCompat.getColor(this, R.color.white)

        binding.digit1.setBackgroundResource(R.drawable.dot_active1)
        binding.digit1.setTextColor(color)
        binding.digit2.setBackgroundResource(R.drawable.dot_active1)
        binding.digit2.setTextColor(color)
        binding.digit3.setBackgroundResource(R.drawable.dot_active1)
        binding.digit3.setTextColor(color)
        binding.digit4.setBackgroundResource(R.drawable.dot_active1)
        binding.digit4.setTextColor(color)
        binding.digit5.setBackgroundResource(R.drawable.dot_active1)
        binding.digit5.setTextColor(color)
        binding.digit6.setBackgroundResource(R.drawable.dot_active1)
        binding.digit6.setTextColor(color)
        binding.digit7.setBackgroundResource(R.drawable.dot_active1)
        binding.digit7.setTextColor(color)
        binding.digit8.setBackgroundResource(R.drawable.dot_active1)
        binding.digit8.setTextColor(color)
        binding.digit9.setBackgroundResource(R.drawable.dot_active1)
        binding.digit9.setTextColor(color)
        binding.digit0.setBackgroundResource(R.drawable.dot_active1)
        binding.digit0.setTextColor(color)
        binding.digitBack.setImageResource(R.drawable.bg_rounded_black)
        binding.dotView1.setBackgroundResource(R.drawable.dot_inactive)
        binding.dotView2.setBackgroundResource(R.drawable.dot_inactive)
        binding.dotView3.setBackgroundResource(R.drawable.dot_inactive)
        binding.dotView4.setBackgroundResource(R.drawable.dot_inactive)


        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentLength = s?.length ?: 0
                updateDotColors(currentLength)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        setupDigitListeners()
    }

    /**
     * Each key passes itself to onDigitClick, which appends that key's text. The back key removes
     * the last character, does nothing on an empty field and never triggers the PIN check.
     */
    private fun setupDigitListeners() {
        val digits = arrayOf(
            binding.digit1, binding.digit2, binding.digit3, binding.digit4, binding.digit5,
            binding.digit6, binding.digit7, binding.digit8, binding.digit9, binding.digit0
        )
        for (digit in digits) {
            digit.setOnClickListener { onDigitClick(digit) }
        }
        binding.digitBack.setOnClickListener {
            val currentText = binding.inputField.text.toString()
            Log.d("backspace check ", "current text befor if : $currentText")
            if (currentText.length > 0) {
                val updatedText = currentText.substring(0, currentText.length - 1)
                Log.d("backspace check ", "updated text in if : $updatedText")
                binding.inputField.setText(updatedText)
            }
        }
    }

    /**
     * The typed pattern is turned into a string by AppUtils.patternToString and compared with
     * mSavedPattern. A match unlocks through the same flag, broadcast and delay sequence as the
     * PIN path. A mismatch shakes the view, shows the error for 800 ms, may request a photo
     * through the isPatternVisible gate, and counts the attempt.
     */
    private fun setupPatternLock() {
        Log.d("CHECK_PATTERN", "pattern: ")
        binding.patternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {
                Log.d("CHECK_PATTERN", "started : ")
                last_auth_result = true
            }

            override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {
                Log.d("CHECK_PATTERN", "progress : ")
            }

            override fun onComplete(pattern: MutableList<PatternLockView.Dot>) {
                last_auth_result = false
                Log.d("CHECK_PATTERN", "pattern complete : $pattern ")
                if (AppUtils.patternToString(pattern) == mSavedPattern) {
                    AppUtils.setOverlayShown(false)
                    AppUtils.setSplashFlag(false)
                    binding.patternLockView.clearPattern()
                    AppUtils.setLockActive(true)
                    sendOverlayBroadcast("hideOverlay")
                    playUnlockAnimation()
                    lifecycleScope.launch {
                        delay(300)
                        overridePendingTransition(0, 0)
                        finishAffinity()
                    }
                } else {
                    Log.d("CHECK_PATTERN", "pattern :false $pattern ")
                    val animation =
                        AnimationUtils.loadAnimation(this@SettingOverlayActivity, R.anim.shake)
                    binding.patternLockView.startAnimation(animation)
                    binding.tvsubtitlepin.text = AppUtils.getStringResource(this@SettingOverlayActivity, R.string.incorrect_password)
                    binding.tvsubtitlepin.setTextColor(
                        ContextCompat.getColor(this@SettingOverlayActivity, R.color.lock_2)
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(800)
                        binding.tvsubtitlepin.text = ""
                        binding.tvsubtitlepin.setTextColor(
                            ContextCompat.getColor(this@SettingOverlayActivity, R.color.white)
                        )
                        binding.patternLockView.clearPattern()
                        isPatternVisible = true
                    }
                    // This check runs after the 800 ms block has been scheduled but before it
                    // runs, so isPatternVisible stays false for that window and a further failure
                    // in it asks for no photo.
                    if (prefs?.getIntruderOn(this@SettingOverlayActivity, false) == true && isPatternVisible) {
                        isPatternVisible = false
                        takePhoto()
                    }
                    handlePinLockFlow()
                }
                Log.d(javaClass.name, "Pattern complete: ${PatternLockUtils.patternToString(binding.patternLockView, pattern)}")
            }

            override fun onCleared() {

            }
        })
        mSavedPattern = AppPreferences(this).getPatternKey(this, "")
    }

    /**
     * Posts a local broadcast with the message in "key_0"; intruderReceiver in this activity and
     * any other receiver registered for the action in the app process receive it.
     */
    private fun sendOverlayBroadcast(action: String) {
        val intent = Intent("FingerPrintBroadcast").apply {
            putExtra("key_0", action)
        }
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * Builds the record with the fixed app name, the photo path and the current time, then inserts
     * it and stores the last-intruder timestamp on the IO dispatcher.
     */
    private fun saveIntruderLog(photoPath: String) {
        val intruderRecord = IntruderRecord(
            id = 0,
            appName = "Applocker",
            imagePath = photoPath,
            timeStamp = System.currentTimeMillis()
        )
        CoroutineScope(Dispatchers.IO).launch {
            dataLayer.insertIntruderRecord(intruderRecord)
            prefs?.setLastIntruderTimeStamp(
                this@SettingOverlayActivity, System.currentTimeMillis()
            )
        }
    }

    /**
     * Clearing the field fires the TextWatcher, which returns all dots to the inactive state.
     */
    private fun clearPinInput() = binding.inputField.setText("")

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise it shows the dialog with
     * the stored security answer, and the dialog's callback leads to returnToSplashActivity.
     */
    fun showErrorDialog(detailText: String, mActivity: Activity) {
        if (mActivity.isFinishing || mActivity.isDestroyed) return

        AppDialog(mActivity, detailText, mfallbackText.toString()).show {
            returnToSplashActivity()
            Log.d("TAG", "showViewPattern:3")
        }
    }

    /**
     * INVISIBLE keeps the link's space in the layout, so other views do not move.
     */
    private fun hideForgotPasswordLink() {
        binding.forgetpassword.visibility = View.INVISIBLE
    }

    private fun showForgotPasswordLink() {
        binding.forgetpassword.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Once an ad has been shown, the cached ad is cleared so that loadNativeAd takes its loading
     * branch and requests a new one for the next showing.
     */
    override fun onStop() {
        super.onStop()
        if (adShown) {
            dataLayer.setNativeAd(null)
            loadNativeAd()
        }
        AppUtils.setBlockFlag(false)
    }

    /**
     * Besides the default back handling, this hides the overlay, finishes the task and sends the
     * user to the home screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        Log.d("getCurrentActivity", "called : = onBackPressed")
        AppUtils.setLockActive(false)
        sendOverlayBroadcast("hideOverlay")
        overridePendingTransition(0, 0)
        finishAffinity()
        AppUtils.goToHomeScreen(this)
    }

    /**
     * Runs only with a network connection, when the language ad has not been shown and ads are
     * allowed; otherwise it hides the ad container. isSelectionMode serves as an in-flight flag:
     * it is set before a request, cleared on load or failure, and makes later calls return early
     * while set. The callback registered first inflates a late-arriving ad only if the activity is
     * at least STARTED, and an ad already cached in dataLayer is inflated at once.
     */
    private fun loadNativeAd() {
        try {
            if (AppUtils.hasNetworkConnection(this) && !prefs.isLanguageAdShown() && AdUtils.isAdAllowed(this)) {
                dataLayer.setNativeAdCallback { ad ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        ad?.let {
                            NativeAds.inflateNativeAd(this, binding.nativeAdContainer, com.base.architecture.io.R.layout.native_ad_card, it)
                            adShown = true
                            logMessageStatic("loadNativeAdForOverlay ad shown $it")
                        }
                    }
                }
                //checking if selection mode is enable
                if (dataLayer.isSelectionMode) return
                //checking if ad is loaded or not
                if (dataLayer.getNativeAd() == null) {
                    dataLayer.isSelectionMode = true
                    val adId = getString(R.string.native_ad_one)
                    logMessageStatic("loadNativeAdForOverlay ad requested")
                    //ad is not loaded loading ad
                    NativeAds.loadNativeAd(
                        this, adId, nativeAdCallback = { ad ->
                            dataLayer.setNativeAd(ad)
                            dataLayer.isSelectionMode = false
                            dataLayer.adCallback?.invoke(ad)
                            logMessageStatic("loadNativeAdForOverlay ad loaded $ad")
                        }, failedCallback = { error ->
                            dataLayer.setNativeAd(null)
                            dataLayer.isSelectionMode = false
                            logMessageStatic("loadNativeAdForOverlay ad failed")
                        }, impressionAction = {
                            logMessageStatic("loadNativeAdForOverlay ad impression")
                        })
                } else {
                    //ad already loaded, showing ad
                    binding.nativeAdContainer.let { container ->
                        val ad = dataLayer.getNativeAd()
                        ad?.let {
                            NativeAds.inflateNativeAd(this, container, com.base.architecture.io.R.layout.native_ad_card, it)
                            adShown = true
                            logMessageStatic("loadNativeAdForOverlay already loaded ad shown $it")
                        }
                    }
                }
            } else {
                ViewUtils.hideView(binding.nativeAdContainer)
            }
        } catch (e: Exception) {
        }
    }
}

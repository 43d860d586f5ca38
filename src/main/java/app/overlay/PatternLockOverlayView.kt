/*
 * Locks a foreground app behind a full-screen view that asks for either a drawn pattern or a
 * four-digit PIN, both read from preferences. Attaching the view reloads the stored secrets, theme
 * and labels, picks the pattern or PIN layout, loads a native ad, starts the camera when intruder
 * capture is on, and registers a local broadcast receiver. Detaching undoes this and resets the
 * failure state. A correct entry fades the main layout and, after a delay, calls the callback
 * passed to setOnPatternCompletedListener with true. Wrong entries all go through
 * blockIfTooManyAttempts, which counts failures and shows a ten-second countdown once the stored
 * maximum is passed, and broadcast messages let other screens trigger capture, warnings or
 * dismissal.
 */
package app.overlay

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adutils.AdUtils
import app.ads.NativeAds
import app.binding.PatternSetupBinding
import app.di.BaseCameraView
import app.lock.dao.AppLockViewModel
import app.lock.util.AppUtils
import app.lock.util.goneView
import app.lock.util.makeInvisible
import app.lock.util.makeVisible
import app.prefs.AppPreferences
import app.lock.util.makeClickable
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.base.architecture.io.R
import com.base.architecture.io.ui.activity.FingerPrintActivity
import com.base.architecture.io.ui.activity.SplashActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import homewatcher.HomeWatcher as ThemeHelper
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mViewDataBinding, mySharedPreferences, dataLayer, takePhoto, startCamera and stopCamera come
 * from BaseCameraView. Most preference reads here use ?. and fall back to a default or to false
 * when mySharedPreferences is null, while the few !! reads throw in that case.
 */
class PatternLockOverlayView(
    context: Context,
    dataLayer: AppLockViewModel,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCameraView<PatternSetupBinding>(context, dataLayer, attrs, defStyle) {
    // Security question detail (1,2,3)
    var securityQuestionDetail: Int = 1

    // Password type: pattern or pin
    var passwordType: String = "pattern"

    // Boolean to check if fingerprint is enabled
    var fingerPrintEnabled = false
    // Stores the user's pattern
    private var patternCode: String? = null
    /**
     * When true, onInterceptTouchEvent claims every touch so no child view receives it. In this
     * class it is only ever set to false, in init.
     */
    private var interceptTouch: Boolean = false

    /**
     * Holds a single success callback, invoked with true on a correct pattern or PIN, on the
     * hideOverlay message and after a correct security answer. Nothing here passes false.
     */
    private var patternCompletedCallback: ((Boolean) -> Unit)? = null

    // For pin lock
    var pin: String? = null

    private var lockState = 1

    /**
     * Counts wrong entries for blockIfTooManyAttempts. It starts at 1 rather than 0 and is reset
     * to 1 on detach and when a block countdown ends.
     */
    private var failureCount = 1

    /**
     * Used only to release the blockedViewCalled latch delayMillis (500 ms) after
     * blockIfTooManyAttempts sets it. This way one wrong entry reported twice inside that window,
     * for example by onComplete and by a captuerIntruder message, is counted once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis: Long = 500
    /**
     * Starts true and is set to false in onDetachedFromWindow. Nothing in this class sets it back
     * to true.
     */
    var overlayVisible: Boolean = true


    private var maxAttempts: Int? = mySharedPreferences?.getMaxTries(context, 3)

    // Blocking attempts when too many tries
    var blockedViewCalled = false


    /**
     * True from onStarted until onComplete of a pattern stroke. The forget-pattern link ignores
     * taps while it is true. It is nullable but only ever holds true or false.
     */
    var patternTouch: Boolean? = false

    /**
     * Latch that lets wrong patterns take at most one intruder photo per attachment. It is cleared
     * at the first photo and set to true again only in onDetachedFromWindow.
     */
    var check: Boolean = true

    /**
     * Debounces the captuerIntruder message: after one photo, further messages within the next 200
     * ms take no photo.
     */
    var flag = true
    /**
     * Shared by both fingerprint warning messages so only one is on screen at a time. It is
     * released when the 3-second display ends, and a warning that arrives meanwhile is dropped
     * rather than queued.
     */
    var flag1 = true

    /**
     * Compared as an exact string, case and spaces included, with the text typed into the security
     * question field. When it is empty the forget-pattern link is hidden.
     */
    private var securityAnswer: String? = ""

    // Broadcast receiver for fingerprint auth or intruder capturing
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Commands arrive on the FingerPrintBroadcast action in the key_0 extra; unknown or
        // missing values fall through the when and do nothing. The receiver is registered in
        // onAttachedToWindow and unregistered in onDetachedFromWindow, so only an attached overlay
        // reacts.
        override fun onReceive(context: Context?, intent: Intent?) {
            val value = intent?.getStringExtra("key_0")
            Log.d("broadcastChekskk", "value : $value ")

            when (value) {
                // Camera capture for intruder
                "captuerIntruder" -> {
                    if (context != null && mySharedPreferences?.getIntruderOn(context, false) == true) {
                        if (flag) {
                            flag = false
                            if (mySharedPreferences?.getIntruderOn(context, false) == true) {
                                takePhoto()
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                flag = true
                            }, 200)
                        }
                    }
                    // Runs whether or not a photo was taken. So each captuerIntruder message
                    // counts as a failed attempt unless it comes within 500 ms of another counted
                    // failure.
                    blockIfTooManyAttempts()
                }
                // Show warning for 30 sec lock due to wrong attempts
                "showFailureToast" -> {
                    if (flag1) {

                        flag1 = false
                        mViewDataBinding.bottomText.makeVisible()
                        mViewDataBinding.bottomText.text = "Fingerprint locked for 30 seconds due to too many wrong attempts"
                        Handler(Looper.getMainLooper()).postDelayed({
                            flag1 = true
                            mViewDataBinding.bottomText.goneView()
                        }, 3000)
                        }
                }
                // Show warning for permenant lock
                "showPermenantFailureToast" -> {
                    if (flag1) {
                        flag1 = false
                        mViewDataBinding.bottomText.makeVisible()
                        mViewDataBinding.bottomText.text =
                            "Fingerprint locked permenantly due to too many wrong attempts, to use again unlock phone and then lock it"
                        Handler(Looper.getMainLooper()).postDelayed({
                            flag1 = true
                            mViewDataBinding.bottomText.goneView()

                        }, 3000)

                    }
                }
                // Hide overlay if fingerprint successful or user goes out
                "hideOverlay" -> {
                    // Uses the same timing as a correct pattern: the fade starts now and success
                    // is reported 500 ms later. sendBroadcastMessage also produces this message
                    // when back is pressed.
                    animateOverlayIn()
                    Handler(Looper.getMainLooper()).postDelayed({
                        patternCompletedCallback?.invoke(true)
                        Log.d("CHECK_SETTING", "onPatternCompleted?.invoke(true) called")
                    }, 500)
                }
            }
        }
    }
    /**
     * Assigned in init, so sendBroadcastMessage can be used once construction has finished.
     */
    private lateinit var broadcastManager: LocalBroadcastManager

    private lateinit var helper: ThemeHelper

    /**
     * 0 selects the bundled default background. Any other value n loads the asset
     * theme_image<n>.png; for example, 3 loads theme_image3.png.
     */
    var positionTheme: Int = 0

    private var savedPassword: String? = null

    /**
     * Checked by the native ad callback so that an ad arriving after detach is not inflated into
     * this view.
     */
    private var attached: Boolean = false
    /**
     * Set once an ad has been inflated here. On detach it causes that ad to be dropped from
     * dataLayer and a fresh one to be requested.
     */
    private var adShown: Boolean = false

    /**
     * Keeps applyDigitTheme, which runs in init and on every attach, from adding a second length
     * watcher to inputField.
     */
    private var digitWatcherAdded: Boolean = false

    /**
     * Most of this setup is repeated in onAttachedToWindow, which rereads the same preferences on
     * every attach. A value changed while the view was detached therefore takes effect at the next
     * attach. The PIN is only loaded there, not here.
     */
    init {
        val languageCode: String = AppPreferences(context).getLanguage()
        val locale = Locale(languageCode)
        // Locale.setDefault changes the process-wide default. updateConfiguration rewrites this
        // view's Resources, so the getString calls that follow return text in the saved language.
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        helper = ThemeHelper(context)
        fingerPrintEnabled = mySharedPreferences?.getFingerPrintEnabled(context, false) == true
        patternCode = AppPreferences(context).getPatternKey(context, "")
        // This !! read throws if mySharedPreferences is null, unlike the ?. reads around it, which
        // fall back to a default.
        positionTheme = mySharedPreferences?.getThemeValue(context, 0)!!
        passwordType =
            mySharedPreferences?.getPasswordType(context, "pattern").toString()
        savedPassword = mySharedPreferences?.getSecurityQueAns(context, "")
        securityAnswer = mySharedPreferences?.getSecurityQueAns(context, "").toString()
        Log.d("TAG", "check_security_question: ")
        // INVISIBLE rather than GONE keeps the link's space in the layout when no security answer
        // is saved.
        if (securityAnswer == "") {
            mViewDataBinding.summaryText.visibility = View.INVISIBLE
        } else {
            mViewDataBinding.summaryText.visibility = View.VISIBLE
        }
        hidePasswordInput()
        // The close icon opens the fingerprint screen. INVISIBLE hides it while keeping its space,
        // so the layout does not shift between the two settings.
        if (fingerPrintEnabled) {
            mViewDataBinding.closeIcon.makeVisible()
        } else {
            mViewDataBinding.closeIcon.makeInvisible()
        }
        broadcastManager = LocalBroadcastManager.getInstance(context)
        loadPatternFromPrefs()
        applyDigitTheme()
        maxAttempts = mySharedPreferences?.getMaxTries(context, 3)
        interceptTouch = false

        // Open fingerprint screen (not on Android 8.0 / 8.1)
        mViewDataBinding.closeIcon.setOnClickListener {
            val sdk = Build.VERSION.SDK_INT
            if (sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) {
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK
                // and clears any existing task for FingerPrintActivity. The launch is posted 500
                // ms after the tap.
                val intent = Intent(context, FingerPrintActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    context.startActivity(intent)
                }, 500)
            }
        }

        // Forget password: ask the saved security question
        AppUtils.setOnClickCallback(mViewDataBinding.summaryText) {
            // Ignored while a pattern stroke is in progress, so a stroke passing over the link
            // does not open the question.
            if (patternTouch == false) {
                // The stored number picks which question string is shown; any value outside 1 to 3
                // falls back to the default question. The !! throws when preferences are null.
                securityQuestionDetail = mySharedPreferences?.getSecurityQuestionDetail(context, 1)!!
                showPasswordInput()
                when (securityQuestionDetail) {
                    1 -> showSecurityQuestion(context.getString(R.string.security_question_one))
                    2 -> showSecurityQuestion(context.getString(R.string.security_question_two))
                    3 -> showSecurityQuestion(context.getString(R.string.security_question_three))
                    else -> showSecurityQuestion(context.getString(R.string.security_question_default))
                }
            }
        }
        mViewDataBinding.caption4.text = context.getString(R.string.message_draw_pattern)
        mViewDataBinding.caption5.text = ""
    }

    // Pattern lock listener for handling pattern events
    val mPatternLockViewListener: PatternLockViewListener = object : PatternLockViewListener {
        // Loaded once per listener object and reused for every wrong pattern.
        private val animation =
            AnimationUtils.loadAnimation(context, R.anim.shake_animation)

        // Called when pattern drawing starts
        override fun onStarted() {
            Log.d("CHECK_PATTERN", "started : ")
            patternTouch = true
        }

        // Called when pattern drawing is complete
        override fun onComplete(pattern: List<PatternLockView.Dot?>) {
            patternTouch = false
            Log.d("CHECK_PATTERN", "pattern complete : ")
            // The drawn dots are turned into a string and compared exactly with the saved pattern
            // key, which is reread on every attach.
            if (AppUtils.patternToString(pattern) == patternCode) {
                mViewDataBinding.patternView.clearPattern() // Clear pattern view
                  AppPreferences(context).setPatternSet(context,true)
                AppUtils.setLockPaused(false) // Unpause lock
                AppUtils.setLockPersisted(false) // Clear persisted lock
                animateOverlayIn() // Animate overlay in

                // Delay before completing pattern verification
                Handler(Looper.getMainLooper()).postDelayed({
                    Log.d("CHECK_SETTING", "drawnPatter.equals(Pattern) called")
                    patternCompletedCallback?.invoke(true) // Call success callback

                    // Clear animation after another delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        mViewDataBinding.patternView.clearAnimation()
                    }, 500)
                }, 500)
            } else {
                // Pattern is incorrect
                Log.d("CHECK_PATTERN", "pattern :false ")
                mViewDataBinding.patternView.startAnimation(animation) // Shake animation
                mViewDataBinding.caption5.text = context.getString(R.string.message_invalid_pattern)
                mViewDataBinding.caption5.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tweeTrap
                    )
                )
                // Leaves the wrong pattern visible for one second before clearing it.
                // CoroutineScope(Dispatchers.Main) runs the clear on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    mViewDataBinding.patternView.clearPattern()
                }
                // Because check is not reset until detach, only the first wrong pattern in an
                // attachment takes a photo. Wrong PINs do not use this latch.
                if (mySharedPreferences?.getIntruderOn(context, false) == true && check) {
                    check = false
                    takePhoto() // Take a picture for intruder detection
                }
                // Counts this failure; once failures exceed the stored maximum, the ten-second
                // block is shown.
                blockIfTooManyAttempts()
            }
            Log.d(javaClass.name, "Pattern complete: ")
        }

        // Called while pattern is being drawn
        override fun onProgress(progressPattern: List<PatternLockView.Dot?>?) {
            Log.d("CHECK_PATTERN", "progress : ")
        }

        // Called when pattern is cleared
        override fun onCleared() {
        }
    }


    override val layoutId: Int get() = R.layout.lock_screen_layout

    /**
     * Stores one callback; a later call replaces the earlier one.
     */
    fun setOnPatternCompletedListener(onPatternCompleted: (Boolean) -> Unit) {
        patternCompletedCallback = onPatternCompleted
    }

    /**
     * Rereads everything because the same view can be attached and detached many times.
     * passwordType must be reloaded before updateLockLayout uses it. The pattern listener added at
     * the end is removed in onDetachedFromWindow, so listeners do not accumulate across
     * attachments.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logDebug("onAttachedToWindow called")
        Log.d("CHECK_APP", "onAttachedToWindow: ")
        val languageCode: String = AppPreferences(context).getLanguage()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        helper = ThemeHelper(context)
        // Set to true here and back to false in onDetachedFromWindow, so AppUtils reflects whether
        // the overlay is on screen.
        AppUtils.setOverlayShowing(true)
        val icon = AppUtils.getAppIconDrawable()
        val name = AppUtils.getAppName()
        val recentStatus = AppUtils.isRecentApp()
        Log.d("appnameicncheck", "icon : $icon  name : $name  isrecent $recentStatus")

        // Shows the locked app's icon from AppUtils, or ic_app when there is none.
        mViewDataBinding.backIcon.let {
            if (AppUtils.getAppIconDrawable() != null) {
                it.setImageDrawable(AppUtils.getAppIconDrawable())
            } else it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_app))

        }
        // When AppUtils has no app name, the title keeps whatever text it had before.
        mViewDataBinding.titleText.let {
            if (AppUtils.getAppName() != null) {
                it.text = AppUtils.getAppName()
            }
        }
        mViewDataBinding.caption5.text = ""
        // Emptying the PIN field also returns the dots to their empty state, through the length
        // watcher that applyDigitTheme added during init.
        clearDigits()
        patternCode = AppPreferences(context).getPatternKey(context, "")
        // The PIN is only loaded here, so PIN checks compare against the value read at the most
        // recent attach.
        pin = AppPreferences(context).getPinKey(context, "")
        passwordType =
            mySharedPreferences?.getPasswordType(context, "pattern").toString()
        fingerPrintEnabled = mySharedPreferences?.getFingerPrintEnabled(context, false) == true
        positionTheme = mySharedPreferences?.getThemeValue(context, 0)!!
        passwordType =
            mySharedPreferences?.getPasswordType(context, "pattern").toString()

        if (fingerPrintEnabled) {
            mViewDataBinding.closeIcon.makeVisible()
        } else {
            mViewDataBinding.closeIcon.makeInvisible()
        }


        // Clear password fields, hide forget password fields
        mViewDataBinding.header.inputField.setText("")
        savedPassword = mySharedPreferences?.getSecurityQueAns(context, "")

        securityAnswer = mySharedPreferences?.getSecurityQueAns(context, "").toString()
        Log.d("TAG", "check_security_question: ")
        if (securityAnswer == "") {
            mViewDataBinding.summaryText.visibility = View.INVISIBLE
        } else {
            mViewDataBinding.summaryText.visibility = View.VISIBLE
        }
        hidePasswordInput()
        mViewDataBinding.caption4.text = context.getString(R.string.message_draw_pattern)
        mViewDataBinding.caption5.text = ""
        mViewDataBinding.summaryText.text = context.getString(R.string.text_forget_pattern)
        mViewDataBinding.header.inputField.hint = context.getString(R.string.text_security_answer)

        lockState = 1

        // Show pin or pattern layout
        updateLockLayout()

        // Mark as attached and load the overlay ad
        attached = true
        loadOverlayNativeAd()

        // Start camera for intruder capture
        if (mySharedPreferences?.getIntruderOn(context, false) == true) {
            // The camera is only started when intruder capture is on, but stopCamera is called on
            // every detach.
            startCamera()
        }

        // Registering broadcast receiver
        val filter = IntentFilter("FingerPrintBroadcast")
        // The action matches the one sendBroadcastMessage uses, so this view also receives its own
        // messages, including hideOverlay from the back key.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)

        // Theme colors for dots, text, etc.
        context?.run {
            positionTheme = mySharedPreferences?.getThemeValue(this, 0)!!
            Log.d("TAG", " positionTheme overlay " + positionTheme + ": ")
            mViewDataBinding.caption4.setTextColor(ContextCompat.getColor(this, R.color.white))
            mViewDataBinding.caption5.setTextColor(ContextCompat.getColor(this, R.color.white))
            mViewDataBinding.patternView.setNormalStateColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )


            // Theme 0 uses the bundled background. Any other theme decodes the numbered asset, and
            // an IOException, such as a missing asset, falls back to the bundled background.
            if (positionTheme == 0) { Glide.with(mViewDataBinding.logoImage).load(R.drawable.theme_bg_default).into(mViewDataBinding.logoImage) }
            else {val imageName="theme_image" +positionTheme+".png"
                val assetManager = assets
                try {
                    // use closes the asset stream after decoding, whether or not decoding
                    // succeeds.
                    val drawable = assetManager.open(imageName).use { inputStream ->
                        Drawable.createFromStream(inputStream,null)
                    }
                    Glide.with(mViewDataBinding.logoImage).load(drawable).into(mViewDataBinding.logoImage)
                }
                catch (e:IOException)
                {
                    e.printStackTrace()
                    Glide.with(mViewDataBinding.logoImage).load(R.drawable.theme_bg_default).into(mViewDataBinding.logoImage)
                }
            }
            // applyDigitTheme runs again on every attach. It restyles the pad and reassigns the
            // pad click listeners, which replace the earlier ones because setOnClickListener keeps
            // only one listener per view.
            loadPatternFromPrefs()
            applyDigitTheme()
            mViewDataBinding.patternView.addPatternLockListener(mPatternLockViewListener)
        }
    }

    // Load the saved pattern from preferences
    private fun loadPatternFromPrefs() {
        Log.d("CHECK_PATTERN", "pattern: ")
        patternCode = AppPreferences(context).getPatternKey(context, "")
    }

    // Clear digit input
    private fun clearDigits() {
        // This is the PIN field, separate from header.inputField, which holds the security answer.
        mViewDataBinding.inputField.setText("")
    }


    // Send broadcast message (for example to unlock overlay)
    fun sendBroadcastMessage(message: String) {
        // LocalBroadcastManager.sendBroadcast queues delivery on the main looper, so this view's
        // receiver runs after this method returns. For hideOverlay, the home screen is launched
        // right away, sending the locked app to the background while the receiver fades the
        // overlay and reports success.
        val intent = Intent("FingerPrintBroadcast")
        intent.putExtra("key_0", message)
        // Send message to receivers
        broadcastManager.sendBroadcast(intent)
        if (message == "hideOverlay") {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(startMain)
        }
    }

    // Setup pin pad click listeners
    private fun setupDigitClickListeners() {
        // These ten views act as the digit keys. Each appends its own displayed text, so the key
        // labels decide which digits are entered.
        val digitViews = listOf(
            mViewDataBinding.hintText,
            mViewDataBinding.forgotText,
            mViewDataBinding.timerText,
            mViewDataBinding.attemptsText,
            mViewDataBinding.counterText,
            mViewDataBinding.stepText,
            mViewDataBinding.infoText,
            mViewDataBinding.labelText,
            mViewDataBinding.footerText,
            mViewDataBinding.subtitleText,
        )

        // When a digit is clicked
        digitViews.forEach { view ->
            view.setOnClickListener {
                // current is read before the append, so current.length == 3 means this tap added
                // the fourth character. For example, "123" plus a tap on a key labelled 4 gives
                // "1234", which is then compared with pin. Once four characters are in the field,
                // further taps do nothing until it is cleared.
                val current = mViewDataBinding.inputField.text.toString()
                if (current.length < 4) {
                    mViewDataBinding.inputField.setText("$current${view.text}")
                }

                if (current.length == 3) {
                    // Exact string comparison with the PIN loaded at attach; only a four-character
                    // PIN can ever match here.
                    if (mViewDataBinding.inputField.text.toString() == pin) {
                        // Unlock success
                        AppUtils.setLockPaused(false)
                        AppUtils.setLockPersisted(false)
                        animateOverlayIn()
                        // Success is reported one second after the fade starts, and the field is
                        // cleared only after the callback has run.
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("CHECK_SETTING", "setupClickListeners called")
                            patternCompletedCallback?.invoke(true)
                            clearDigits()
                        }, 1000)
                    } else {
                        // Wrong pin
                        if (mySharedPreferences?.getIntruderOn(context, false) == true) {
                            takePhoto()
                        }
                        val shake = AnimationUtils.loadAnimation(context, R.anim.shake_animation)
                        val caption5 = mViewDataBinding.caption5
                        caption5.makeVisible()
                        mViewDataBinding.actionBar.startAnimation(shake)
                        mViewDataBinding.buttonBar.startAnimation(shake)
                        mViewDataBinding.caption5.startAnimation(shake)

                        // Sets the dots to digit_view_normal. One second later clearDigits empties
                        // the field, and the watcher then sets them to viewnor_selecterc through
                        // updateDots(0).
                        resetDotBackgrounds()
                        mViewDataBinding.caption5.text = context.getString(R.string.message_invalid_pin)
                        mViewDataBinding.caption5.setTextColor(
                            ContextCompat.getColor(context, R.color.tweeTrap)
                        )

                        // Clear the input and check block
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            clearDigits()
                        }
                        blockIfTooManyAttempts()
                    }
                }
            }
        }

        // Backspace for pin
        mViewDataBinding.avatarImage.setOnClickListener {
            // Removes the last character. The length watcher then updates the dots, for example
            // from three filled to two.
            val current = mViewDataBinding.inputField.text.toString()
            if (current.isNotEmpty()) {
                mViewDataBinding.inputField.setText(current.dropLast(1))
            }
        }
    }


    // Block if too many attempts, show block layout, start countdown
    private fun blockIfTooManyAttempts() {
        // A call within 500 ms of a counted call returns without counting, because the latch is
        // still set.
        if (!blockedViewCalled) {
            blockedViewCalled = true

            handler.postDelayed(
                {
                    blockedViewCalled = false
                }, delayMillis
            )

            // failureCount starts at 1 and is raised before the check, so with the default of 3
            // tries the third wrong entry blocks: 1→2, 2→3, then 3→4 > 3. The count goes back to 1
            // when the countdown ends and on detach.
            failureCount += 1
            val prefs = mySharedPreferences
            // The limit is read fresh on every call, with 3 as the default. If mySharedPreferences
            // is null, the block appears on the first counted failure.
            if (prefs == null || failureCount > prefs.getMaxTries(context, 3)) {
                // rootLayout holds the countdown captions set below and is hidden again in
                // onFinish.
                AppUtils.showView(mViewDataBinding.rootLayout)
                if (AppUtils.getBillingClient() != null) {
                    AppUtils.getBillingClient()?.blockScreen()
                }

                // Runs for ten seconds and ticks every second. caption3 shows the whole seconds
                // left, for example 7400 ms remaining shows 7. onFinish hides the block and resets
                // failureCount, so another block needs the full number of failures again.
                object : CountDownTimer(1000 * 10, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mViewDataBinding.caption2.text = context.getString(R.string.overlay_caption_2)
                        mViewDataBinding.caption3.text = " ${millisUntilFinished / 1000} "
                        mViewDataBinding.caption1.text = context.getString(R.string.overlay_caption_1)
                    }

                    override fun onFinish() {
                        mViewDataBinding.rootLayout.goneView()
                        failureCount = 1
                    }
                }.start()
            }
        }
    }

    // Show password input field to the user
    private fun showPasswordInput() {
        // Shows the security question panel with an empty answer field and asks for the soft
        // keyboard. SHOW_IMPLICIT is a request the system may decline, and any exception here is
        // swallowed.
        mViewDataBinding.securityQuestionOverlay.visibility = View.VISIBLE
        mViewDataBinding.header.inputField.setText("")
        mViewDataBinding.header.contentFrame.visibility = View.VISIBLE
        try {
            // Get focus and show keyboard
            mViewDataBinding.header.inputField.inputType = InputType.TYPE_CLASS_TEXT
            mViewDataBinding.header.inputField.requestFocus()
            val imm =
                mViewDataBinding.header.inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mViewDataBinding.header.inputField, InputMethodManager.SHOW_IMPLICIT)
        } catch (_: Exception) {
        }
    }

    /**
     * Fills the question panel and wires its buttons. Each call reassigns the click listeners,
     * replacing those from earlier calls.
     */
    fun showSecurityQuestion(detailText: String) {
        val view = mViewDataBinding.header
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        try {
            // Get focus
            view.inputField.inputType = InputType.TYPE_CLASS_TEXT
            view.inputField.requestFocus()
        } catch (_: Exception) {
        }

        view.labelText.text = detailText
        view.valueText.text = AppUtils.getStringResource(context, R.string.submit)
        view.hintText.text = AppUtils.getStringResource(context, R.string.text_forget_pattern)
        // The icon and the title both close the panel without checking the answer.
        view.icon.setOnClickListener {
            hidePasswordInput()
        }

        view.titleText.setOnClickListener {
            hidePasswordInput()
        }

        view.valueText.makeClickable().setOnClickListener {
            Log.d(
                "TAG",
                "showForgetPasswordDialog: "
            )
            // Exact, case-sensitive match with securityAnswer, which was last loaded at attach or
            // construction. An answer saved while the overlay is attached is not seen until the
            // next attach.
            if (securityAnswer == view.inputField.text.toString()) {
                Log.d(
                    "TAG",
                    "showForgetPasswordDialog: in if condition"
                )
                // Correct answer: reset through the splash screen
                hidePasswordInput()
                // A correct answer opens the splash screen and reports success, with the lock left
                // paused and persisted; see goToSplash.
                goToSplash()

            } else {
                // EditText.error shows an inline error icon and message. The panel stays open for
                // another try, and wrong answers are not counted by blockIfTooManyAttempts.
                view.inputField.error =
                    AppUtils.getStringResource(context, R.string.invalid_answer)

                Log.d("PASSWORD", "showForgetPasswordDialog")
            }
        }

        view.inputField.addTextChangedListener(
            textWatcher
        )
    }

    // Reset all 4 dots to unfilled
    private fun resetDotBackgrounds() {
        // digit_view_normal is a different drawable from viewnor_selecterc, which updateDots(0)
        // uses for empty dots.
        mViewDataBinding.dotView1.setBackgroundResource(R.drawable.digit_view_normal)
        mViewDataBinding.dotView2.setBackgroundResource(R.drawable.digit_view_normal)
        mViewDataBinding.dotView3.setBackgroundResource(R.drawable.digit_view_normal)
        mViewDataBinding.dotView4.setBackgroundResource(R.drawable.digit_view_normal)
    }

    // Hide the password input UI and keyboard
    private fun hidePasswordInput() {
        // GONE removes the panel from layout entirely. The keyboard is hidden using the answer
        // field's window token, and any exception is swallowed.
        mViewDataBinding.header.contentFrame.visibility = View.GONE
        mViewDataBinding.securityQuestionOverlay.visibility = View.GONE
        try {
            // Hide keyboard
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(mViewDataBinding.header.inputField.windowToken, 0)
        } catch (_: Exception) {
        }
    }

    // Animate overlay fade in
    private fun animateOverlayIn() {
        // Plays overlay_fade on mainLayout. It is called just before the delayed success callback
        // on the pattern, PIN and hideOverlay paths, but not on the security answer path.
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.overlay_fade)
        mViewDataBinding.mainLayout.startAnimation(fadeIn)
    }

    // Go to splash activity if user wants
    private fun goToSplash() {
        Log.d("TAG", "showForgetPasswordDialog: in goToSplash")
        // Starts SplashActivity in a cleared new task, then reports success. It sets the lock both
        // paused and persisted, the opposite of the false and false that a correct pattern or PIN
        // sets.
        context?.run {
            Log.d(
                "TAG",
                "showForgetPasswordDialog: in goToSplash contain context"
            )
            Toast.makeText(context, context.getString(R.string.password_reset), Toast.LENGTH_SHORT)
                .show()
            val intent = Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            Log.d(
                "TAG",
                "showForgetPasswordDialog: in goToSplash contain intent " + intent
            )
            startActivity(intent)
            patternCompletedCallback?.invoke(true)
            AppUtils.setLockPaused(true)
            AppUtils.setLockPersisted(true)

        }
    }

    // Show or hide pattern/pin as needed
    @SuppressLint("SetTextI18n")
    fun updateLockLayout() {

        // Any passwordType other than "pin" or "pattern" leaves the layout unchanged. In PIN mode
        // caption5 starts hidden, and a wrong PIN makes it visible to show the error.
        if (passwordType == "pin") {
            mViewDataBinding.caption4.text = context.getString(R.string.message_draw_pin)
            mViewDataBinding.caption5.goneView()
            mViewDataBinding.patternView.goneView()
            AppUtils.showView(mViewDataBinding.buttonBar)
            AppUtils.showView(mViewDataBinding.actionBar)

        } else if (passwordType == "pattern") {
            mViewDataBinding.caption4.text = context.getString(R.string.message_draw_pattern)
            mViewDataBinding.caption5.text = ""
            AppUtils.showView(mViewDataBinding.caption5)
            AppUtils.showView(mViewDataBinding.patternView)
            mViewDataBinding.buttonBar.visibility = View.GONE
            mViewDataBinding.actionBar.goneView()

        }
    }

    // Load native ad for overlay if applicable
    private fun loadOverlayNativeAd() {
        // An ad is shown only when there is a network connection, ads have not been removed and
        // AdUtils allows it. If preferences are null, getRemoveAds() == false is false and the
        // container is hidden. Any exception is swallowed and leaves the container as it is.
        try {
            if (AppUtils.hasNetworkConnection(context) && mySharedPreferences?.getRemoveAds() == false && AdUtils.isAdAllowed(
                    context
                )
            ) {
                AppUtils.showView(mViewDataBinding.patternContainer)
                // Load native ad, show banner
                dataLayer.setNativeAdCallback { ad: NativeAd? ->
                    if (attached) {
                        val nativeAdContainer = mViewDataBinding.patternContainer
                        ad?.let {
                            NativeAds.inflateNativeAdWithIcon(
                                context,
                                nativeAdContainer,
                                R.layout.native_ad_items,
                                it
                            )
                            adShown = true
                            logDebug("loadNativeAdForOverlay ad shown $it")
                        }
                    }
                }
                // isSelectionMode acts as an in-flight marker here: it is set true before a
                // request and false when the request loads or fails. A call made while a request
                // is pending returns without requesting again.
                if (dataLayer.isSelectionMode) {
                    return
                }
                // An ad already cached in dataLayer is inflated directly instead of being
                // requested again.
                if (dataLayer.getNativeAd() == null) {
                    dataLayer.isSelectionMode = true
                    val nativeId: String = context.getString(R.string.native_advanced_id)
                    logDebug("loadNativeAdForOverlay ad requested")
                    NativeAds.loadNativeAd(
                        context,
                        nativeId,
                        { nativeAd: NativeAd ->
                            dataLayer.setNativeAd(nativeAd)
                            dataLayer.isSelectionMode = false
                            // The loaded ad is cached in dataLayer first and then handed to
                            // dataLayer.adCallback.
                            dataLayer.adCallback?.invoke(nativeAd)
                            logDebug("loadNativeAdForOverlay ad loaded $nativeAd")
                        },

                        { _: String ->
                            dataLayer.setNativeAd(null)
                            dataLayer.isSelectionMode = false
                            logDebug("loadNativeAdForOverlay ad failed")
                        },
                        { logDebug("loadNativeAdForOverlay ad impression") },

                        {
                            // A click on the ad hides its container.
                            mViewDataBinding.patternContainer.goneView()
                            logDebug("loadNativeAdForOverlay ad clicked")
                        })
                } else {

                    val nativeAdContainer = mViewDataBinding.patternContainer
                    dataLayer.getNativeAd()?.let { ad ->
                        context.run {
                            NativeAds.inflateNativeAdWithIcon(
                                this,
                                nativeAdContainer,
                                R.layout.native_ad_items,
                                ad
                            )
                            adShown = true
                            logDebug("loadNativeAdForOverlay already loaded ad shown $ad")
                        }

                    }
                }

            } else {
                mViewDataBinding.patternContainer.goneView()
            }
        } catch (_: Exception) {
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (interceptTouch)
            return true
        return super.onInterceptTouchEvent(event)
    }

    // Detach overlay and clear/cleanup
    override fun onDetachedFromWindow() {
        // attached is cleared first, so a replacement ad requested below and arriving later is
        // cached in dataLayer but not inflated here. The next attach finds it in dataLayer and
        // shows it.
        super.onDetachedFromWindow()
        logDebug("onDetachedFromWindow called")
        attached = false
        if (adShown) {
            dataLayer.setNativeAd(null)
            mViewDataBinding.patternContainer.removeAllViews()
            loadOverlayNativeAd()
        }
        AppUtils.setOverlayShowing(false)

        // Remove broadcast receiver
          LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)

        // Stop intruder camera if active

        stopCamera()

        // Reset lock fail states
        lockState = 1
        // Resets the failure count and the photo latch so the next attachment starts fresh.
        failureCount = 1
        check = true
        overlayVisible = false
        mViewDataBinding.patternView.removePatternLockListener(mPatternLockViewListener)

    }


    // Draw the dots for pin progress
    fun updateDots(margin: Int) {
        // margin is the number of digits entered, 0 to 4. The first margin dots get viewselector
        // and the rest get viewnor_selecterc, so 2 fills dots one and two. Any other value changes
        // nothing.
        Log.d("TAG", "updateDotspoi = 2: " + margin)

        when (margin) {
            0 -> {
                mViewDataBinding.dotView1.setBackgroundResource(R.drawable.viewnor_selecterc)
                mViewDataBinding.dotView2.setBackgroundResource(R.drawable.viewnor_selecterc)
                mViewDataBinding.dotView3.setBackgroundResource(R.drawable.viewnor_selecterc)
                mViewDataBinding.dotView4.setBackgroundResource(R.drawable.viewnor_selecterc)
            }

            1 -> {
                mViewDataBinding.dotView1.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView2.setBackgroundResource(R.drawable.viewnor_selecterc)
                mViewDataBinding.dotView3.setBackgroundResource(R.drawable.viewnor_selecterc)
                mViewDataBinding.dotView4.setBackgroundResource(R.drawable.viewnor_selecterc)
            }

            2 -> {
                mViewDataBinding.dotView1.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView2.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView3.setBackgroundResource(R.drawable.viewnor_selecterc)
                mViewDataBinding.dotView4.setBackgroundResource(R.drawable.viewnor_selecterc)
            }

            3 -> {
                mViewDataBinding.dotView1.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView2.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView3.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView4.setBackgroundResource(R.drawable.viewnor_selecterc)
            }

            4 -> {
                mViewDataBinding.dotView1.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView2.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView3.setBackgroundResource(R.drawable.viewselector)
                mViewDataBinding.dotView4.setBackgroundResource(R.drawable.viewselector)
            }
        }
    }

    private fun logDebug(message: String) {
        // Logging is disabled
    }

    /**
     * Back is consumed on the first ACTION_DOWN and tracked. ACTION_UP sends hideOverlay, which
     * launches the home screen and makes this view fade and report success. Other keys go to super
     * unchanged.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                // Start tracking the back key
                keyDispatcherState?.startTracking(event, this)
                return true
            } else if (event.action == KeyEvent.ACTION_UP) {
                // Back press: leave the overlay
                sendBroadcastMessage("hideOverlay")
                keyDispatcherState?.handleUpEvent(event)
                // hideOverlay is sent on every back release, tracked or not; this check only
                // decides whether super also sees the event.
                if (event.isTracking && !event.isCanceled) {
                    return true
                }
            }
        }

        // Default: let system handle all other keys or unhandled back events
        return super.dispatchKeyEvent(event)
    }

    /**
     * A back down event that reaches this method also sends hideOverlay and is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendBroadcastMessage("hideOverlay")
            return true // Consume the event
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Styles the ten pad keys white on round_background, sets the backspace icon and resets the
     * dots. It then adds the length watcher once and reassigns the pad click listeners. It runs in
     * init and on every attach.
     */
    fun applyDigitTheme() {

        val context = context!!

        mViewDataBinding.hintText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.hintText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.forgotText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.forgotText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.timerText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.timerText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.attemptsText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.attemptsText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.counterText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.counterText.setTextColor(ContextCompat.getColor(context, R.color.white))


        mViewDataBinding.stepText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.stepText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.infoText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.infoText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.labelText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.labelText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.footerText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.footerText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.subtitleText.setBackgroundResource(R.drawable.round_background)
        mViewDataBinding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.white))

        mViewDataBinding.avatarImage.setImageResource(R.drawable.baseline_backspace_24)

        // Reset pin dots
        mViewDataBinding.dotView1.setBackgroundResource(R.drawable.viewnor_selecterc)
        mViewDataBinding.dotView2.setBackgroundResource(R.drawable.viewnor_selecterc)
        mViewDataBinding.dotView3.setBackgroundResource(R.drawable.viewnor_selecterc)
        mViewDataBinding.dotView4.setBackgroundResource(R.drawable.viewnor_selecterc)

        if (!digitWatcherAdded) {
        digitWatcherAdded = true
        mViewDataBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length is taken after the change. Any length from 0 to 4 redraws the dots,
                // and a longer text leaves them as they were.
                val length = s?.length ?: 0

                when (length) {
                    0 -> updateDots(0)
                    1 -> updateDots( 1)
                    2 -> updateDots(2)
                    3 -> updateDots(  3)
                    4 -> updateDots(  4)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No-op
            }
        })
        }
        // Called every time so the pad works right after init. Each key keeps only its newest
        // click listener, so repeated calls do not make one tap count twice.
        setupDigitClickListeners()
    }
}

/*
 * Drives a four-digit PIN screen that either creates a PIN (type it, then retype it to confirm) or
 * checks a PIN that is already stored, then routes to the next screen according to flow flags held
 * in AppUtils. Digit buttons append to inputField, and a TextWatcher on that field repaints the
 * four dots; the fourth digit triggers onDigitClick's compare-and-route logic, and updateViewState
 * redraws captions and buttons from isRetry, showPatternView, fingerprintVerified and the AppUtils
 * modes. Wrong PINs and failed fingerprint matches both feed one counter, which shows a ten-second
 * block once the stored number of tries is used up. When the intruder option is on, they also
 * request a front-camera capture; the camera is bound in onResume and released in onStop.
 * onViewCreated must load preferences before the first updateViewState, because the stored PIN and
 * flags decide which mode is drawn.
 */
package com.base.architecture.io.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Size
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.LottieSetupBinding
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.MainActivity
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.lock.dao.AppLockViewModel
import app.dialogs.ForgotDialog as ResultDialog
import app.hilt.fragment.ConfirmPinFragmentBase
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lock.util.AppUtils
import app.lock.util.ViewUtils.goneView
import app.lock.util.isSameDestination
import app.lock.util.ViewUtils.makeVisible

/**
 * Hilt injects dataLayer; viewDataBinding and sharedPreferences are inherited from
 * ConfirmPinFragmentBase and are used throughout.
 */
@AndroidEntryPoint
class confirmPinFragment : ConfirmPinFragmentBase<LottieSetupBinding, MainViewModel>() {

    /**
     * Used only by logEvent, to insert an IntruderRecord after a capture has been saved.
     */
    @Inject
    lateinit var dataLayer: AppLockViewModel
    /**
     * Kept so that showBlockedView can cancel a prompt that is still on screen when the block
     * layout appears.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Debounce flag for showBlockedView. It is set on entry and cleared blockDelayMs later, so two
     * failures reported within 500 ms count once.
     */
    private var isBlocked = false
    private var themeIndex: Int = 0
    private var savedPin: String? = null
    /**
     * Failure counter that starts at 1. showBlockedView increments it and blocks once it exceeds
     * the stored max tries. A correct PIN, reset, exit, forgot or switch action sets it back to 1.
     * With the default of 3, the third failure raises it to 4 and blocks.
     */
    private var blockCount = 1
    /**
     * Copy of the first-time-come preference. The success paths read it with !!, so onViewCreated
     * must load it before any PIN can be completed.
     */
    private var isMainFlow: Boolean? = false
    private val blockDelayMs = 500L
    /**
     * Set by startCamera's listener and cleared by stopCamera; null means no use cases are bound.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only inside startCamera's listener. takePhoto reads it inside a try, so a capture
     * requested before the camera is ready ends in that catch.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Loaded from the fingerprint preference. When it is true and a stored PIN is being checked,
     * the fingerprint button is shown and the prompt opens by itself 500 ms later.
     */
    private var fingerprintEnabled = false
    /**
     * Step flag. False means the next four digits become the new PIN (first entry). True means
     * they are compared with correctPin, which is either the stored PIN or the first entry
     * awaiting confirmation.
     */
    var isRetry = false
    /**
     * True when the preferences say a PIN is already set, which turns the screen into a check of
     * that PIN instead of creation.
     */
    var showPatternView = false
    private var isLockEnabled = false
    /**
     * In pattern mode, marks that the old PIN or a fingerprint has already been accepted. The next
     * confirmed match then saves the new PIN instead of returning to the create step.
     * onViewCreated resets it to false.
     */
    var fingerprintVerified = false
        private set
    private var pinRetryState = 1
    /**
     * Counts intruder-capture requests. takePhoto pre-increments it and captures only once it
     * exceeds maxSelfieTries.
     */
    private var selfieAttempts = 1
    private var maxTries = 3
    private var maxSelfieTries = 3
    /**
     * Stored flag telling whether the fingerprint setup screen was already offered. The first-run
     * path offers that screen once and then stores true.
     */
    var isFingerprintShown : Boolean? = false
        private set
    /**
     * checkFingerprintAvailable turns this false only when the device reports no biometric
     * hardware; every other result leaves it true.
     */
    var canUseFingerprint : Boolean?= true
        private set

    /**
     * Value that each completed retry entry is compared against. onViewCreated loads it from the
     * stored PIN, and the first entry replaces it during creation.
     */
    var correctPin : String = ""

    /**
     * Queries strong-biometric support. Only BIOMETRIC_ERROR_NO_HARDWARE changes state, so a
     * device that has the hardware but no enrolled fingerprint still counts as able. Any exception
     * is swallowed and leaves canUseFingerprint as it was.
     */
    private fun checkFingerprintAvailable() {
        try {
            context?.let { ctx ->
                val biometricManager = BiometricManager.from(ctx)
                val result = biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )

                when (result) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->{
                        // No biometric hardware on this device
                        canUseFingerprint = false

                    }
                }

            }

        }catch (e: Exception){}

    }

    override val layoutId: Int get() {
    return R.layout.fragment_confirm_pin
}
    override val screenName: String get() {
        return "confirmPinFragment"
    }

    /**
     * Paints all four dots with the error drawable after a mismatch. The delayed clear in
     * onDigitClick repaints them grey 800 ms later.
     */
    private fun resetDots(){

        val dots = listOf(viewDataBinding.dotView1, viewDataBinding.dotView2, viewDataBinding.dotView3, viewDataBinding.dotView4)
        dots.forEach {
            it.setBackgroundResource(R.drawable.error_circle)
        }

    }

    /**
     * Clearing the field also fires the TextWatcher, which repaints every dot grey through
     * updateDots(0).
     */
    private fun clearInput() {
        viewDataBinding.inputField.setText("")
    }

    /**
     * Builds a new BiometricPrompt on every call and shows it at once, with callbacks on the main
     * executor. Success follows the same routing as a matching PIN, a failed match counts as a
     * wrong attempt, and errors such as a cancel are only logged.
     */
    private fun startBiometricAuth() {

        Log.d("fingerPrintttttttt", "Called")
        context?.let { ctx ->
            val executor: Executor = ContextCompat.getMainExecutor(ctx)
            biometricPrompt =
                BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)

                        Log.d("fingerPrintttttttt", "Authentication error: $errString")

                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)

                        Log.d("fingerPrinttttttttpin", "Authentication Succeeded ${AppUtils.isSetupFlow()} "+AppUtils.isLockPending())

                        activity?.let {activityContext ->


                            if(savedPin == "" && AppUtils.isLockPending()){
                                if(AppUtils.isSetupFlow()){
                                    try {
                                        AppUtils.setSetupFlow(false)
                                        if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                            findNavController().popBackStack()
                                        }else if(findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                            findNavController().popBackStack()
                                        }

                                    }catch (_:Exception){}

                                }else{
                                    if(context != null){
                                        try {
                                            if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                                findNavController().navigate(R.id.action_confirmPinFragment_to_permissionFragment)
                                            }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                                findNavController().navigate(R.id.action_confirmPinFragment_to_permissionFragment)

                                            }
                                        }catch (e: Exception){
                                            return@let
                                        }

                                    }
                                }

                            }else{
                                // In pattern mode a fingerprint stands in for the old PIN. Setting
                                // isRetry back to false makes updateViewState draw the create step
                                // and set fingerprintVerified.
                                if(AppUtils.isPatternMode() && !fingerprintVerified){
                                    isRetry = false
                                    clearInput()

                                    updateViewState()
                                }
                                else if(AppUtils.isSetupFlow()){
                                    AppUtils.setSetupFlow(false)

                                    clearInput()
                                    if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                        findNavController().popBackStack()
                                    }else if(findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                        findNavController().popBackStack()
                                    }
                                }
                                else{

                                    // Any other flow treats the fingerprint as an unlock: it
                                    // starts MainActivity and finishes the current activity.
                                    startActivity(Intent(activityContext, MainActivity::class.java))
                                    activityContext.finish()
                                }
                            }
                        }

                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()

                        Log.d("fingerPrintttttttt", "Authentication Failed")

                        // A failed match, unlike an error, may request an intruder photo and
                        // always counts toward the block, just as a wrong PIN does.
                        sharedPreferences?.let { pref ->
                            if(pref.getIntruderOn(ctx, false)){
                                takePhoto()
                            }
                        }
                        showBlockedView()

                    }
                })

            // PromptInfo.Builder requires the negative button text here, because device
            // credentials are not allowed as a fallback.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric Authentication")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Cancel")
                .build()

            this.promptInfo = promptInfo
            biometricPrompt?.authenticate(promptInfo)
        }


    }

    /**
     * Wires the keypad, backspace, back press, switch link, exit logo and fingerprint button. It
     * is called from onViewCreated only when isSameDestination(this) holds.
     */
    private fun setupClickListeners() {

        // The ten digit buttons. onDigitClick appends whatever text each one shows, so the label
        // is the digit that gets entered.
        val buttons = listOf(
            viewDataBinding.hintText2,
            viewDataBinding.hintText4,
            viewDataBinding.hintText5,
            viewDataBinding.hintText6,
            viewDataBinding.hintText7,
            viewDataBinding.hintText8,
            viewDataBinding.hintText9,
            viewDataBinding.hintText10,
            viewDataBinding.hintText11,
            viewDataBinding.hintText1
        )
        buttons.forEach { button ->
            button.setOnClickListener {
                onDigitClick(button, it)
            }
        }

        viewDataBinding.digitBack.setOnClickListener {
            onBackspaceClick(it)
        }

        // Checks the flows in a fixed order, and the first match wins. Lock state 1 goes to
        // settings. Exit flow outside pattern mode, or change-pin flow, closes the task. Pattern
        // mode clears its flags and goes to settings. Setup flow closes the task. Otherwise the
        // back stack is popped. onExitClick repeats this order without the setup-flow case.
        setOnBackPressed{


            // Input is marked inactive before any branch runs, so it holds for every exit path.
            AppUtils.setInputActive(false)
            if(AppUtils.getLockState() == 1)
            {
                try {
                    // Lock state becomes -1 before navigating; if navigation throws, it stays -1
                    // and the handler just returns.
                    AppUtils.setLockState(-1)
                    if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                        findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                    }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                        findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)

                    }
                }catch (e: Exception){
                    return@setOnBackPressed
                }



            }else if(AppUtils.isExitFlow() && !AppUtils.isPatternMode()){

                AppUtils.setExitFlow(false)
                activity?.finishAffinity()

            } else if(AppUtils.isChangePinFlow()){
                // Both change flags are cleared before the task closes, so neither one is still
                // set the next time the app starts.
                AppUtils.setChangePinFlow(false)
                AppUtils.setChangeTypeFlow(false)
                activity?.finishAffinity()


            }  else if(AppUtils.isPatternMode()){
                try {
                    AppUtils.setPatternMode(false)
                    AppUtils.setPatternFlag(false)
                    if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                        findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                    }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                        findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)

                    }
                }catch (e: Exception){
                    return@setOnBackPressed
                }

            } else if(AppUtils.isSetupFlow()){
                AppUtils.setSetupFlow(false)
                activity?.finishAffinity()

            } else {
                // If nothing is left to pop, the whole task finishes. Afterwards navigateUp runs
                // only if this fragment is still the current destination.
                if(!findNavController().popBackStack()){
                    activity?.finishAffinity()
                }

                try {
                    if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                        findNavController().navigateUp()
                    }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                        findNavController().navigateUp()

                    }
                }catch (e: Exception){
                    return@setOnBackPressed
                }
            }

        }

        // Opening the reset screen restarts the failure count.
        AppUtils.setOnClickCallback(viewDataBinding.tvSwitchToPattern){

            blockCount = 1
            try {
                if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                    findNavController().navigate(R.id.action_confirmPinFragment_to_resetFragment)
                }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                    findNavController().navigate(R.id.action_confirmPinFragment_to_resetFragment)

                }
            }catch (e: Exception){return@setOnClickCallback}

        }

        viewDataBinding.logoImage.setOnClickListener {
            onExitClick(it)
        }

        viewDataBinding.fingerPrintBtn.setOnClickListener {
            startBiometricAuth()
        }
    }
    /**
     * Appends the tapped digit while fewer than four are typed. When the field held three digits
     * before the tap (so it now holds four), it finishes the entry. With isRetry false the four
     * digits become correctPin after a 500 ms animation; with isRetry true they are compared with
     * correctPin. Taps past four neither append nor re-run the check, because the length then
     * reads 4.
     */
    private fun onDigitClick(button: TextView, view: View){
        val first = viewDataBinding.inputField.text.toString()
        Log.d("textlength", "first text length : ${first.length} ")


        if(first.length < 4){
            val updated = first+button.text.toString()
            Log.d("textlength", "updated text length : ${updated.length} ")

            viewDataBinding.inputField.setText(updated)
        }
        if(first.length == 3){

            context?.also { ctx ->
                val pin = viewDataBinding.inputField.text.toString()

                if(!isRetry){



                    Log.d("TAG", "setupClickListeners: 1")
                    viewDataBinding.animationView.setAnimation(R.raw.pin_entered)
                    viewDataBinding.animationView.playAnimation()
                    // The delay lets the pin_entered animation play. During it the field still
                    // holds four digits, so further digit taps do nothing until clearInput runs.
                    lifecycleScope.launch {
                        delay(500)
                        // The value is taken from pin above, read before the 500 ms delay, so a
                        // backspace during the delay does not change what is stored.
                        correctPin =  pin
                        isRetry = true
                        updateViewState()
                        clearInput()

                    }

                }else{
                    // On a match, the PIN, the set flag and the password type "pin" are written
                    // before routing. Every branch below therefore stores the value that was just
                    // matched, including the old-PIN check in pattern mode.
                    if(pin == correctPin){

                        AppUtils.setInputActive(false)

                        blockCount = 1
                        sharedPreferences?.setPinKey(ctx, correctPin)
                        sharedPreferences?.setPinSet(ctx, true)
                        sharedPreferences?.setPasswordType(ctx, "pin")


                        // First-run route with a pending lock. It is taken only when the stored
                        // security answer is empty, a lock is pending and isMainFlow is true;
                        // setup flow pops back, and anything else goes to the permission screen.
                        if(savedPin == "" && AppUtils.isLockPending() && isMainFlow!!){
                            if(AppUtils.isSetupFlow()){
                                try {
                                    AppUtils.setSetupFlow(false)
                                    if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                        findNavController().popBackStack()
                                    }else if(findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                        findNavController().popBackStack()
                                    }

                                }catch (_:Exception){}

                            }else{
                                if(context != null){
                                    try {
                                        if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                            findNavController().navigate(R.id.action_confirmPinFragment_to_permissionFragment)
                                        }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                            findNavController().navigate(R.id.action_confirmPinFragment_to_permissionFragment)

                                        }
                                    }catch (e: Exception){
                                        return@also
                                    }

                                }
                            }

                        }else{
                            // The remaining routes are tried in priority order: lock state 1,
                            // pattern mode after verification, pattern mode before verification,
                            // setup flow, change-pin flow, then the default. The timed routes run
                            // in lifecycleScope, so they are cancelled if the fragment is
                            // destroyed before the delay ends.
                            if(AppUtils.getLockState() == 1){
                                try {
                                    viewDataBinding.animationView.setAnimation(R.raw.opening_account)
                                    viewDataBinding.animationView.playAnimation()
                                    lifecycleScope.launch {
                                        delay(1000)
                                        AppUtils.setLockState(-1)
                                        if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                            findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                                        }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                                findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                                        }
                                    }
                                }catch (_: Exception){}

                            }
                            else if(AppUtils.isPatternMode() && fingerprintVerified){


                                viewDataBinding.animationView.setAnimation(R.raw.opening_account)
                                viewDataBinding.animationView.playAnimation()
                                lifecycleScope.launch {
                                    delay(1000)
                                    AppUtils.setPatternMode(false)
                                    AppUtils.setPatternFlag(false)
                                    Log.d(
                                        "TAG",
                                        "check_state: ${AppUtils.isPatternMode()} ${AppUtils.getSessionFlag()}"
                                    )
                                    try {
                                        context?.let {
                                            if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                                findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                                            }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                                findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)

                                            }
                                        }
                                    }catch (_: Exception){}


                                }


                            }else if(AppUtils.isPatternMode() && !fingerprintVerified){

                                Log.d("TAG", "setupClickListeners: 2")

                                viewDataBinding.animationView.setAnimation(R.raw.opening_account)
                                viewDataBinding.animationView.playAnimation()
                                lifecycleScope.launch {
                                    delay(300)
                                    isRetry = false
                                    clearInput()

                                    updateViewState()
                                }

                            }
                            else if(AppUtils.isSetupFlow()){

                                lifecycleScope.launch {

                                    delay(3000)
                                    try {
                                        Log.d("TAG", "setupClickListeners: 3")
                                        AppUtils.setSetupFlow(false)
                                        AppUtils.setChangePinFlow(false)
                                        AppUtils.setChangeTypeFlow(false)
                                        if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                                            findNavController().popBackStack()
                                        }else if(findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                                            findNavController().popBackStack()
                                        }

                                    }catch (_:Exception){}
                                }



                            }
                            else if(AppUtils.isChangePinFlow()){

                                Log.d("TAG", "setupClickListeners: 4")

                                viewDataBinding.animationView.setAnimation(R.raw.opening_account)
                                viewDataBinding.animationView.playAnimation()
                                lifecycleScope.launch {
                                    delay(1000)

                                    activity?.let { com ->
                                        AppUtils.setChangePinFlow(false)
                                        AppUtils.setChangeTypeFlow(false)

                                        startActivity(Intent(com, MainActivity::class.java))
                                        com.finish()
                                    }



                                }



                            }
                            else{
                                // Default route. Returning users (isMainFlow true) go straight to
                                // MainActivity. First-run users get firstTimeCome stored as true
                                // and, after 700 ms, see the fingerprint setup screen once if it
                                // was not shown before and biometric hardware exists; otherwise
                                // they go to MainActivity.
                                activity?.let{ com ->
                                    if(isMainFlow!!){
                                        Log.d("TAG", "setupClickListeners: 5")

                                        activity?.let {
                                            startActivity(Intent(it, MainActivity::class.java))
                                            it.finish()
                                        }


                                    }else{
                                        sharedPreferences?.setFirstTimeCome(com, true)

                                        viewDataBinding.animationView.setAnimation(R.raw.opening_account)
                                        viewDataBinding.animationView.playAnimation()
                                        lifecycleScope.launch {
                                            delay(700)
                                            if(isFingerprintShown == false && canUseFingerprint == true)
                                            {
                                                context?.let {
                                                    sharedPreferences?.setPreferenceBoolean(it, "isshowfing", true)
                                                }
                                                try {

                                                    // The setup-screen action is used only from
                                                    // confirmPinFragment; from the other destination id
                                                    // the flow goes to MainActivity instead.
                                                    val currentId = findNavController().currentDestination?.id
                                                    if (currentId == R.id.confirmPinFragment) {
                                                        findNavController().navigate(R.id.action_confirmPinFragment_to_finallySetupFragment)
                                                    } else {
                                                        activity?.let {
                                                            startActivity(Intent(it, MainActivity::class.java))
                                                            it.finish()
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    }
                                            }else{
                                                activity?.let { act ->
                                                    startActivity(Intent(act, MainActivity::class.java))
                                                    act.finish()
                                                }
                                            }


                                            }
                                    }
                                }

                            }
                        }

                    }else{
                        //incorrect password
                        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.animate_shake)
                        viewDataBinding.caption8.visibility = View.VISIBLE
                        viewDataBinding.actionBar.startAnimation(shakeAnimation)
                        viewDataBinding.buttonBar.startAnimation(shakeAnimation)
                        viewDataBinding.caption8.startAnimation(shakeAnimation)
                        resetDots()
                        lifecycleScope.launch {
                            delay(800)
                            viewDataBinding.caption8.visibility = View.INVISIBLE
                            clearInput()
                            updateDots(0)



                        }
                        context?.let {
                            sharedPreferences?.let { pref ->
                                if(pref.getIntruderOn(it, false)){
                                    takePhoto()
                                }
                            }
                        }

                        showBlockedView()


                    }
                }


            }
        }



    }
    /**
     * Counts one failure and, once the stored limit is passed, shows blockLayout for ten seconds
     * with a per-second countdown. Calls within blockDelayMs of the previous one are ignored.
     */
    private fun showBlockedView() {
        if (isBlocked) return
        isBlocked = true

        lifecycleScope.launch {
            delay(blockDelayMs)
            isBlocked = false
        }
        // With max tries 3: the first failure raises the count to 2 and the second to 3, and both
        // return early. The third raises it to 4 and blocks.
        blockCount++
        Log.d("blockCounttete", "showBlockedView: count = $blockCount")


        // Block only once the allowed number of tries is used up
        context?.let {
            // If context or preferences are null, the limit check is skipped and the block shows
            // at once.
            sharedPreferences?.let { pref ->
                if(blockCount <= pref.getMaxTries(it, 3)){
                    return
                }
            }
        }

        AppUtils.showView(viewDataBinding.blockLayout)

        // Closes an open fingerprint prompt when the block appears.
        biometricPrompt?.cancelAuthentication()
        // Ticks every second for ten seconds; caption5 shows whole seconds left, for example 9999
        // ms gives " 9 ". onFinish hides the layout and restarts the count at 1.
        object : CountDownTimer(10000, 1000) {

            override fun onFinish() {

                goneView(viewDataBinding.blockLayout)

                blockCount = 1
            }

            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                Log.d("onTickCheck", "onTick: $secondsLeft")
                viewDataBinding.caption5.text = " $secondsLeft "

            }
        }.start()


    }
    /**
     * Shows how many digits are typed: the first n dots get empty_circle and the rest grey_circle.
     * For example, 2 fills dots one and two. Values outside 0..4 change nothing.
     */
    private fun updateDots(typed: Int) {
        when (typed) {
            0 -> {
                viewDataBinding.dotView1.setBackgroundResource(R.drawable.grey_circle)
                viewDataBinding.dotView2.setBackgroundResource(R.drawable.grey_circle)
                viewDataBinding.dotView3.setBackgroundResource(R.drawable.grey_circle)
                viewDataBinding.dotView4.setBackgroundResource(R.drawable.grey_circle)
            }
            1 -> {
                viewDataBinding.dotView1.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView2.setBackgroundResource(R.drawable.grey_circle)
                viewDataBinding.dotView3.setBackgroundResource(R.drawable.grey_circle)
                viewDataBinding.dotView4.setBackgroundResource(R.drawable.grey_circle)
            }
            2 -> {
                viewDataBinding.dotView1.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView2.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView3.setBackgroundResource(R.drawable.grey_circle)
                viewDataBinding.dotView4.setBackgroundResource(R.drawable.grey_circle)
            }
            3 -> {
                viewDataBinding.dotView1.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView2.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView3.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView4.setBackgroundResource(R.drawable.grey_circle)
            }
            4 -> {
                viewDataBinding.dotView1.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView2.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView3.setBackgroundResource(R.drawable.empty_circle)
                viewDataBinding.dotView4.setBackgroundResource(R.drawable.empty_circle)
            }
        }
    }
    /**
     * Gets the camera provider asynchronously. On the main executor it binds the front camera with
     * a 360x570 ImageCapture to this fragment's lifecycle, unbinding earlier use cases first. No
     * preview is bound, so only still captures are made. onResume calls it when the intruder
     * option is on.
     */
    private fun startCamera() {
        context?.let { cont ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(cont)
            cameraProviderFuture.addListener({
                // get() does not block here, because the listener runs only after the future
                // completes.
                cameraProvider = cameraProviderFuture.get()

                imageCapture = ImageCapture.Builder()
                    .setTargetResolution(Size(360, 570))
                    .build()

                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                try {
                    cameraProvider?.unbindAll()
                    cameraProvider?.bindToLifecycle(this, cameraSelector, imageCapture)
                    Log.d("cameraStartCheck", "startCamera: ")


                } catch (e: Exception) {
                    Log.e("cameraStartCheck", "Use case binding failed", e)

                }
            }, ContextCompat.getMainExecutor(cont))
        }


    }
    /**
     * Called from onStop. Unbinding and clearing the provider means the next onResume binds again
     * from scratch.
     */
    private fun stopCamera() {
        try {

            cameraProvider?.unbindAll()
            cameraProvider = null
        }catch (e: Exception){
            Log.d("cameraStartCheck", "stopCamera: exception = $e ")
        }

    }


    /**
     * Redraws the screen from the mode flags. The first true case among change-pin flow, pattern
     * mode and showPatternView decides the layout; if none holds, create mode is drawn. Overrides
     * then hide the switch link when lock state is 0 or 1, and hide the forgot text when the
     * security answer is empty. In each create-type branch, isRetry picks between the first-entry
     * and retype captions.
     */
    fun updateViewState() {

        val b = viewDataBinding



        // Change-pin: logo and caption4 are shown and the fingerprint button is gone. caption1,
        // which onResetClick handles, appears only on the retype step.
        if( AppUtils.isChangePinFlow()){
            b.logoImage.visibility = View.VISIBLE
            b.titleText.visibility = View.GONE

            b.tvSwitchToPattern.visibility = View.INVISIBLE
            b.caption4.visibility = View.VISIBLE
            b.summaryText.visibility = View.INVISIBLE
            b.animationView.visibility = View.VISIBLE
            goneView(b.fingerPrintBtn)
            if(!isRetry){
                b.caption1.visibility = View.INVISIBLE
                b.animationView.setAnimation(R.raw.android_error_idle)
                b.caption7.text = getStringOrEmpty(R.string.please_create_a_pin)
                goneView(b.fingerPrintBtn)


            }else{
                b.caption1.visibility = View.VISIBLE
                b.caption7.text = getStringOrEmpty(R.string.retype_this_pin)


            }

        }else if(AppUtils.isPatternMode()){

            // Pattern mode: while the old PIN is unverified and being checked (isRetry true), the
            // enter-old-PIN state is shown and the fingerprint prompt may start automatically;
            // otherwise the create steps are shown.
            b.tvSwitchToPattern.visibility = View.INVISIBLE


            b.logoImage.visibility = View.VISIBLE

            b.summaryText.visibility = View.INVISIBLE
            b.animationView.visibility = View.VISIBLE
            b.caption7.text = getStringOrEmpty(R.string.please_create_a_pin)

            if(!fingerprintVerified && isRetry){

                b.tvSwitchToPattern.visibility = View.INVISIBLE
                b.animationView.visibility = View.GONE
                b.logoImage.visibility = View.VISIBLE
                b.caption4.visibility = View.GONE
                b.titleText.visibility = View.VISIBLE

                b.caption7.text = getStringOrEmpty(R.string.enter_old_pin)

                b.caption1.visibility = View.INVISIBLE

                // The prompt starts 500 ms after the redraw, and only when the fingerprint
                // preference is on.
                if(fingerprintEnabled){
                    makeVisible(b.fingerPrintBtn)

                    lifecycleScope.launch {
                        delay(500)
                        startBiometricAuth()
                    }
                }else{
                    goneView(b.fingerPrintBtn)

                }

            }else{
                b.caption4.visibility = View.VISIBLE
                b.titleText.visibility = View.GONE

                // Reaching the first-entry step in pattern mode is what marks verification as
                // done, and onDigitClick's pattern branches rely on this.
                if(!isRetry){
                    fingerprintVerified = true

                    b.caption1.visibility = View.INVISIBLE
                    b.animationView.setAnimation(R.raw.android_error_idle)
                    b.caption7.text = getStringOrEmpty(R.string.create_pin_body)
                    goneView(b.fingerPrintBtn)

                }else{
                    goneView(b.fingerPrintBtn)
                    b.caption1.visibility = View.VISIBLE
                    b.caption7.text = getStringOrEmpty(R.string.retype_this_pin_pattern)

                }
            }


        }else if(showPatternView){

            // Checking an existing PIN: no animation, the title is shown, and the forgot text
            // appears only when a security answer is stored.
            b.tvSwitchToPattern.visibility = View.INVISIBLE
            b.animationView.visibility = View.GONE
            b.logoImage.visibility = View.GONE
            b.caption4.visibility = View.GONE
            b.titleText.visibility = View.VISIBLE


            b.caption7.text = getStringOrEmpty(R.string.enter_old_pin)


            b.caption1.visibility = View.INVISIBLE

            if(savedPin == ""){
                b.summaryText.visibility = View.INVISIBLE
            }else{
                b.summaryText.visibility = View.VISIBLE

            }

        }
        else if(!showPatternView){

            // Creating a first PIN: the switch link is shown only on the first-entry step.
            b.animationView.visibility = View.VISIBLE

            goneView(b.fingerPrintBtn)

            b.summaryText.visibility = View.INVISIBLE

            b.logoImage.visibility = View.GONE
            b.caption4.visibility = View.GONE
            b.titleText.visibility = View.GONE


            if(!isRetry){
                b.caption1.visibility = View.INVISIBLE
                b.tvSwitchToPattern.visibility = View.VISIBLE
                b.animationView.setAnimation(R.raw.android_error_idle)
                b.caption7.text = getStringOrEmpty(R.string.please_create_a_pin)


            }else{
                b.caption1.visibility = View.VISIBLE
                b.tvSwitchToPattern.visibility = View.INVISIBLE
                b.caption7.text = getStringOrEmpty(R.string.retype_this_pin)
            }

        }
        else {
            b.tvSwitchToPattern.visibility = View.INVISIBLE
            b.animationView.visibility = View.GONE

            b.logoImage.visibility = View.GONE
            b.caption4.visibility = View.GONE
            b.titleText.visibility = View.VISIBLE


            b.caption7.text = getStringOrEmpty(R.string.enter_old_pin)
            b.summaryText.visibility = View.VISIBLE



            b.caption1.visibility = View.INVISIBLE
        }



        // These overrides run after every branch, so they win over any visibility set above.
        if(AppUtils.getLockState() == 0){
            viewDataBinding.tvSwitchToPattern.visibility = View.INVISIBLE
        }

        if(savedPin == ""){
            viewDataBinding.summaryText.visibility = View.INVISIBLE
        }

        if(AppUtils.getLockState() == 1 || AppUtils.getLockState() == 0){
            viewDataBinding.tvSwitchToPattern.visibility = View.INVISIBLE
        }



    }
    /**
     * Picks the question text from the stored question number (1 to 3; any other value uses the
     * default) and opens the dialog. The field and dots are cleared first. The !! requires
     * preferences to be present.
     */
    private fun onForgotPinClick(view: View){


        blockCount = 1
        activity?.let { mActivity ->
            updateDots(0)
            clearInput()
            pinRetryState = sharedPreferences?.getSecurityQue(mActivity, 1)!!
            when(pinRetryState) {

                1 -> showErrorDialog(getStringOrEmpty(R.string.security_question_1), mActivity)
                2 -> showErrorDialog(getStringOrEmpty(R.string.security_question_2), mActivity)
                3 -> showErrorDialog(getStringOrEmpty(R.string.security_question_3), mActivity)
                else -> showErrorDialog(getStringOrEmpty(R.string.security_question_default), mActivity)
            }


        }


    }
    /**
     * Restarts creation at the first-entry step. correctPin keeps its value until the next first
     * entry overwrites it.
     */
    private fun onResetClick(view: View){


        blockCount = 1
        isRetry = false
        showPatternView = false
        updateDots(0)
        clearInput()
        updateViewState()

    }
    /**
     * Removes the last digit, and the TextWatcher updates the dots. An empty field is left
     * unchanged.
     */
    private fun onBackspaceClick(view: View){
        AppUtils.setInputActive(false)
        val current = viewDataBinding.inputField.text.toString()
        Log.d("backspace check ", "current text length befor if : ${current.length}")



        if(current.isNotEmpty()){
            val updated = current.substring(0, current.length - 1)

            Log.d("backspace check ", "updated text length in if : ${updated.length}")
            viewDataBinding.inputField.setText(updated)
        }


    }
    /**
     * Same order as the back-press handler, minus the setup-flow case. It also restarts the
     * failure count.
     */
    private fun onExitClick(view: View){

        blockCount = 1


        if(AppUtils.getLockState() == 1)
        {
            try {
                AppUtils.setLockState(-1)
                if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                    findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                    findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)

                }
            }catch (e: Exception){}



        }else if(AppUtils.isExitFlow() && !AppUtils.isPatternMode()){

            AppUtils.setExitFlow(false)
            activity?.finishAffinity()

        }else if(AppUtils.isChangePinFlow()){
            AppUtils.setChangePinFlow(false)
            AppUtils.setChangeTypeFlow(false)
            activity?.finishAffinity()


        }
        else if(AppUtils.isPatternMode()){
            try {

                AppUtils.setPatternMode(false)
                AppUtils.setPatternFlag(false)
                if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                    findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)
                }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                    findNavController().navigate(R.id.action_confirmPinFragment_to_LockItSettings)

                }
            }catch (e: Exception){
                return
            }



        } else {
            // If nothing is left to pop, the task finishes; navigateUp then runs only if this
            // fragment is still current.
            if(!findNavController().popBackStack()){
                activity?.finishAffinity()

            }


            try {
                if(findNavController().currentDestination?.id == R.id.confirmPinFragment){
                    findNavController().navigateUp()
                }else if (findNavController().currentDestination?.id == R.id.confirmPinFragment1){
                    findNavController().navigateUp()

                }
            }catch (e: Exception){
                return
            }
        }

    }

    /**
     * Builds an IntruderRecord for a saved photo with id 0, a fixed app name and the current time,
     * then stores it and the last intruder time.
     */
    private fun logEvent(photoPath: String) {
        val event = IntruderRecord(
            0,
            appName = "Applocker",
            imagePath = photoPath,
            timeStamp = System.currentTimeMillis()
        )

        // The insert and the timestamp write run in a standalone IO scope, so the fragment's
        // lifecycle does not cancel them. If context is null by then, only the timestamp write is
        // skipped.
        CoroutineScope(Dispatchers.IO).launch {
            dataLayer.insertIntruderRecord(event)
            context?.let {
                sharedPreferences?.setLastIntruderTimeStamp(it, System.currentTimeMillis())

            }

        }
    }

    /**
     * Requests an intruder capture only on every maxSelfieTries-th call after a reset; earlier
     * calls just count.
     */
    fun takePhoto() {


        try {


            // The log pre-increments selfieAttempts. With maxSelfieTries 3, the first two calls
            // raise it to 2 and 3 and return; the third reaches 4 and captures, then it resets to
            // 1. So a photo is taken on every third request.
            Log.e("SelfieLimit", "takePhoto confirm pin called  count = ${++selfieAttempts}  || maxTries = $maxTries ")
            if (selfieAttempts <= maxSelfieTries) {
                Log.e("SelfieLimit", "takePhoto: returning ")

                return
            }

            val imageCapture = imageCapture

            // The file goes in the app's files directory, named from the current time down to
            // milliseconds, so rapid captures get distinct names.
            val photoFile = File(
                context?.filesDir,
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg"
            )

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            context?.let {
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(it),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exc: ImageCaptureException) {
                            Log.e(
                                "cameraStartCheck",
                                "Photo capture failed: ${exc.message}",
                                exc
                            )
                        }

                        // Only a saved file creates a record; capture failures are only logged.
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {

                            logEvent(photoFile.absolutePath)
                            val msg = "Photo capture succeeded: ${output.savedUri}"
                            Log.d("cameraStartCheck", msg)
                        }
                    })
            }

        }catch (e: Exception){
            Log.d("SelfieLimit", "takePhoto: Exception : $e ")

        }
        // Runs after a capture request or a caught exception, but not after the early return.
        selfieAttempts = 1

    }


    override fun onDestroyView() {
        super.onDestroyView()
}

    /**
     * Leaving the screen during pattern mode, the forgot-PIN flow or the auth flow clears the
     * pattern, input and change-type flags and closes the whole task.
     */
    override fun onPause() {
        super.onPause()

        activity?.let {
            Log.d("TAG", "showViewPatternonPause onPause: ${AppUtils.isChangePinFlow()} ${ AppUtils.isPatternMode()} $showPatternView")
            if(AppUtils.isPatternMode() || AppUtils.isForgotPinFlow() || AppUtils.isAuthFlowActive()){
                AppUtils.setPatternMode(false)
                AppUtils.setInputActive(false)
                AppUtils.setChangeTypeFlow(false)

                activity?.finishAffinity()
            }

        }

    }

    /**
     * Opens the dialog only while the activity is alive, passing the question text and the stored
     * answer as a string (a null answer becomes "null"). The lambda given to show switches the
     * screen to first-entry create mode under change-pin flow.
     */
    fun showErrorDialog(detailText: String, mActivity: Activity) {
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            ResultDialog(mActivity, detailText, savedPin.toString()).show{
                isRetry = false
                showPatternView = false


                AppUtils.setChangePinFlow(true)
                updateViewState()
            }
        }
    }

    /**
     * Through AppUtils helpers, hides the native ad under one host activity, and refreshes the
     * banner under the other when ads are not removed and a network is available. It then binds
     * the camera if the intruder option is on.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.runIfFragmentMainActivity(this) { it.hideNativeAd() }
        AppUtils.runIfFragmentAuthenticationActivity(this) {
            if(sharedPreferences?.getRemoveAds() == false && AppUtils.hasNetworkConnection(it)){
                it.refreshBannerAd()
            }
        }

        activity?.let {
            sharedPreferences?.let { pref ->

                if(pref.getIntruderOn(it, false)){
                    startCamera()
                }
            }
        }
    }

    /**
     * Releases the camera so it is not held while the screen is hidden; onResume binds it again.
     */
    override fun onStop() {
        super.onStop()

        stopCamera()

    }

    /**
     * Loads preferences, picks the starting mode, wires the forgot and reset links, themes the
     * keypad and attaches the dot watcher. The fields must be read before updateViewState runs,
     * because it draws from them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        if(isSameDestination(this)){
            setupClickListeners()
        }

        context?.let { ctx ->
            fingerprintVerified = false
            fingerprintEnabled = sharedPreferences?.getFingerPrintEnabled(ctx, false) == true
            correctPin = sharedPreferences?.getPinKey(ctx, "").toString()
            // Several preference reads use !!, so sharedPreferences must exist at this point.
            showPatternView = sharedPreferences?.getPinSet(ctx, false)!!
            isLockEnabled = sharedPreferences?.getPatternSet(ctx, false)!!
            isMainFlow = sharedPreferences?.getFirstTimeCome(ctx, false)
            // Security-question answer. Its emptiness decides whether the forgot text is shown and
            // which success route applies.
            savedPin = sharedPreferences?.getSecurityQueAns(ctx, "")
            maxTries = sharedPreferences?.getMaxTries(ctx, 3)!!
            maxSelfieTries = sharedPreferences?.getTakeSelfieAfterLimit(ctx, 3)!!
            isFingerprintShown = sharedPreferences?.getPreferenceBoolean(ctx, "isshowfing", false)
            checkFingerprintAvailable()

            // A stored PIN puts the screen in verify mode (isRetry true). The fingerprint prompt
            // opens automatically after 500 ms only outside pattern mode and change-pin flow.
            if(showPatternView){
                if(fingerprintEnabled && !AppUtils.isPatternMode() && !AppUtils.isChangePinFlow()){
                    makeVisible(viewDataBinding.fingerPrintBtn)

                    lifecycleScope.launch {
                        delay(500)
                        startBiometricAuth()
                    }
                    isRetry = true
                }else{
                    goneView(viewDataBinding.fingerPrintBtn)
                    isRetry = true

                }


            }

            context?.let {



              // An active auth flow overrides the stored state: it forces first-entry create mode
              // and turns on change-pin flow before drawing.
              if(AppUtils.isAuthFlowActive()){
                  isRetry = false
                  showPatternView = false




                    AppUtils.setChangePinFlow(true)
                  updateViewState()
                  Log.d("TAG", "showViewPattern:1")

              }
                else{
                  updateViewState()
                  Log.d("TAG", "showViewPattern:2")


              }



            }

            // The forgot text opens the security-question dialog; the retype caption restarts
            // creation.
            viewDataBinding.summaryText.setOnClickListener {
                onForgotPinClick(it)

            }

            viewDataBinding.caption1.setOnClickListener {
                onResetClick(it)

            }

            themeIndex = sharedPreferences?.getThemeValue(ctx, 0)!!

            // The stamp image is loaded only on the plain verify screen, not in pattern mode or
            // change-pin flow.
            if(!AppUtils.isPatternMode() && !AppUtils.isChangePinFlow() && showPatternView){
                if (themeIndex == 0) {
                    Glide.with(this).load(R.drawable.theme_image)
                        .into(viewDataBinding.stampImage)
                } else {
                    val assetManager = ctx.assets
                    // For example, themeIndex 2 loads the asset "theme_image2.png". A missing
                    // asset throws IOException and falls back to the default drawable.
                    val assetPath = "theme_image$themeIndex.png"
                    try {
                        val drawable = assetManager.open(assetPath).use { `is` ->
                            Drawable.createFromStream(`is`, null)
                        }
                        Glide.with(this).load(drawable)
                            .into(viewDataBinding.stampImage)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Glide.with(this).load(R.drawable.theme_image)
                            .into(viewDataBinding.stampImage)
                    }
                }
            }


            // Gives all ten digit buttons the same text colour and chip background.
            viewDataBinding.hintText2.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText2.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText4.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText4.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText5.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText5.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText6.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText6.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText7.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText7.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText8.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText8.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText9.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText9.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText10.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText10.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText11.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText11.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.hintText1.setTextColor(ContextCompat.getColor(ctx, R.color.hint_text))
            viewDataBinding.hintText1.setBackgroundResource(R.drawable.bg_digit_chip)

            viewDataBinding.digitBack.setImageResource(R.drawable.backspace_mid)




            // All dots start grey, which matches the empty field.
            viewDataBinding.dotView1.setBackgroundResource(R.drawable.grey_circle)
            viewDataBinding.dotView2.setBackgroundResource(R.drawable.grey_circle)
            viewDataBinding.dotView3.setBackgroundResource(R.drawable.grey_circle)
            viewDataBinding.dotView4.setBackgroundResource(R.drawable.grey_circle)





            // Every text change, including clearInput and backspace, repaints the dots from the
            // new length. Lengths above 4 are ignored, though digit taps never go past four.
            viewDataBinding.inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val typed = s?.length ?: 0
                    if (typed in 0..4) {
                        updateDots(typed)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })






        }




    }




}

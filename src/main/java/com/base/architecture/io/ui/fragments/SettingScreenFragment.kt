/*
 * Renders the settings screen and handles its taps. onViewCreated loads the saved lock options
 * from sharedPreferences into fields, and each row shows its state as an enabled or disabled
 * drawable at its end. Toggle state is kept twice, in fields such as newAppKey, systemFlag and
 * fingerPrintEnabled and in sharedPreferences, so each toggle handler updates the field, the
 * preference and the icon together. Fingerprint rows depend on what BiometricManager reports, and
 * uninstall protection depends on whether MyDeviceAdminReceiver is an active device admin, which
 * is requested through an activity-result launcher. Most actions first check that
 * settingScreenFragment is still the current navigation destination, and leaving the screen may
 * show an interstitial ad before the pop.
 */
package com.base.architecture.io.ui.fragments

import app.ads.InterstitialAdHelper
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.manager.MyDeviceAdminReceiver
import app.binding.AbstractContentBinding
import app.dialogs.PasswordTypeDialog
import app.dialogs.SecurityQuestionDialog
import app.dialogs.SelfieLimitDialog
import app.dialogs.TurnOffDialog
import app.dialogs.TurnOnDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import app.lock.util.AppUtils
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.FeedbackSender
import app.lock.util.goneView
import app.lock.util.isCurrentDestination
import app.lock.util.isSameDestination
import app.lock.util.makeVisible

class SettingScreenFragment :
    BaseFragment<AbstractContentBinding, MainViewModel>() {

    /**
     * Whether a pattern has already been stored, loaded in onViewCreated; openPasswordTypeDialog
     * uses it to decide between switching to pattern straight away and opening pattern setup.
     */
    var patternSet: Boolean = false
    /**
     * Same role as patternSet, for the PIN option of the password type dialog.
     */
    var pinSet: Boolean = false
    /**
     * Mirrors the saved fingerprint preference. onFingerprintToggleClick clears it, and
     * updateFingerprintState and lockFingerprintIfEnrolled set it only when strong biometrics
     * report BIOMETRIC_SUCCESS.
     */
    var fingerPrintEnabled: Boolean = false
    /**
     * The dialog fields keep the most recently shown instance of each dialog, so onPause can
     * dismiss any of them that is still open.
     */
    var selfieLimitDialog: SelfieLimitDialog? = null
    var passwordTypeDialog: PasswordTypeDialog? = null
    var turnOffDialog: TurnOffDialog? = null
    var securityQuestionDialog: SecurityQuestionDialog? = null
    var turnOnDialog: TurnOnDialog? = null

    /**
     * Saved security answer, with an empty default. While it is empty, a tap on uninstall
     * protection opens the security question dialog instead of the protection dialog.
     */
    private var securityQueAns: String? = null
    /**
     * Mirrors the saved system flag. The systemUi row flips it, and updateViewSwitchIcon draws it.
     */
    var systemFlag: Boolean = false
    /**
     * Mirrors the saved new-app lock option, true by default. updateLockNewAppIcon writes it back
     * on setup, so a first run saves the default true.
     */
    var newAppKey = true
    /**
     * Holds the stored type, read with a "pattern" default. Only the value "pin" selects the PIN
     * labels; any other value is treated as a pattern.
     */
    var passwordType = ""
    /**
     * Maximum unlock tries, 3 by default. It is reread in onResume and when the limit dialog
     * reports back, then shown in the unlockLimit label.
     */
    var unlockLimit = 3
    /**
     * Assigned only in onViewCreated, and only when isSameDestination holds.
     * openLockedAppsIfAvailable reads it inside a try, so reading it before it is set throws and
     * that catch swallows the error.
     */
    lateinit var manager: SplitInstallManager

    /**
     * Name of the dynamic feature module that must be among the installed modules before the
     * locked-apps screen opens.
     */
    private val assetsSource: String by lazy { "assets" }


    override val layoutId: Int get() = R.layout.fragment_setting_screen
    override val screenName: String get() = "SettingScreenFragment"


    /**
     * Registered as a field initializer because the Activity Result API requires launchers to be
     * registered before the fragment reaches STARTED. The result code and data are passed to
     * handleAdminPermissionResult.
     */
    private val adminLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            handleAdminPermissionResult(result.resultCode, result.data)
        }

    /**
     * Redraws only the uninstall-protection icon from the system admin screen's result: RESULT_OK
     * shows the enabled drawable, and any other code, including a cancel, shows the disabled one.
     * The AppUtils flag is not touched here; the next tap on the row or the next
     * checkUninstallProtection call refreshes it. Returns early when detached, because the
     * drawables need a context.
     */
    private fun handleAdminPermissionResult(resultCode: Int, data: Intent?) {
        val mContext = activity ?: return

        if (resultCode == Activity.RESULT_OK) {
            Log.d("uninstallProtection", "handleAdminPermissionResult: granted ")

            viewDataBinding.unistallProtect.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_radio_circle_unselected),
                null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_enabled),
                null
            )
        } else {
            Log.d("uninstallProtection", "handleAdminPermissionResult: not granted ")
            viewDataBinding.unistallProtect.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_radio_circle_unselected),
                null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_disabled),
                null
            )
        }
    }


    /**
     * Closes every dialog this screen may have opened, plus the shared AppUtils dialog, so none
     * stays attached once the screen is no longer in the foreground.
     */
    override fun onPause() {
        super.onPause()
        selfieLimitDialog?.dismiss()
        turnOffDialog?.dismiss()
        securityQuestionDialog?.dismiss()
        turnOnDialog?.dismiss()
        passwordTypeDialog?.dismiss()
        AppUtils.dialog?.dismiss()
    }


    /**
     * Pops only while this screen is still current, so an ad callback that arrives after
     * navigation has moved elsewhere does not pop an unrelated screen.
     */
    private fun navigateBack() {
        if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
            findNavController().popBackStack()
        }
    }


    /**
     * Runs again after returning from setup screens or system settings, so it refreshes the values
     * those flows may have changed. Ads are refreshed only when the hosting main activity has a
     * network connection.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.runIfFragmentMainActivity(this) {
            if (AppUtils.hasNetworkConnection(it)) {
                it.refreshBannerAd()
                it.updateNativeAdVisibility()
            }
        }
        // Clears the password-change and password-dialog pending flags that onChangePasswordClick
        // and openPasswordTypeDialog set before navigating away.
        context?.let { mContext ->
            AppUtils.setPasswordChangePending(false)
            AppUtils.setPasswordDialogFlag(false)
            // Rereads the limit because another screen may have changed it; the !! throws if
            // sharedPreferences is null. The label then reads like the unlock-limit string
            // followed by " 3".
            unlockLimit = sharedPreferences?.getMaxTries(mContext, 3)!!
            styleText(mContext, viewDataBinding.unlockLimit, "${getStringOrEmpty(R.string.unlock_limit)} ${unlockLimit}")

            // After returning from biometric enrollment, clears the fingerprint pending flag and
            // turns fingerprint on whenever strong biometrics now report BIOMETRIC_SUCCESS.
            if (AppUtils.isBiometricReady()) {

                AppUtils.setFingerprintPending(false)
                lockFingerprintIfEnrolled()
            } else {
                Log.d("TAG", "checkBiometric: = 2nd checkBiometric")
            }

        }

        activity?.let {
            AppUtils.setWindowColors(it)
        }

    }


    /**
     * Resets both security-question flags each time the view is created. The loading, styling and
     * back handler below run only when isSameDestination(this) holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.setSecurityQuestionFlow(false)
        AppUtils.setSecurityQuestionPending(false)
        viewDataBinding.lockunlockid.playAnimation()
        if (isSameDestination(this)) {

            context?.let { mContext ->
                manager = SplitInstallManagerFactory.create(mContext)
                // The !! reads throw if sharedPreferences is null, while the reads compared with
                // "== true" fall back to false (or to the given default) instead of throwing.
                patternSet = sharedPreferences?.getPatternSet(mContext, false)!!
                pinSet = sharedPreferences!!.getPinSet(mContext, false)
                newAppKey = sharedPreferences?.getNewAppKey(mContext, true) == true
                passwordType = sharedPreferences!!.getPasswordType(mContext, "pattern").toString()
                fingerPrintEnabled = sharedPreferences?.getFingerPrintEnabled(mContext, false) == true
                unlockLimit = sharedPreferences?.getMaxTries(mContext, 3)!!
                securityQueAns = sharedPreferences?.getSecurityQueAns(mContext, "")
                systemFlag = sharedPreferences!!.getSystemFlag(mContext, false)
                // Must run after the fields above are loaded, because setupClickListeners draws
                // the lock-new-app and system UI icons from newAppKey and systemFlag.
                setupClickListeners(mContext)
                checkUninstallProtection(mContext)


                // Enabled fingerprint shows the enabled icon and hides the lockunlockid animation.
                // Disabled shows the animation again and, through hideFingerprintOptions, hides
                // all fingerprint rows on devices with no biometric hardware.
                if (fingerPrintEnabled) {
                    viewDataBinding.fingureUnlock.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_print_right),
                        null,
                        ContextCompat.getDrawable(mContext, R.drawable.ic_enabled),
                        null
                    )
                    viewDataBinding.lockunlockid.goneView()
                } else {

                    viewDataBinding.fingureUnlock.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_print_right),
                        null,
                        ContextCompat.getDrawable(mContext, R.drawable.ic_disabled),
                        null
                    )
                    viewDataBinding.lockunlockid.makeVisible()
                    Log.d("TAG", "checkBiometric: = 1st checkBiometric")

                    hideFingerprintOptions()
                }


                // Each row label goes through styleText, which dims and shrinks any text after the
                // first line break.
                styleText(mContext, viewDataBinding.chosePasswordtType, getStringOrEmpty(R.string.change_password))
                styleText(mContext, viewDataBinding.fingureUnlock, getStringOrEmpty(R.string.FingerPrintUnlock))
                styleText(mContext, viewDataBinding.securityQuestion, getStringOrEmpty(R.string.SecurityQuestions))

                // Example: a stored "pin" shows the change-PIN label and a type label made of the
                // change-password text, " (" plus the pin string plus ") ", then the verify-lock
                // text. Every other value gets the pattern versions of both.
                if (passwordType == "pin") {
                    styleText(
                        mContext,
                        viewDataBinding.changePassword,
                        getStringOrEmpty(R.string.change_pin)
                    )
                    styleText(
                        mContext,
                        viewDataBinding.chosePasswordtType,
                        getStringOrEmpty(R.string.change_password) + " (${getStringOrEmpty(R.string.pin)}) " + getStringOrEmpty(
                            R.string.verifyLock
                        )
                    )
                } else {
                    styleText(
                        mContext,
                        viewDataBinding.changePassword,
                        getStringOrEmpty(R.string.change_pattern)
                    )
                    styleText(
                        mContext,
                        viewDataBinding.chosePasswordtType,
                        getStringOrEmpty(R.string.change_password) + " (${getStringOrEmpty(R.string.pattern)}) " + getStringOrEmpty(
                            R.string.verifyLock
                        )
                    )
                }

                styleText(mContext, viewDataBinding.unistallProtect, getStringOrEmpty(R.string.uninstall_protection))
                styleText(mContext, viewDataBinding.systemUi, getStringOrEmpty(R.string.system_ui))
                // Built the same way as in onResume, so the label reads the same whether it was
                // set here or refreshed after a change.
                styleText(mContext, viewDataBinding.unlockLimit, "${getStringOrEmpty(R.string.unlock_limit)} ${unlockLimit}")
                styleText(mContext, viewDataBinding.lockNewApp, getStringOrEmpty(R.string.lock_new_apps))
                styleText(mContext, viewDataBinding.selectLanguage, getStringOrEmpty(R.string.SelectLanguage))
                styleText(mContext, viewDataBinding.feedback, getStringOrEmpty(R.string.feedback))
                styleText(mContext, viewDataBinding.shareapp, getStringOrEmpty(R.string.shareApp))
                styleText(mContext, viewDataBinding.rateUs, getStringOrEmpty(R.string.rateUs))
                styleText(mContext, viewDataBinding.privacyPolicy, getStringOrEmpty(R.string.privacy_policy))
            }

            // System back goes through the same ad-then-pop path as the back arrow.
            setOnBackPressed {
                showAdAndMoveNext()
            }

        }
    }


    /**
     * If the view model holds an interstitial, shows it and waits for the callback. Both callback
     * outcomes clear the back-press loading flag, drop the ad from the view model so the same ad
     * is not shown again, and pop. Without an ad, pops at once. Returns early when detached,
     * because the ad needs an activity.
     */
    private fun showAdAndMoveNext() {
        val currentActivity = activity ?: return

        Log.e("SHOW_BACKPRESS_AD", "showAdAndMoveNext: ${mainViewModel.getInterstitial()}", )
        if (mainViewModel.getInterstitial() != null) {
            InterstitialAdHelper.showBackPressAd(currentActivity, mainViewModel.getInterstitial()!!, { onAdCompleted ->
                    if (onAdCompleted) {
                        InterstitialAdHelper.setBackPressAdLoading(false)
                        mainViewModel.setInterstitialAd(null)
                        navigateBack()
                    }else{
                        InterstitialAdHelper.setBackPressAdLoading(false)
                        mainViewModel.setInterstitialAd(null)
                        navigateBack()
                    }
                })
        } else {
            navigateBack()
        }
    }


    /**
     * Takes the truth from DevicePolicyManager each time, stores it in AppUtils, and then draws
     * the icon from that stored flag, so the icon matches the actual admin state when the screen
     * opens.
     */
    fun checkUninstallProtection(mContext: Context) {
        if (isDeviceAdminActive(mContext)) {
            AppUtils.setUninstallProtectionEnabled(true)

        } else {
            AppUtils.setUninstallProtectionEnabled(false)
        }
        activity?.let {
            AppUtils.showMessage("isUninstallProtectionEnabled " + AppUtils.isUninstallProtectionEnabled(), 5)
            if (AppUtils.isUninstallProtectionEnabled()) {
                viewDataBinding.unistallProtect.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(it, R.drawable.ic_radio_circle_unselected),
                    null,
                    ContextCompat.getDrawable(it, R.drawable.ic_enabled),
                    null
                )

            } else {
                viewDataBinding.unistallProtect.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(it, R.drawable.ic_radio_circle_unselected),
                    null,
                    ContextCompat.getDrawable(it, R.drawable.ic_disabled),
                    null
                )
            }
        }
    }

    /**
     * True only while MyDeviceAdminReceiver is an active device admin. The adminLauncher flow
     * grants this state, and the turn-off dialog removes it.
     */
    fun isDeviceAdminActive(context: Context): Boolean {
        val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val adminReceiver = ComponentName(context, MyDeviceAdminReceiver::class.java)
        return devicePolicyManager.isAdminActive(adminReceiver)
    }


    /**
     * Splits the label at its first line break: the text after the break is colored with
     * desc_color and scaled to 0.82. Example: "Lock\nDetails" gives an index of 4, so the color
     * and size spans cover indices 5 to 12, and the font span covers 4 to 12.
     */
    fun styleText(
        mContext: Context,
        textView: TextView,
        fullText: String
    ) {
        val spannable = SpannableString(fullText)

        // With no line break, indexOf returns -1, so the color and size spans start at 0 and dim
        // the whole label.
        val startIndex = fullText.indexOf('\n')
        // Color the text after the line break


        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.desc_color)),
            startIndex + 1,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Decrease size of second line only
        spannable.setSpan(
            RelativeSizeSpan(0.82f),
            startIndex + 1,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val medium = ResourcesCompat.getFont(mContext, R.font.poppins_regular)
        // The range check skips the font span when there is no line break (-1). The span is also
        // skipped if the font resource fails to load.
        if (medium != null && startIndex in 0..spannable.length) {
            spannable.setSpan(
                CustomTypefaceSpan(medium),
                startIndex,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Replacing the text each time means repeated calls for the same view do not stack spans.
        textView.text = spannable

    }


    /**
     * Draws the two toggle icons from the loaded fields, then wires every row. Most handlers
     * recheck the current destination, because calling navigate with an action the current
     * destination lacks throws IllegalArgumentException. A fast double tap or a tap during a
     * transition would otherwise reach another screen.
     */
    private fun setupClickListeners(context: Context) {

        // --- Lock New Apps ---
        updateLockNewAppIcon(context)

        // --- System UI ---
        updateViewSwitchIcon()

        with(viewDataBinding) {
            backArrow.setOnClickCallback { showAdAndMoveNext() }

            // Inside with(viewDataBinding), the name unlockLimit refers to the row view. The
            // callback therefore writes the field through this@SettingScreenFragment.
            unlockLimit.setOnClickCallback {
                if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                    // Marks the limit dialog as pending before it opens. The dialog's callback
                    // rereads the saved limit and relabels the row with it.
                    AppUtils.setSelfieLimitPending(true)
                    val dialog = SelfieLimitDialog.newInstance {
                        this@SettingScreenFragment.unlockLimit = sharedPreferences?.getMaxTries(context, 3)!!
                        styleText(
                            context,
                            viewDataBinding.unlockLimit,
                            "${getStringOrEmpty(R.string.unlock_limit)} ${this@SettingScreenFragment.unlockLimit}"
                        )
                    }
                    dialog.isCancelable = true
                    dialog.show(childFragmentManager, null)
                    // Kept so onPause can dismiss the dialog.
                    selfieLimitDialog = dialog
                }
            }
            // Opens the feedback flow only while this screen is current and attached to an
            // activity.
            feedback.setOnClickCallback {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.settingScreenFragment){
                        activity?.let { FeedbackSender.openFeedback(it) }
                    }
                }
            }

            // Opens the security question screen directly. The flow flag is set after the
            // destination check whether or not navigation happened, and onViewCreated resets it to
            // false.
            securityQuestion.setOnClickCallback {
                try {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.settingScreenFragment){
                            findNavController().navigate(R.id.action_settingScreenFragment_to_securityQuestionFragment)
                        }
                    }

                    AppUtils.setSecurityQuestionFlow(true)
                } catch (_: Exception) {}
            }



            // Passes the fragment itself to AppUtils, which shows the rate dialog only while this
            // screen is current.
            rateUs.setOnClickCallback {
                if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                    AppUtils.showRateUsDialog(this@SettingScreenFragment)
                }
            }
            // Three separate views share one action: opening the locked-apps screen if its module
            // is installed.
            view.setOnClickCallback { openLockedAppsIfAvailable() }
            materialTextView.setOnClickCallback { openLockedAppsIfAvailable() }
            btnStartSplash.setOnClickCallback { openLockedAppsIfAvailable() }
            // Opens the language screen; failures from navigation are swallowed.
            selectLanguage.setOnClickCallback {
                try {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.settingScreenFragment){
                            findNavController().navigate(R.id.action_settingScreenFragment_to_languageFragment2)
                        }
                    }

                } catch (_: Exception) {}
            }

            // --- Fingerprint Toggle ---
            fingureUnlock.setOnClickListener { onFingerprintToggleClick(context, it) }

            // --- Uninstall Protection ---
            unistallProtect.setOnClickCallback {
                // Refreshes the AppUtils flag from DevicePolicyManager before
                // showUninstallProtectionDialog reads it. The dialog then offers turn-off or
                // turn-on based on the actual admin state, not on a cached value.
                if (isDeviceAdminActive(context)) {
                    AppUtils.setUninstallProtectionEnabled(true)
                } else {
                    AppUtils.setUninstallProtectionEnabled(false)
                }
                Log.d("UninstallProtection", AppUtils.isUninstallProtectionEnabled().toString() + ": ")

                try {
                    // With no saved security answer, asks the user to set one up first. Only
                    // otherwise does the turn-on or turn-off dialog appear.
                    if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                        (if (securityQueAns == "") showSecurityQuestionDialog() else showUninstallProtectionDialog())
                    }
                } catch (_: Exception) {}
            }
            // Flips systemFlag, writes it to preferences and to AppUtils, then redraws the icon.
            // Example: true becomes false, is saved as false, and the icon shows ic_disabled.
            systemUi.setOnClickCallback {
                try {
                    if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                        if (systemFlag) {
                            sharedPreferences?.setSystemFlag(context, false)
                            systemFlag = false
                            AppUtils.setSystemUiEnabled(false)

                            updateViewSwitchIcon()
                        } else {
                            sharedPreferences?.setSystemFlag(context, true)
                            systemFlag = true
                            AppUtils.setSystemUiEnabled(true)

                            updateViewSwitchIcon()
                        }

                    }
                } catch (_: Exception) {}

            }
            // Flips newAppKey and saves it, and sets the row's end drawable to match, without
            // going through updateLockNewAppIcon.
            lockNewApp.setOnClickCallback {
                try {
                    if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                        if (newAppKey) {
                            newAppKey = false
                            sharedPreferences?.setNewAppKey(context, false)
                            viewDataBinding.lockNewApp.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_unlock_new_apps),
                                null,
                                ContextCompat.getDrawable(context, R.drawable.ic_disabled),
                                null
                            )

                        } else {
                            newAppKey = true
                            sharedPreferences?.setNewAppKey(context, true)
                            viewDataBinding.lockNewApp.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_unlock_new_apps),
                                null,
                                ContextCompat.getDrawable(context, R.drawable.ic_enabled),
                                null
                            )


                        }
                        Log.d("TAG", "passwordTypepasswordType = is ${newAppKey}")
                    }
                } catch (_: Exception) {}
            }
            // Opens the type chooser only while this screen is current.
            chosePasswordtType.setOnClickCallback {
                try {
                    if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                        openPasswordTypeDialog()
                    }
                } catch (_: Exception) {}
            }

            // Uses a plain click listener, and the handler checks the destination itself.
            changePassword.setOnClickListener { onChangePasswordClick(context, it) }

            // Opens the privacy policy through AppUtils only while this screen is current and
            // attached to an activity.
            privacyPolicy.setOnClickCallback {
                try {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.settingScreenFragment){
                            activity?.let { AppUtils.openPrivacyPolicy(it) }
                        }
                    }

                } catch (_: Exception) {}
            }

            // Starts the share chooser only while this screen is current; exceptions from starting
            // it are swallowed.
            shareapp.setOnClickCallback {
                try {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.settingScreenFragment){
                            shareApp()
                        }
                    }

                } catch (_: Exception) {}
            }
        }
    }

    /**
     * The return inside the inline let leaves the whole method when another screen is current.
     * Turning fingerprint off takes effect at once, while turning it on goes through
     * updateFingerprintState, which may instead send the user to enrollment.
     */
    private fun onFingerprintToggleClick(context: Context, view: View) {
        try {
            findNavController().currentDestination?.let { destination ->
                if (destination.id != R.id.settingScreenFragment) return

                // Clears any enrollment-pending flag left from an earlier attempt before this
                // toggle decides anew.
                AppUtils.setFingerprintPending(false)

                if (fingerPrintEnabled) {
                    fingerPrintEnabled = false
                    sharedPreferences?.setFingerPrintEnabled(context, false)
                    viewDataBinding.fingureUnlock.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_print_right),
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_disabled),
                        null
                    )
                    viewDataBinding.lockunlockid.makeVisible()
                } else {
                    updateFingerprintState()
                }
            }
        } catch (_: Exception) { }
    }


    /**
     * Sets both pending flags before navigating so the next screen can tell it was reached from
     * here; onResume clears the change flag later. The type is read with an empty default, so
     * anything other than "pin" opens pattern change.
     */
    private fun onChangePasswordClick(context: Context, view: View) {

        try {
            if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                AppUtils.setPasswordChangePending(true)

                AppUtils.setPasswordSetupPending(true)

                if (sharedPreferences?.getPasswordType(context, "") == "pin") {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.settingScreenFragment){
                            findNavController().navigate(R.id.action_settingScreenFragment_to_passwordFragment)
                        }
                    }

                } else {
                    findNavController().currentDestination?.let {
                        if (it.id == R.id.settingScreenFragment){
                            findNavController().navigate(R.id.action_settingScreenFragment_to_changesPatternFragment)
                        }
                    }
                }
            }
        } catch (_: Exception) { }
    }

    /**
     * Writes newAppKey back to preferences along with drawing the icon, so a missing preference
     * ends up stored as the default true.
     */
    fun updateLockNewAppIcon(context: Context) {
        with(viewDataBinding) {
            if (newAppKey) {
                sharedPreferences?.setNewAppKey(context, true)
                lockNewApp.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_unlock_new_apps),
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_enabled),
                    null
                )
            } else {
                sharedPreferences?.setNewAppKey(context, false)
                lockNewApp.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_unlock_new_apps),
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_disabled),
                    null
                )
            }
            Log.d("TAG", "passwordTypepasswordType = is2 ${newAppKey}")
        }
    }


    /**
     * Index 0 means pattern and index 1 means PIN. If that kind is already stored, the method
     * saves the type and relabels both rows. Otherwise it records the index as the type status,
     * raises the password-dialog flag and opens the setup screen. Returns early when detached,
     * because the dialog needs an activity.
     */
    fun openPasswordTypeDialog() {
        val mContext = activity ?: return

        val dialog = PasswordTypeDialog(mContext, passwordType, patternSet, pinSet)
        dialog.showWithCallback { selectedIndex ->
            when (selectedIndex) {
                0 -> {
                    if (patternSet) {
                        sharedPreferences?.setPasswordType(mContext, "pattern")
                        passwordType = "pattern"
                        styleText(mContext, viewDataBinding.changePassword, getStringOrEmpty(R.string.change_pattern))
                        styleText(
                            mContext,
                            viewDataBinding.chosePasswordtType,
                            getStringOrEmpty(R.string.change_password) + " (Pattern)" + getStringOrEmpty(R.string.verifyLock)
                        )

                    } else {
                        try {
                            findNavController().currentDestination?.let {
                                if (it.id == R.id.settingScreenFragment){
                                    // Open pattern setup after a short delay
                                    lifecycleScope.launch {
                                        // Waits 300 ms on the lifecycle scope, which is cancelled
                                        // if the fragment is destroyed, then checks again because
                                        // the destination may have changed during the wait.
                                        delay(300)
                                        if (findNavController().isCurrentDestination(R.id.settingScreenFragment)) {
                                            AppUtils.setPasswordTypeStatus(0)
                                            AppUtils.setPasswordDialogFlag(true)
                                            findNavController().navigate(R.id.action_settingScreenFragment_to_chosePatternFragment)
                                        }
                                    }
                                }
                            }

                        } catch (_: Exception) {}
                    }
                }

                1 -> {
                    if (pinSet) {
                        sharedPreferences?.setPasswordType(mContext, "pin")
                        passwordType = "pin"
                        styleText(mContext, viewDataBinding.changePassword, getStringOrEmpty(R.string.change_pin))
                        styleText(
                            mContext,
                            viewDataBinding.chosePasswordtType,
                            getStringOrEmpty(R.string.change_password) + " (Pin)" + getStringOrEmpty(R.string.verifyLock)
                        )
                    } else {
                        try {
                            findNavController().currentDestination?.let {
                                if (it.id == R.id.settingScreenFragment){
                                    // The PIN path navigates at once, without the delay the
                                    // pattern path uses.
                                    AppUtils.setPasswordTypeStatus(1)
                                    AppUtils.setPasswordDialogFlag(true)
                                    findNavController().navigate(R.id.action_settingScreenFragment_to_passwordFragment)
                                }
                            }

                        } catch (_: Exception) {}
                        // action to open Pin setup screen

                    }

                }
            }
        }
        // Assigned after showWithCallback, so onPause can dismiss the dialog.
        passwordTypeDialog = dialog

    }

    /**
     * On confirm, marks the security question as pending and opens its setup screen. A declined
     * dialog or a detached fragment leaves everything unchanged.
     */
    fun showSecurityQuestionDialog() {
        val dialog = SecurityQuestionDialog.newInstance { confirmed ->
            activity?.let{
                if (confirmed) {
                    try {
                        findNavController().currentDestination?.let {
                            if (it.id == R.id.settingScreenFragment){
                                AppUtils.setSecurityQuestionPending(true)
                                findNavController().navigate(R.id.action_settingScreenFragment_to_securityQuestionFragment)
                            }
                        }

                    } catch (_: Exception) {}
                }

            }
        }
        dialog.show(childFragmentManager, null)
        // Kept so onPause can dismiss the dialog.
        securityQuestionDialog = dialog
    }

    /**
     * Redraws the system UI row from systemFlag alone and does nothing while detached.
     */
    fun updateViewSwitchIcon() {
        context?.let { context ->
            Log.d("TAG", "changeViewSwitchButton: $systemFlag")
            if (systemFlag) {
                viewDataBinding.systemUi.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_system_ui_show),
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_enabled),
                    null
                )
            } else {
                viewDataBinding.systemUi.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_system_ui_show),
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_disabled),
                    null
                )
            }
        }
    }

    /**
     * Handles the four BiometricManager outcomes for strong biometrics. Success turns fingerprint
     * on and saves it. No enrollment sends the user to enrollment. Unavailable hardware shows a
     * message. Missing hardware hides the fingerprint rows. Any other result leaves everything
     * unchanged.
     */
    private fun updateFingerprintState() = with(viewDataBinding) {
        try {
            context?.let { context ->

                val biometricManager = BiometricManager.from(context)

                when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                    // Biometric available + enrolled
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        this@SettingScreenFragment.context?.let { mContext ->
                            fingerPrintEnabled = true
                            sharedPreferences?.setFingerPrintEnabled(mContext, true)
                            fingureUnlock.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.ic_print_right
                                ),
                                null,
                                ContextCompat.getDrawable(mContext, R.drawable.ic_enabled),
                                null
                            )
                            lockunlockid.goneView()
                        }
                    }

                    // Biometric available but NOT enrolled
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {

                        // Shows a message, tries the biometric enrollment screen, marks
                        // fingerprint and enrollment as pending so the return trip can finish the
                        // setup, and then also launches security settings.
                        Toast.makeText(
                            context,
                            getStringOrEmpty(R.string.NoFingerprintEnrolled),
                            Toast.LENGTH_SHORT
                        ).show()

                        try {
                            startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "Fingerprint settings not available ", Toast.LENGTH_SHORT).show()
                        }


                        // onResume clears the fingerprint flag once AppUtils reports biometrics
                        // ready, and lockFingerprintIfEnrolled then enables fingerprint.
                        AppUtils.setFingerprintPending(true)

                        AppUtils.setBiometricEnrollPending(true)
                        launchSecuritySettings()

                    }

                    // Biometric hardware currently unavailable
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {

                        // Hardware is present but busy or unavailable, so fingerprint stays off.
                        // The method only tells the user and tries to open enrollment.
                        Toast.makeText(
                            context,
                            getStringOrEmpty(R.string.NoFingerprint),
                            Toast.LENGTH_SHORT
                        ).show()

                        try {
                            startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "Fingerprint settings not available", Toast.LENGTH_SHORT).show()
                        }


                    }

                    // No biometric hardware
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                        // With no biometric hardware, removes all three fingerprint views instead
                        // of leaving an option that can never work.
                        fingureUnlock.visibility = View.GONE
                        lockunlockid.visibility = View.GONE
                        fingerprintDivider.visibility = View.GONE

                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Branches on the flag that the row's click handler has just refreshed. Turning off removes
     * the device admin and shows the disabled icon but leaves the AppUtils flag as it was until
     * the next refresh. Turning on starts the admin request, whose result
     * handleAdminPermissionResult draws.
     */
    private fun showUninstallProtectionDialog() {
        Log.d("UninstallProtection", AppUtils.isUninstallProtectionEnabled().toString() + ": ")
        if (AppUtils.isUninstallProtectionEnabled()) {
            val dialog = TurnOffDialog.newInstance { confirmed ->
                activity?.let {
                    if (confirmed) {
                        val devicePolicyManager =
                            it.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                        val adminReceiver = ComponentName(it, MyDeviceAdminReceiver::class.java)

                        // Removing the admin takes effect right away, so the next
                        // isDeviceAdminActive call returns false.
                        devicePolicyManager.removeActiveAdmin(adminReceiver)

                        activity?.let { currentActivity ->
                            viewDataBinding.unistallProtect.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(currentActivity, R.drawable.ic_radio_circle_unselected), null,
                                ContextCompat.getDrawable(currentActivity, R.drawable.ic_disabled), null
                            )
                        }

                    }
                }

            }
            dialog.show(childFragmentManager, null)
            turnOffDialog = dialog
        } else {
            val dialog = TurnOnDialog.newInstance { confirmed ->
                if (activity != null) {
                    if (confirmed) {
                        launchDeviceAdminRequest()
                    }
                }
            }
            dialog.show(childFragmentManager, null)
            turnOnDialog = dialog
        }
    }

    /**
     * Asks the system to activate MyDeviceAdminReceiver, with an explanation shown on the consent
     * screen. The outcome comes back through adminLauncher. Nothing happens when the fragment has
     * no context.
     */
    private fun launchDeviceAdminRequest() {
        context?.let {
            val componentName = ComponentName(it, MyDeviceAdminReceiver::class.java)
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName)
                putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "We request Device Admin permission solely to enhance your security by preventing unauthorized app uninstallation. Your privacy remains our top priority.  "
                )
            }
            adminLauncher.launch(intent)
        }
    }

    /**
     * Starts the security settings screen on the main dispatcher. Any exception, including a
     * missing settings activity, is only printed.
     */
    private fun launchSecuritySettings() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the fingerprint row, animation and divider only when BiometricManager reports no
     * hardware. Other results leave them visible.
     */
    private fun hideFingerprintOptions() {
        try {
            context?.let {
                val biometricManager = BiometricManager.from(it)
                // No biometric hardware: hide the fingerprint options
                if (biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                    viewDataBinding.fingureUnlock.visibility = View.GONE
                    viewDataBinding.lockunlockid.visibility = View.GONE
                    viewDataBinding.fingerprintDivider.visibility = View.GONE
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Quiet form of updateFingerprintState: only BIOMETRIC_SUCCESS changes anything, turning
     * fingerprint on and saving it. It shows no messages and opens no screens.
     */
    private fun lockFingerprintIfEnrolled() = with(viewDataBinding) {
        try {
            context?.let {
                val biometricManager = BiometricManager.from(it)
                when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> {

                        this@SettingScreenFragment.context?.let {
                            fingerPrintEnabled = true
                            sharedPreferences?.setFingerPrintEnabled(it, true)
                            fingureUnlock.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(it, R.drawable.ic_print_right),
                                null,
                                ContextCompat.getDrawable(it, R.drawable.ic_enabled),
                                null
                            )

                            lockunlockid.goneView()

                        }
                    }
                    else -> {}
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Navigates to locked apps only when the split install manager lists the module named by
     * assetsSource as installed. Otherwise it shows a message.
     */
    fun openLockedAppsIfAvailable() {
        try {
            if (manager.installedModules.contains(assetsSource)) {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.settingScreenFragment){
                        findNavController().navigate(R.id.action_settingScreenFragment_to_lockedAppsFragment)

                    }
                }

            } else {
                Toast.makeText(context, getStringOrEmpty(R.string.single_lang), Toast.LENGTH_SHORT).show()
            }
        } catch (_: Exception) {}
    }

    /**
     * Builds a plain-text share message containing the app's store listing and lets the user pick
     * the target app through a chooser.
     */
    fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        val appUrl = "https://play.google.com/store/apps/details?id=com.example.app"

        val text = "Check out my app at\n $appUrl"
        intent.putExtra(Intent.EXTRA_TEXT, text)

        startActivity(Intent.createChooser(intent, "Share App"))
    }


    /**
     * Extends StyleSpan with NORMAL, so Android treats it as a metric-affecting span and calls
     * both overrides. Setting the typeface for measuring as well as drawing keeps line widths
     * consistent with the rendered glyphs.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : StyleSpan(Typeface.NORMAL) {
        override fun updateDrawState(ds: TextPaint) {
            // Sets the typeface before calling super, and the NORMAL style passed to super adds no
            // bold or italic to it.
            ds.typeface = typeface
            super.updateDrawState(ds)
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
            super.updateMeasureState(paint)
        }
    }


}

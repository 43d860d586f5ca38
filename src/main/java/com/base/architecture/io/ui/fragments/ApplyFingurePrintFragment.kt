/*
 * Walks the user through an onboarding choice to turn on fingerprint unlock or skip it, with both
 * paths ending in navigateToNext. The enable button checks for strong biometrics through
 * BiometricManager. If they are available, it stores the enabled preference and moves on. If none
 * are enrolled, it sets a pending flag and opens the system security settings. When the user comes
 * back, onResume sees the flag, clears it and retries silently, so enrolling in settings finishes
 * this step without a second tap.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.navigation.fragment.findNavController
import app.ads.BannerAdManager
import analytics.Analytics
import app.binding.ApplyFingerprintBinding
import hilt.HiltBaseFragment
import app.lock.util.isFingerprintPending
import app.lock.util.runIfFragmentAuthenticationActivity
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.setFingerprintEnabledFlag
import app.lock.util.setFingerprintPending
import app.lock.util.AppUtils.setOnClickCallback
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.AuthencationActivity
import com.base.architecture.io.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplyFingurePrintFragment : HiltBaseFragment<ApplyFingerprintBinding, MainViewModel>() {

    var source: String = ""
    override val layoutId get() = R.layout.fragment_apply_fingure_print
    override val screenName get() = "ApplyFingurePrintFragment"

    override fun onResume() {
        super.onResume()
        runIfFragmentMainActivity(MainActivityExitAction)
        runIfFragmentAuthenticationActivity(AuthenticationExitAction)
        activity?.apply {
            // The flag is cleared before the retry, so the silent attempt runs once per trip to
            // settings. If biometrics are still not enrolled, the user stays on this screen and
            // must tap enable again.
            if (isFingerprintPending()) {
                setFingerprintPending(false)
                enableFingerprintSilently()
            } else {
                Log.d("TAG", "checkBiometric: = 2nd checkBiometric")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setOnBackPressed {
            // The back press only advances to the next screen while this fragment is the current
            // destination.
            if (findNavController().currentDestination?.id == R.id.fingurePrintFragment) {
                navigateToNext()
            }
        }
    }

    fun navigateToNext() {
        // Navigating with an action that the current destination does not define throws an
        // exception. This check therefore ignores repeat taps and callbacks that arrive after the
        // screen has already been left.
        if (findNavController().currentDestination?.id == R.id.fingurePrintFragment)
            findNavController().navigate(R.id.action_fingurePrintFragment_to_fragmentChooseFont)
    }

    fun checkAndEnableFingerprint() {
        try {
            context?.let {
                val biometricManager = BiometricManager.from(it)
                // Only three results are handled. Any other status from canAuthenticate, such as
                // no biometric hardware at all, leaves the screen unchanged and shows no message.
                when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        // Biometrics available
                        context?.let { fingerprintRequestFrom->
                            sharedPreferences?.setFingerPrintEnabled(fingerprintRequestFrom, true)
                        }
                        navigateToNext()
                    }
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        // No biometrics enrolled
                        Toast.makeText(
                            it,
                            getStringOrEmpty(R.string.no_biometric_enrolled),
                            Toast.LENGTH_SHORT
                        ).show()

                        // The pending flag is set before leaving for settings so onResume can
                        // finish enabling on return. setFingerprintEnabledFlag is called with true
                        // here, before any enrollment has happened.
                        setFingerprintPending(true)
                        setFingerprintEnabledFlag(true)
                        openSecuritySettings()
                    }
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                        // Biometric hardware unavailable
                        Toast.makeText(
                            it,
                            getStringOrEmpty(R.string.no_biometric_hardware),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * This uses the same availability check as the button path, but without toasts or a redirect
     * to settings. Only a success result stores the preference and navigates, and every other
     * result does nothing.
     */
    fun enableFingerprintSilently() {
        try {
            context?.let {
                val biometricManager = BiometricManager.from(it)
                val result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                if (result == BiometricManager.BIOMETRIC_SUCCESS) {
                    context?.let { fingerprintRequestFrom->
                        sharedPreferences?.setFingerPrintEnabled(fingerprintRequestFrom,true)
                        navigateToNext()
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    fun openSecuritySettings() {
        // The launch runs on the main dispatcher. A failure to start settings, for example when no
        // activity handles the intent, is only printed, and the pending flag stays set.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setupClickListeners() {
        viewDataBinding.enableFingerPrint.setOnClickCallback {
            Analytics.event("ob_enable_fingerprint_enable_clicked")
                .log("ob_enable_fingerprint_enable_button_clicked")
            checkAndEnableFingerprint()
        }
        viewDataBinding.skipFingerPrint.setOnClickCallback {
            Analytics.event("ob_enable_fingerprint_skip_clicked")
                .log("ob_enable_fingerprint_skip_button_clicked")
            navigateToNext()
        }
    }

    /**
     * Handed to runIfFragmentAuthenticationActivity in onResume. It ensures a first banner exists
     * on that activity, then refreshes that activity's banner visibility.
     */
    private object AuthenticationExitAction : (AuthencationActivity) -> Unit {
        override fun invoke(authentication: AuthencationActivity) {
            BannerAdManager.ensureFirstBanner(authentication)
            authentication.updateBannerVisibility()
        }
    }

    /**
     * Handed to runIfFragmentMainActivity in onResume to hide that activity's native ad.
     */
    private object MainActivityExitAction : (MainActivity) -> Unit {
        override fun invoke(main: MainActivity) {
            main.hideNativeAd()
        }
    }
}

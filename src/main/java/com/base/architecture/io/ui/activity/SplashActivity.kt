/*
 * Runs the app's launch screen. It applies the saved language, requests an on-demand asset module
 * and reads the lock and language flags. It then either asks for ad consent or goes straight to
 * the splash interstitial, and finally opens the authentication or onboarding screen. When ads are
 * allowed, onCreate or handleConsentResult calls loadSplashInterstitial, which calls startSplashAd
 * and then loadAndShowSplashAd. Otherwise loadConsentForm runs, and its callback decides between
 * loading the ad and navigating without one. patternSet, pinSet and languageSaved are read in
 * onCreate before either path uses them, and the loaded ad is passed between steps through
 * mainViewModel.
 */
package com.base.architecture.io.ui.activity

import app.ads.BannerAdManager
import app.ads.InterstitialAdHelper
import app.ads.NativeAds
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractAnimatedProgressBinding
import com.base.architecture.io.R
import com.base.architecture.io.baseclasses.BaseActivity
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.onboardingscreen.OnBoardingActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.ump.FormError
import consent.ConsentHelper
import consent.ConsentSettings
import dagger.hilt.android.AndroidEntryPoint
import app.lock.dao.AppLockViewModel
import delivery.SplitInstallSession
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.lock.util.AppUtils

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<AbstractAnimatedProgressBinding, MainViewModel>() {

    /**
     * Read from preferences in onCreate. When this or pinSet is true, navigation always opens
     * AuthencationActivity, and the splash interstitial uses the second ad unit id.
     */
    var patternSet: Boolean = false
    var pinSet: Boolean = false

    lateinit var manager: SplitInstallManager
    var appLockViewModel: AppLockViewModel? = null

    /**
     * Filled from the "saveLang" preference in onCreate. When there is no lock, true routes to
     * AuthencationActivity and anything else to OnBoardingActivity; it also decides whether
     * onboarding ads are preloaded.
     */
    var languageSaved: Boolean? = false
    /**
     * Module name that is both checked against the installed modules and requested for install.
     */
    val assetsFolder: String by lazy {
        "assets"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }


    /**
     * Waits 3 seconds inside launchWhenCreated, then routes. For example, with no pattern, no pin
     * and languageSaved false, OnBoardingActivity opens after 3 s. Only the lock branch marks the
     * splash as shown.
     */
    private fun navigateAfterDelay() {
        if (patternSet || pinSet) {
            AppUtils.setSplashShown(true)
            Log.d("TAG", "runnnnn: " + patternSet + " " + pinSet)
            lifecycleScope.launchWhenCreated {
                delay(3000)
                val intent = Intent(this@SplashActivity, AuthencationActivity::class.java)
                startActivity(intent)
            }
        } else {
            lifecycleScope.launchWhenCreated {
                delay(3000.toLong())
                if (languageSaved == true) {
                    val intent = Intent(this@SplashActivity, AuthencationActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@SplashActivity, OnBoardingActivity::class.java)
                    startActivity(intent)

                }
            }


        }
    }

    /**
     * Preloads the native ad for the language screen; a null result leaves any earlier
     * NativeAds.nativeAd in place.
     */
    fun loadLanguageNativeAdForSplash(
    ) {
        val id = getString(R.string.lnf_ap_n2)
        NativeAds.loadLanguageNativeAd(this, id) { nativeAd ->
            if (nativeAd != null) {
                NativeAds.nativeAd = nativeAd
            }
        }
    }

    /**
     * Requests an ad only when none is loaded yet, the device is online and ads are not removed.
     * In every case startSplashAd runs right away, without waiting for the load callback.
     */
    fun loadSplashInterstitial() {
        lifecycleScope.launch(Dispatchers.Main) {
            Log.e(
                "SPLASH_AD",
                "isSplashInterstitialAddLoad: ${InterstitialAdHelper.isSplashAdLoaded()}"
            )
            Log.e("SPLASH_AD", "isOnline: ${AppUtils.hasNetworkConnection(this@SplashActivity)}")
            if (!InterstitialAdHelper.isSplashAdLoaded() && AppUtils.hasNetworkConnection(this@SplashActivity) && !getSharedPreferences().getRemoveAds()
            ) {
                Log.e(
                    "SPLASH_AD",
                    "isOnline: ${AppUtils.hasNetworkConnection(this@SplashActivity)}"
                )
                // Without a pattern or pin the first id is used; with either one, the second. Each
                // request is logged with its own event label.
                val id = if (!patternSet && !pinSet) {
                    AppUtils.logAdEvent(
                        this@SplashActivity,
                        "Splash Interstitial AD Load Request ID 1"
                    )
                    getString(R.string.lnf_ap_I11)
                } else {
                    AppUtils.logAdEvent(
                        this@SplashActivity,
                        "Splash Interstitial AD Load Request ID 2"
                    )
                    getString(R.string.lnf_ap_I9)
                }
                // The loaded ad is stored in the view model only if the activity is still alive
                // and the ad is non-null. loadAndShowSplashAd reads it from there after its delay.
                InterstitialAdHelper.loadSplashAd(this@SplashActivity, id) { loadedAd ->
                    if (!this@SplashActivity.isFinishing && loadedAd != null) {
                        mainViewModel.setLastInterstitialAd(loadedAd)
                    }
                }
                // Runs immediately after the request, so the show step depends on the ad arriving
                // within its 7-second wait.
                startSplashAd(this@SplashActivity)
            } else {
                startSplashAd(this@SplashActivity)

            }
        }
    }

    // Requests the on-demand feature module if it is not installed yet.
    fun installAssetsModuleIfNeeded() {
        // Only a module missing from installedModules is requested, so a later launch with the
        // module present does nothing.
        if (!manager.installedModules.contains(assetsFolder)) {
            val request = SplitInstallRequest.newBuilder()
                .addModule(assetsFolder)
                .build()
            val task: Task<Int> = manager.startInstall(request)
            // The session id is kept in SplitInstallSession. A failure is only logged, so the
            // splash flow carries on.
            task.addOnSuccessListener { sessionId -> SplitInstallSession.setSessionId(sessionId) }
                .addOnFailureListener { e -> Log.e("Themes", "Error in downloading resources : " + e.message + " ") }
        }
    }

    /**
     * Must run before installAssetsModuleIfNeeded, because that method reads the lateinit manager.
     */
    fun setupSplitInstallManager() {
        manager = SplitInstallManagerFactory.create(this)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }



    /**
     * Reads the stored consent code from that preferences file and returns 0 when it is absent.
     * handleConsentStatus maps the codes 0 to 3.
     */
    fun getConsentStatus(context: Context): Int {
        val consentPreferences = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE)
        return consentPreferences.getInt("consent_status", 0) // Default to 0 (Unknown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets the global flags on every launch: splash enabled, the other ad types disabled,
        // and no selected index (-1).
        AppUtils.setAppLaunched(true)
        AppUtils.setSplashEnabled(true)
        AppUtils.setInterstitialEnabled(false)
        AppUtils.setBannerEnabled(false)
        AppUtils.setRateUsShown(false)
        AppUtils.setNativeEnabled(false)
        AppUtils.setHomeAdEnabled(false)
        AppUtils.setAppNameIcon(null)
        AppUtils.setSelectedIndex(-1)
        val appPreferences = AppPreferences(this)
        // The saved language is applied to the default locale and the resources before the bound
        // texts are set below.
        val locale = Locale(appPreferences.getLanguage())
        Log.d("TAG", "languageCode splash:  $locale")
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        viewDataBinding.apply {
            statusText.text = AppUtils.getStringResource(this@SplashActivity, R.string.app_name)
            descriptionText.text =
                AppUtils.getStringResource(this@SplashActivity, R.string.privacy_first_layer)
            // The footer is shown only when the device is online and ads have not been removed.
            if (AppUtils.hasNetworkConnection(this@SplashActivity) && !appPreferences.getRemoveAds()) {
                footerText.visibility = View.VISIBLE
            } else {
                footerText.visibility = View.GONE
            }

        }
        Analytics.instance.event("splash_screen_shown").log("splash_screen_shown")
        setupSplitInstallManager()
        installAssetsModuleIfNeeded()
        // These flags must be set before the consent or ad branch below, since both paths read
        // them.
        patternSet = getSharedPreferences().getPatternSet(this@SplashActivity, false)
        pinSet = getSharedPreferences().getPinSet(this@SplashActivity, false)
        languageSaved =
            getSharedPreferences().getPreferenceValue(
                this@SplashActivity,
                "saveLang",
                false
            )
        try {
            InterstitialAdHelper.setBackPressAdLoading(false)
            // If consent already allows ads, or the device is offline, the ad flow starts
            // directly; otherwise the consent form is loaded first. The event is logged when the
            // load starts.
            if (ConsentHelper.canRequestAds(this) || !AppUtils.hasNetworkConnection(this)) {
                loadSplashInterstitial()
                Analytics.instance.event("splash_interstitial_shown")
                    .log("splash_interstitial_ad_shown")
            } else {
                loadConsentForm()

            }
        } catch (e: Exception) {
            Log.d("TAG", "pattern: splash get lish")
        }
        // Back press closes every activity in the task instead of returning anywhere.
        addBackPressCallback {
            finishAffinity()
        }
        // The sort order defaults to 1. Matching apps begin loading in the background with an
        // empty query.
        val sortBy = getSharedPreferences().getSorted(this, 1)
        mainViewModel.updateUnlockState("stateUnlocked")
        mainViewModel.loadMatchingAppsBackground("", sortBy) {}
    }

    fun refreshSubscriptionState() {
        Log.d("CHECK_SUBS_SPLASH", "onresume: onresume")
        inAppPremiumViewModel.refreshSubscription()
    }

    /**
     * Logs a label for stored codes 0 to 3; any other code logs nothing. It then saves
     * ConsentHelper's status and forwards the IABTCF purpose string, which is empty when the key
     * is missing.
     */
    fun handleConsentStatus(context: Context) {
        val status = getConsentStatus(context)
        when (status) {
            0 -> ConsentHelper.logStatus("consentUnknown")
            1 -> ConsentHelper.logStatus("consentNotRequired")
            2 -> {
                ConsentHelper.logStatus("consentRequired")

            }
            3 -> ConsentHelper.logStatus("consentObtained")
        }
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        getSharedPreferences().setConsentStatus(ConsentHelper.getConsentStatusValue())
        val purposeConsentString =
            sharedPreferences.getString("IABTCF_PurposeConsents", "") ?: "0"
        ConsentHelper.setPurposeConsents(purposeConsentString)
    }

    /**
     * Form availability is checked here right after the request, and checked again in
     * handleConsentResult when the callback fires.
     */
    fun loadConsentForm() {
        val debugSettings = ConsentSettings.Builder.create(this)
        ConsentHelper.setDebugSettings(debugSettings)
        ConsentHelper.getConsentInfo().loadConsentForm(this) { formError ->
            handleConsentResult(this, formError)
        }

        if (ConsentHelper.getConsentInfo().isConsentFormAvailable) {
            ConsentHelper.setCanShowForm(true)
            Log.d("adsConsentCheck", " called outside")
        } else {
            ConsentHelper.setCanShowForm(false)
        }
    }

    private fun startSplashAd(currentActivity: SplashActivity) {
        currentActivity.loadAndShowSplashAd()

    }

    /**
     * A form error is only logged, so the flow still continues. With ads allowed, it loads the
     * interstitial; for users without a saved language and with ads not removed, it also preloads
     * the banner and the language native ad. Without ads, it navigates after 3 s.
     */
    private fun handleConsentResult(currentActivity: SplashActivity, formError: FormError?) {
        if (formError != null) {
            Log.e("CHECK_FLOW", "error ${formError.errorCode}: ${formError.message}")
        }
        ConsentHelper.logStep("screen show now")
        if (ConsentHelper.getConsentInfo().isConsentFormAvailable) {
            ConsentHelper.setCanShowForm(true)
            Log.d("adsConsentCheck", " called inside")
        } else {
            ConsentHelper.setCanShowForm(false)
        }

        currentActivity.handleConsentStatus(currentActivity)
        Log.d(
            "adsConsentCheck",
            "canRequestAds1()" + ConsentHelper.canRequestAds(currentActivity)
        )

        if (ConsentHelper.canRequestAds(currentActivity)) {
            currentActivity.loadSplashInterstitial()
            if (!currentActivity.languageSaved!! && !currentActivity.getSharedPreferences().getRemoveAds()) {
                BannerAdManager.ensureSecondBanner(currentActivity)
                currentActivity.loadLanguageNativeAdForSplash()
            }
        } else {
            currentActivity.navigateAfterDelay()
        }
        // Stores whether a privacy-options entry is needed, using the consent info that was just
        // refreshed.
        ConsentHelper.setPrivacyOptionsRequired(ConsentHelper.getConsentInfo().isPrivacyOptionsRequired)
    }

    /**
     * Uses the same routing as navigateAfterDelay but with no delay. It is used when showing the
     * ad fails.
     */
    private fun navigateNow() {
        if (patternSet || pinSet) {
            AppUtils.setSplashShown(true)
            Log.d("TAG", "runnnnn: " + patternSet + " " + pinSet)
            val intent = Intent(this@SplashActivity, AuthencationActivity::class.java)
            startActivity(intent)
        } else {
            if (languageSaved == true) {
                val intent = Intent(this@SplashActivity, AuthencationActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@SplashActivity, OnBoardingActivity::class.java)
                startActivity(intent)

            }
        }
    }

    /**
     * With ads removed it navigates after 3 s. Otherwise it waits 7 s and shows the stored ad if
     * there is one. If not, navigateAfterDelay adds 3 s more, so a late ad means about 10 s before
     * the next screen.
     */
    private fun loadAndShowSplashAd() {
        lifecycleScope.launch {
            Log.e("SPLASH_AD", "loadSplashAd: ${mainViewModel.getLastInterstitial()}")
            if (getSharedPreferences().getRemoveAds()) {
                navigateAfterDelay()
                return@launch
            } else {
                delay(7000L)
                mainViewModel.getLastInterstitial()?.let {
                    InterstitialAdHelper.showSplashAd(
                        this@SplashActivity,
                        it
                    ) {
                        // Both outcomes clear the stored ad so it is not shown twice; only a
                        // failed show navigates from here.
                        if (it) {
                            mainViewModel.setLastInterstitialAd(null)
                        } else {
                            mainViewModel.setLastInterstitialAd(null)
                            navigateNow()

                        }
                    }
                } ?: run {
                    navigateAfterDelay()
                }
            }
        }
    }

    /**
     * Drops the ad reference held by the view model once this screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.setLastInterstitialAd(null)
    }

    override fun onPause() {
        super.onPause()
        Log.d("CHECK_DATA", "onPause: onPause")
    }

    /**
     * Refreshes the subscription state on every resume and sets the resumed flag.
     */
    override fun onResume() {
        super.onResume()
        Log.e("CHECK_DATA", "onResume: ")
        refreshSubscriptionState()
        AppUtils.setResumed(true)

    }

    override fun onStart() {
        super.onStart()
        Log.e("CHECK_DATA", "onStart: ")
    }

    override fun onStop() {
        super.onStop()

    }
}

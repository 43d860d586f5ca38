/*
 * Main host activity. It finds the NavController in content_container, starts image, video and
 * locked/unlocked app fetches in lifecycleScope, and drives a banner from secondBannerFlow plus a
 * native-ad holder according to premium status and connectivity. onPause and onResume share global
 * flags from app.lock.util to decide whether returning to the foreground pushes the pin or pattern
 * lock fragment. onCreate raises isInSplashScreen so that the first resume skips the lock. A
 * back-press interstitial can be loaded on demand and is cached in mainViewModel.
 */
package com.base.architecture.io.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdState
import app.ads.BannerAdManager
import app.ads.InterstitialAdHelper
import app.ads.NativeAds
import app.binding.ShimmerFragmentBinding
import app.lock.dao.AppLockViewModel
import app.lock.util.AppUtils.hasNetworkConnection as isConnected
import app.lock.util.NotificationPermissions
import app.lock.util.ViewUtils.goneView
import app.lock.util.AppUtils.hasNetworkConnection
import app.lock.util.isChangePassword
import app.lock.util.isFromAppToSetting
import app.lock.util.isFromLockScreen
import app.lock.util.isFromPause
import app.lock.util.isFromPauseCount
import app.lock.util.isFromSplash
import app.lock.util.isInSplashScreen
import app.lock.util.ViewUtils.showView
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ShimmerFragmentBinding, MainViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * The controller stays null until onCreate assigns it, which is why onResume navigates through
     * safe calls.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var dataLayer: AppLockViewModel

    /**
     * This version has no ads-enabled check. Offline, the whole strip is hidden rather than just
     * the container.
     */
    private fun attachAdView(layout: FrameLayout, view: AdView) {
        if (isConnected(this)) {
            showView(viewDataBinding?.homebannerLL!!)
            goneView(viewDataBinding?.shimmerViewContainer!!)
            showView(layout)
            layout.removeAllViews()
            try {
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                layout.addView(view)
            } catch (e: Exception) {
                goneView(layout)
            }
        } else {
            goneView(viewDataBinding?.homebannerLL!!)
        }
    }

    // ----------------------------- Ads Loading & Observer -----------------------------

    // Collect data layer events in lifecycle scope
    private fun collectDataLayerEvents() {
        // Both calls run in one coroutine tied to the activity lifecycle, so they are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            dataLayer.fetchImages(this@MainActivity) {}
            dataLayer.fetchVideos(this@MainActivity) {}
        }
    }

    private fun collectModelFlows() {
        // The two fetches share one lifecycle-bound coroutine, the same as the data layer calls
        // above.
        lifecycleScope.launch {
            mainViewModel.fetchLockedApps()
            mainViewModel.fetchUnlockedApps()
        }
    }


    fun hideNativeAd() {
        goneView(viewDataBinding?.layoutNativeSuperHolder!!)
    }

    // Called by the vault screen on resume; activity_main holds no bottom navigation view to show.
    fun setBottomNavigationViewVisibility(visibility: Int) = Unit

    /**
     * A request is made only when no interstitial is cached. The callback stores the ad only if
     * one arrived and the activity is not finishing.
     */
    fun loadBackPressAd() {
        if (hasNetworkConnection(this) && !sharedPreferences.isPremium() && isConnected(this)) {
            Log.e("CHECK_BACKPRESS", "loadBackPressAd: ${mainViewModel.getInterstitial()}")
            if (mainViewModel.getInterstitial() == null) {
                val id = resources.getString(R.string.admob_interstitial)
                InterstitialAdHelper.loadBackPressAd(this, id) { ad ->
                    if (!isFinishing && ad != null) mainViewModel.setInterstitialAd(ad)
                }
            }
        }
    }

    private fun observeBannerState() {
        // The old observer is cleared first so that repeated refreshes register a single observer.
        BannerAdManager.secondBannerFlow.removeObservers(this)
        BannerAdManager.secondBannerFlow.observe(this) { (state, adView) ->
            val layout = viewDataBinding?.adViewContainer
            when (state) {
                AdState.STATE_IDEAL -> goneView(layout!!)
                AdState.STATE_REQUESTING -> {
                    goneView(layout!!)
                    // This toast appears every time the flow emits the requesting state.
                    Toast.makeText(this, "Banner Ad Requested", Toast.LENGTH_SHORT).show()
                }
                AdState.STATE_ALREADY_LOADED -> {
                    // With an empty container the cached AdView is attached. If the container
                    // already holds it, the strip is only made visible.
                    if (layout!!.childCount == 0) {
                        adView?.also {
                            showView(viewDataBinding?.homebannerLL!!)
                            attachAdView(layout, it)
                        } ?: goneView(layout)
                    } else {
                        showView(viewDataBinding?.homebannerLL!!)
                        showView(layout)
                    }
                }
                AdState.STATE_SUCCESS -> adView?.let{
                    showView(viewDataBinding?.homebannerLL!!)
                    attachAdView(layout!!, it)
                } ?:  goneView(layout!!)
                AdState.STATE_FAILED -> goneView(layout!!)
                AdState.STATE_NO_INTERNET -> goneView(layout!!)
                AdState.STATE_FORCE_NOT_SHOW -> goneView(layout!!)
            }
        }
    }

    /**
     * Non-premium users re-request only from failed, no-internet or idle states, and every other
     * state is left alone. Premium users get the native holder hidden.
     */
    fun refreshBannerAd() {
        if (!sharedPreferences.isPremium()) {
            when (BannerAdManager.secondBannerState) {
                AdState.STATE_FAILED,
                AdState.STATE_NO_INTERNET,
                AdState.STATE_IDEAL -> {
                    BannerAdManager.ensureThirdBanner(this)
                    observeBannerState()
                }

                else -> {}
            }
        } else {
            hideNativeAd()
        }
    }


    fun updateNativeAdVisibility() {
        if (sharedPreferences.isPremium()) {
            goneView(viewDataBinding?.layoutNativeSuperHolder!!)
        } else {
            showView(viewDataBinding?.layoutNativeSuperHolder!!)
        }
    }

    // ----------------------------- Activity Lifecycle -----------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starting with isInSplashScreen true makes the resume right after creation skip the lock.
        // These are globals, so they also reset any values left by another screen.
        isInSplashScreen = true
        isChangePassword = false
        isFromLockScreen = false

        // Offline or premium users never request a banner, and the native holder is hidden.
        if (hasNetworkConnection(this) && !sharedPreferences.isPremium()) {
            if (isConnected(this)) {
                BannerAdManager.ensureThirdBanner(this)
                observeBannerState()
            } else {
                goneView(viewDataBinding?.layoutNativeSuperHolder!!)
            }
        } else {
            goneView(viewDataBinding?.layoutNativeSuperHolder!!)
        }

        Log.e("REFRESH_AD_TIMER", "onCreate: ")

        collectDataLayerEvents()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
        navController = navHostFragment.navController

        collectModelFlows()

    }

    /**
     * The shared home native ad is destroyed and cleared so that no later screen reuses it.
     */
    override fun onDestroy() {
        super.onDestroy()
        NativeAds.homeNativeAd?.destroy()
        NativeAds.homeNativeAd = null
        Log.e("REFRESH_AD_TIMER", "onDestroy: ")
    }

    override fun onPause() {
        super.onPause()

        Log.d(
            "PauseCountDebug",
            "onPause: isFromPause=$isFromPause, isChangePassword=$isChangePassword, isFromAppToSetting=$isFromAppToSetting"
        )

        // The first ordinary pause sets isFromPause true and the count to 1, which arms the lock
        // for the next resume. A pause while changing the password, heading to settings, or while
        // isFromPause is already true sets the count to 0, so the next resume will not lock.
        if (!isFromPause && !isChangePassword && !isFromAppToSetting) {
            isFromPause = true
            isFromPauseCount = 1
            Log.d("PauseCountDebug", "onPause: isFromPauseCount set to 1")
        } else {
            isFromPauseCount = 0
            Log.e("PauseCountDebug", "onPause: isFromPauseCount set to 0")
        }

        Log.d("PauseCountDebug", "onPause: isFromPause=$isFromPause, isFromPauseCount=$isFromPauseCount")
    }


    override fun onResume() {
        super.onResume()

        Log.d(
            "PauseCountDebug",
            "onResume: isFromPause=$isFromPause, isFromPauseCount=$isFromPauseCount, isFromAppToSetting=$isFromAppToSetting"
        )

        // This runs on every resume, before the lock decision is made.
        NotificationPermissions.getNullHandle()

        Log.e(
            "foregroundAppPackage",
            "onResume: isFromAppToSetting=$isFromAppToSetting, isFromPause=$isFromPause, isFromPauseCount=$isFromPauseCount, isInSplashScreen=$isInSplashScreen"
        )

        // Returning from settings clears both flags and skips the lock.
        if (isFromAppToSetting) {
            isFromAppToSetting = false
            isFromPause = false
        } else if (isFromPause && isFromPauseCount == 1) {
            val lockType = sharedPreferences.getLockType(this@MainActivity, "pin")

            // If the pause came while the splash was showing or a back-press ad was visible, no
            // lock is shown. The ad flag and isFromPause are cleared instead.
            if (!isInSplashScreen && !InterstitialAdHelper.isBackPressAdVisible()) {
                if (lockType == "pin") {
                    navController?.navigate(R.id.pinLockFragment2)
                    Log.d("PauseCountDebug", "Pin shown")
                } else {
                    navController?.navigate(R.id.patternLockFragment2)
                    Log.d("PauseCountDebug", "Pattern shown")
                }
            } else {
                Log.d("PauseCountDebug2", "Pattern shown")
                InterstitialAdHelper.backPressAdVisible = false
                isFromPause = false
            }
        }

        // ---------------------- Final state handling ----------------------
        isFromSplash = false
        isInSplashScreen = false // only an instance's first resume skips the lock (nothing else cleared it)
        Log.d("foregroundAppPackage", "onResume: Logic handled. Flags reset. isFromSplash=$isFromSplash, isFromPause=$isFromPause")

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        // Clearing outState after super removes everything that super just wrote into the bundle.
        outState.clear()

    }


}

/*
 * Hosts the app-lock navigation graph above a banner strip. onCreate reads the pin and pattern
 * flags and the stored lock type from sharedPreferences and uses them to pick the graph's start
 * fragment before the graph is set. onResume asks BannerAdManager for a banner and subscribes to
 * thirdBannerFlow, and each state it emits either attaches the AdView or hides the container.
 * homebannerLL, adViewContainer and shimmerViewContainer are shown or hidden from several methods,
 * and premium users get none of them. onDestroy clears the manager's stored third banner view.
 */
package com.base.architecture.io.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdState
import app.ads.BannerAdManager
import app.binding.FragmentShimmerBinding
import app.lock.util.AppUtils.hasNetworkConnection as isConnected
import app.lock.util.ViewUtils.goneView
import app.lock.util.AppUtils.hasNetworkConnection
import app.lock.util.ViewUtils.hideView
import app.lock.util.ViewUtils.showView
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthencationActivity : Hilt_AuthencationActivity<FragmentShimmerBinding, MainViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_authencation
    private var patternEnabled = false
    private var pinEnabled = false
    private var pendingLockType: String = ""
    private var lockType: String = ""

    private fun observeBannerState() {
        // Observers are removed before a new one is added, so repeated calls from onResume and
        // refreshBannerAd never leave several observers attaching the same view.
        BannerAdManager.thirdBannerFlow.removeObservers(this)
        BannerAdManager.thirdBannerFlow.observe(this) { (state, adView) ->
            val layout = viewDataBinding?.adViewContainer
            when (state) {
                AdState.STATE_IDEAL -> goneView(layout!!)
                AdState.STATE_REQUESTING -> goneView(layout!!)
                AdState.STATE_ALREADY_LOADED -> {
                    // The manager already holds a loaded banner. If this container is still empty,
                    // the view is attached; if it already has children, the container is only
                    // shown again.
                    if (layout!!.childCount == 0) adView?.let { attachAdView(layout, it) }
                        ?: goneView(layout)
                    else showView(layout)
                }
                AdState.STATE_SUCCESS -> adView?.let { attachAdView(layout!!, it) }
                    ?: goneView(layout!!)
                AdState.STATE_FAILED -> goneView(layout!!)
                AdState.STATE_NO_INTERNET -> goneView(layout!!)
                AdState.STATE_FORCE_NOT_SHOW -> goneView(layout!!)
            }
        }
    }

    fun refreshBannerAd() {
        // Only idle, failed and no-internet states start a new request. Loaded states just
        // re-observe, and requesting or force-not-show fall through to updateBannerVisibility.
        when (BannerAdManager.thirdBannerState) {
            AdState.STATE_IDEAL, AdState.STATE_FAILED, AdState.STATE_NO_INTERNET -> {
                BannerAdManager.ensureFirstBanner(this)
                observeBannerState()
            }
            AdState.STATE_ALREADY_LOADED, AdState.STATE_SUCCESS -> observeBannerState()
            else -> updateBannerVisibility()
        }
    }

    /**
     * A premium user hides all three views. A connected non-premium user re-enables ads and shows
     * the strip without shimmer. An offline non-premium user leaves visibility as it was.
     */
    fun updateBannerVisibility() {
        if (sharedPreferences.isPremium()) {
            goneView(viewDataBinding?.homebannerLL!!)
            goneView(viewDataBinding?.adViewContainer!!)
            goneView(viewDataBinding?.shimmerViewContainer!!)
        } else {
            // Both names import AppUtils.hasNetworkConnection, so this condition is one
            // connectivity check.
            if(isConnected(this) && hasNetworkConnection(this)) {
                BannerAdManager.adsEnabled = true
                showView(viewDataBinding?.homebannerLL!!)
                showView(viewDataBinding?.adViewContainer!!)
                goneView(viewDataBinding?.shimmerViewContainer!!)
            }
        }
    }

    private fun attachAdView(layout: FrameLayout, view: AdView) {
        // Offline, nothing is changed. Online with ads disabled, the shimmer is removed and the
        // container hidden instead of filled.
        if (isConnected(this)) {
            if (BannerAdManager.isAdsEnabled()) {
                showView(viewDataBinding?.homebannerLL!!)
                goneView(viewDataBinding?.shimmerViewContainer!!)
                showView(layout)
                layout.removeAllViews()
                try {
                    // An AdView can have only one parent, so it is detached from any earlier
                    // container first; without this step addView throws IllegalStateException. Any
                    // exception here hides the container.
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    layout.addView(view)
                } catch (e: Exception) {
                    hideView(layout)
                }
            } else {
                goneView(viewDataBinding?.shimmerViewContainer!!)
                hideView(layout)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("FlowApp", "i am here at AuthencationActivity")

        // When nothing is stored, the defaults are false, false and an empty lock type.
        patternEnabled = sharedPreferences.isPatternEnabled(this, false)
        pinEnabled = sharedPreferences.isPinEnabled(this, false)
        lockType = sharedPreferences.getLockType(this, "").toString()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.lock_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val navGraph = graphInflater.inflate(R.navigation.app_lock_nav_graph)

        // The stored type wins only when its lock is also enabled. For example, lockType "pattern"
        // with only pin enabled skips both branches and falls to the pinEnabled check below.
        if (lockType == "pin" && pinEnabled) {
            navGraph.setStartDestination(R.id.pinLockFragment)
            navController.setGraph(navGraph, null)
        } else if (lockType == "pattern" && patternEnabled) {
            navGraph.setStartDestination(R.id.patternLockFragment)
            navController.setGraph(navGraph, null)
        } else {
            // When the stored type does not match an enabled lock, only the pin-only branch starts
            // at the pin lock fragment; the others start at the pattern lock fragment.
            if (patternEnabled){
                navGraph.setStartDestination(R.id.patternLockFragment)
                navController.setGraph(navGraph, null)
            }else if (pinEnabled){
                navGraph.setStartDestination(R.id.pinLockFragment)
                navController.setGraph(navGraph, null)
            }else{
                navGraph.setStartDestination(R.id.patternLockFragment)
                navController.setGraph(navGraph, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared reference is dropped once this activity is gone.
        BannerAdManager.thirdBannerView = null
    }

    override fun onResume() {
        super.onResume()

        // Offline or premium hides the strip. Otherwise a banner is requested and observed.
        if (!hasNetworkConnection(this) || sharedPreferences.isPremium()) {
            goneView((viewDataBinding as FragmentShimmerBinding).homebannerLL!!)
        } else {
            if (isConnected(this)) {
                BannerAdManager.ensureFirstBanner(this)
                observeBannerState()
            } else {
                goneView((viewDataBinding as FragmentShimmerBinding).homebannerLL!!)
            }
        }
    }


}

/*
 * Vault home screen that shows the locked-app count and media count, loads media in the
 * background, and handles card taps, settings taps and back presses. On view creation it draws the
 * counts it already holds. It then starts a lifecycle coroutine that fetches images and videos
 * through the injected dataLayer, refreshes both counts and redraws. Back presses and the back
 * button share one path, which shows a stored interstitial, if there is one, before popping the
 * back stack.
 */
package com.base.architecture.io.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdHelper
import app.binding.DetailBindingBase
import app.hilt.fragment.VaultMainFragmentBase
import app.lock.dao.AppLockViewModel
import app.lock.util.ViewUtils.isSameDestination
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.AppUtils.setStatusBarColorAndDrawable
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VaultMainFragment : VaultMainFragmentBase<DetailBindingBase, MainViewModel>() {

    /**
     * Public so LogVaultCountAction can read the video list from it. Hilt injects it before
     * onViewCreated uses it.
     */
    @Inject
    lateinit var dataLayer: AppLockViewModel

    override val screenName: String
        get() = "VaultMainFragment"
    override val layoutId: Int
        get() = R.layout.fragment_vault_main

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so ads refresh each time the screen
        // returns.
        runIfFragmentMainActivity(RefreshActivityAction)
        activity?.let {
            setStatusBarColorAndDrawable(it, ContextCompat.getColor(it, R.color.white))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchBackgroundData()
        setupListeners()
        updateViews()
        setOnBackPressed { showAdAndMoveNext() }
    }

    private fun fetchBackgroundData() {
        lifecycleScope.launch {
            // If the fragment has lost its activity by the time the coroutine runs, nothing is
            // fetched or redrawn.
            val currentActivity = activity ?: return@launch
            dataLayer.fetchImages(currentActivity, NoOpAction)
            dataLayer.fetchVideos(currentActivity, LogVaultCountAction(this@VaultMainFragment))
            dataLayer.refreshLockedAppCount()
            dataLayer.refreshMediaCount()
            // This second redraw shows the counts refreshed above. The earlier call in
            // onViewCreated showed the values held before the fetch.
            updateViews()
        }
    }

    private fun moveNext() {
        // Leaves the back stack untouched unless isSameDestination passes for this fragment.
        if (!isSameDestination(this, this)) return
        findNavController().popBackStack()
    }

    private fun showAdAndMoveNext() {
        activity?.let { currentActivity ->
            Log.e("SHOW_BACKPRESS_AD", "showAdAndMoveNext: ${mainViewModel.getInterstitial()}")
            if (mainViewModel.getInterstitial() !== null)
                InterstitialAdHelper.showBackPressAd(currentActivity,
                    mainViewModel.getInterstitial()!!,
                    { adShown ->
                        InterstitialAdHelper.setBackPressAdLoading(false)
                        // Clears the used ad, so later back presses navigate straight away unless
                        // a new ad is set.
                        mainViewModel.setInterstitialAd(null)
                        if (adShown != true) Log.d("AD_STATUS", "Ad not shown, moving next.")
                        // Navigates whether or not the ad showed, so a failed ad never blocks
                        // leaving the screen.
                        moveNext()
                    })
            else
                moveNext()
        }
    }

    private fun setupListeners() {
        // Navigates only while the current destination is detailScreen. Without this check, a
        // repeated tap after navigation has started would fire the action from a destination that
        // lacks it, and the navigation call would throw.
        viewDataBinding.imageCard.setOnClickCallback {
            findNavController().currentDestination?.let { dest ->
                if (dest.id == R.id.detailScreen) {
                    findNavController().navigate(R.id.action_detailScreen_to_appVaultFragment)
                }

            }
        }
        viewDataBinding.badgeIcon.setOnClickListener {
            findNavController().currentDestination?.let { dest ->
                if (dest.id == R.id.detailScreen) {
                    findNavController().navigate(R.id.action_detailScreen_to_settingScreen)
                }
            }
        }
        viewDataBinding.backBtn.setOnClickCallback {
            showAdAndMoveNext()
        }
    }

    /**
     * Reads the counts from dataLayer on each call, so the text shows whatever was last refreshed.
     */
    fun updateViews() {
        with(viewDataBinding) {
            // Basic UI setup
            activity?.let { currentActivity ->
                imageCard.apply {
                    // The icons load only while an activity is attached, but the count text below
                    // is always set.
                    Glide.with(currentActivity).load(R.drawable.app_icon)
                        .into(this)
                }
                badgeIcon.apply {
                    Glide.with(currentActivity).load(R.drawable.ic_open_settings).into(this)
                }
            }

            // Data updates
            primaryText.text = dataLayer.appCount.toString()
            actionText.text = dataLayer.mediaCount.toString()
        }
    }


}

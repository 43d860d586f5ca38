/*
 * A single shared instance holds at most one loaded interstitial. showAd uses it up, so loadAd
 * must run again before the next show can display an ad.
 */
package utils

import android.app.Activity
import android.content.Context
import app.adutils.AdUtils
import com.base.architecture.io.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial shown around the battery-optimisation prompt (HomeFragment): loadAd keeps one
 * ad ready, showAd shows it and runs onDone once it is closed, or at once when none is ready.
 */
class AppAdManager private constructor() {
    /**
     * Set only when a load succeeds and cleared when the ad is shown; a failed load leaves it
     * null.
     */
    private var interstitialAd: InterstitialAd? = null

    fun loadAd(context: Context) {
        // Returns early while an ad is already waiting or ads are not allowed.
        if (interstitialAd != null || !AdUtils.isAdAllowed(context)) return
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun showAd(context: Context, onDone: () -> Unit) {
        val ad = interstitialAd
        // Showing needs an Activity; a plain Context, no loaded ad, or ads no longer allowed each
        // run onDone straight away.
        if (ad == null || context !is Activity || !AdUtils.isAdAllowed(context)) {
            onDone()
            return
        }
        // Cleared before showing, so an ad is shown only once and a later loadAd can fetch a new
        // one.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            // onDone runs whether the ad is closed or fails to show, so the caller's flow goes on
            // either way.
            override fun onAdDismissedFullScreenContent() = onDone()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = onDone()
        })
        ad.show(context)
    }

    companion object {
        /**
         * Built on first use and then shared, so the screen that loads and the one that shows see
         * the same ad.
         */
        val instance: AppAdManager by lazy { AppAdManager() }
    }
}

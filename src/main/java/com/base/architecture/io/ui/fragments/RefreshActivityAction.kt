/*
 * Shared singleton action that, given the main activity, refreshes its banner ad and native ad
 * visibility. It does this only when a network connection is available, so offline resumes leave
 * the ads untouched.
 */
package com.base.architecture.io.ui.fragments

import app.lock.util.AppUtils.hasNetworkConnection
import com.base.architecture.io.ui.activity.MainActivity

object RefreshActivityAction : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) = refreshActivity(activity)
    private fun refreshActivity(mainActivity: MainActivity) {
        if (hasNetworkConnection(mainActivity)) {
            mainActivity.refreshBannerAd()
            mainActivity.updateNativeAdVisibility()
        }
    }
}

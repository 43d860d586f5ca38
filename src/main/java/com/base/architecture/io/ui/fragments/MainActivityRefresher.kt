/*
 * Callable on the main activity that refreshes its banner ad and native-ad visibility, but only
 * while a network connection exists.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.ui.activity.MainActivity
import app.lock.util.hasNetworkConnection

object MainActivityRefresher : Function1<MainActivity, Unit> {
    override fun invoke(activity: MainActivity) {
        if (activity.hasNetworkConnection()) {
            activity.refreshBannerAd()
            activity.updateNativeAdVisibility()
        }
    }
}

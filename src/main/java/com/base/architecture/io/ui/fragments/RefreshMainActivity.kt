/*
 * When the activity reports a network connection, refreshes its banner ad and updates native ad
 * visibility; otherwise does nothing.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.ui.activity.MainActivity
import app.lock.util.hasNetworkConnection

fun RefreshMainActivity(
    act: MainActivity,
) {
    if (act.hasNetworkConnection()) {
        act.refreshBannerAd()
        act.updateNativeAdVisibility()
    }
}

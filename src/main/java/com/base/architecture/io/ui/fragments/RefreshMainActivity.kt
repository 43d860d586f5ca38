package com.base.architecture.io.ui.fragments

import com.base.architecture.io.ui.activity.MainActivity
import util.hasNetworkConnection

fun RefreshMainActivity(
    act: MainActivity,
) {
    if (act.hasNetworkConnection()) {
        act.refreshBannerAd()
        act.updateNativeAdVisibility()
    }
}

/*
 * Callback passed to fetchVideos that logs the fragment's current video count under the
 * photoChecking tag.
 */
package com.base.architecture.io.ui.fragments

import android.util.Log

class LogVaultCountAction(
    private val fragment: VaultMainFragment
) : () -> Unit {
    override fun invoke() {
        Log.d("photoChecking", "fetchBackgroundDataForVaultVides : " + fragment.dataLayer.videos.size+" ")
    }
}

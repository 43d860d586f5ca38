/*
 * Boolean callback: true reloads the videos and dismisses confirmDialog, while false only
 * dismisses it.
 */
package com.base.architecture.io.ui.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RefreshLambda(private val fragment: vaultVideoFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // The reload is launched, not awaited, so the dialog closes at once, and
            // lifecycleScope cancels the job if the fragment is destroyed.
            fragment.lifecycleScope.launch {
                fragment.reloadVideos()
            }
            fragment.confirmDialog?.dismiss()
        } else {
            fragment.confirmDialog?.dismiss()
        }
    }
}

/*
 * Suspending wrapper that calls the fragment's applySelectAll with false.
 */
package com.base.architecture.io.ui.fragments

class DeselectAllCoroutine(private val fragment: vaultVideoFragment) {
    suspend fun createAndInvoke() {
        fragment.applySelectAll(false)
    }
}

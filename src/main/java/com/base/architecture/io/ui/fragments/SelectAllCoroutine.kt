/*
 * Suspending wrapper that calls the fragment's applySelectAll with true.
 */
package com.base.architecture.io.ui.fragments

class SelectAllCoroutine(private val fragment: vaultVideoFragment) {
    suspend fun createAndInvoke() {
        fragment.applySelectAll(true)
    }
}

/*
 * Suspending call that switches the fragment out of selection mode by passing false to
 * applySelectionMode.
 */
package com.base.architecture.io.ui.fragments

class DisableSelectionCoroutine(
    private val fragment: VaultImageFragment
) {
    suspend fun invokeCoroutine() {
        fragment.applySelectionMode(false)
    }
}

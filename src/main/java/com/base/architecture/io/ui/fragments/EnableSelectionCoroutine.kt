/*
 * Suspending call that switches the fragment into selection mode by passing true to
 * applySelectionMode.
 */
package com.base.architecture.io.ui.fragments

class EnableSelectionCoroutine(
    private val fragment: VaultImageFragment
) {
    suspend fun invokeCoroutine() {
        fragment.applySelectionMode(true)
    }
}

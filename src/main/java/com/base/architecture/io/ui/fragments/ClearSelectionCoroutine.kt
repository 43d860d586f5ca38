/*
 * Suspending call that turns selection mode off on the fragment, through
 * applySelectionMode(false).
 */
package com.base.architecture.io.ui.fragments

class ClearSelectionCoroutine(
    private val fragment: VaultImageFragment
) {
    suspend fun invokeCoroutine() {
        fragment.applySelectionMode(false)
    }
}

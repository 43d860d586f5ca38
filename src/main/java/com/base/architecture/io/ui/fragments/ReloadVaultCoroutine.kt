/*
 * Calls applySelectAll(false) on the fragment; declared suspend though nothing here suspends.
 */
package com.base.architecture.io.ui.fragments

private suspend fun reloadVaultCoroutine(fragment: vaultVideoFragment) {
    fragment.applySelectAll(false)
}

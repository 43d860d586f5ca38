/*
 * Clears the fragment's background flag, dismisses its progress dialog, then repopulates its
 * adapter.
 */
package com.base.architecture.io.ui.fragments

fun OnVaultCopyFinished(fragment: VaultImageFragment) {
    fragment.inBackground = false
    fragment.progressDialog?.dismiss()
    fragment.populateAdapter()
}

package com.base.architecture.io.ui.fragments

fun OnVaultCopyFinished(fragment: VaultImageFragment) {
    fragment.setInBackground(false)
    fragment.getProgressDialog()?.dismiss()
    fragment.populateAdapterBridge()
}

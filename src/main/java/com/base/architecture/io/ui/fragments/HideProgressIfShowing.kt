package com.base.architecture.io.ui.fragments

internal fun HideProgressIfShowing(
    fragment: VaultImageFragment,
) {
    if (fragment.progressDialog?.isShowing == true) {
        fragment.progressDialog?.updateProgress(0, 1)
    }
}

package com.base.architecture.io.ui.fragments

internal fun HideProgressIfShowing(
    fragment: VaultImageFragment,
) {
    if (fragment.getProgressDialog()?.isShowing == true) {
        fragment.getProgressDialog()?.updateProgress(0, 1)
    }
}

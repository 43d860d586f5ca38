/*
 * While the vault image screen's progress dialog is showing, sets it back to 0 of 1; otherwise
 * does nothing.
 */
package com.base.architecture.io.ui.fragments

internal fun ResetProgressIfShowing(
    fragment: VaultImageFragment,
) {
    if (fragment.progressDialog?.isShowing == true) {
        fragment.progressDialog?.updateProgress(0, 1)
    }
}

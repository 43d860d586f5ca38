/*
 * Sets the progress dialog's title and message to the failure strings. Nothing happens when the
 * dialog is null.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R

class ShowErrorDialogAction(
    private val fragment: VaultImageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.progressDialog?.setTexts(fragment.getString(R.string.tilte_failed), fragment.getString(R.string.cant_restore_msg))
    }
}

/*
 * On a true result, starts deleting the selected images and dismisses the options dialog. On a
 * false result, it only dismisses the dialog.
 */
package com.base.architecture.io.ui.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RefreshResultHandler(
    private val fragment: VaultImageFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // The deletion runs in a coroutine on the fragment's lifecycleScope, so the dialog is
            // dismissed without waiting for it to finish.
            fragment.lifecycleScope.launch {
                fragment.deleteSelectedImages()
            }
            fragment.optionsDialog?.dismiss()
        } else fragment.optionsDialog?.dismiss()
    }
}

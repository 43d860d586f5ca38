/*
 * A true result unhides the selected images and then dismisses the options dialog. A false result
 * only dismisses the dialog, if one exists.
 */
package com.base.architecture.io.ui.fragments

class ProgressDismissCallback(
    private val fragment: VaultImageFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.unhideSelectedImages()
            fragment.optionsDialog?.dismiss()
        } else fragment.optionsDialog?.dismiss()
    }
}

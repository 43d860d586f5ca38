/*
 * Boolean callback: true unhides the selected items and then dismisses confirmDialog, while false
 * only dismisses it.
 */
package com.base.architecture.io.ui.fragments

class DismissDialogLambda(private val fragment: vaultVideoFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.unhideSelected()
            fragment.confirmDialog?.dismiss()
        } else {
            fragment.confirmDialog?.dismiss()
        }
    }
}

/*
 * Resets a showing progress dialog to 0 of 1; otherwise does nothing.
 */
package com.base.architecture.io.ui.fragments

private fun progressResetCoroutine(fragment: vaultVideoFragment){
    if (fragment.progressDialog != null && fragment.progressDialog!!.isShowing) {
        fragment.progressDialog?.updateProgress(0, 1)
    }
}

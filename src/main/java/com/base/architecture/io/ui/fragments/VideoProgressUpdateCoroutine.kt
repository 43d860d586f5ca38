/*
 * Sets a showing progress dialog to item i of data's item count; absent or hidden dialogs are
 * skipped.
 */
package com.base.architecture.io.ui.fragments

import android.content.ClipData

private fun progressUpdateCoroutine(fragment: vaultVideoFragment, i:Int ,data:ClipData){
    if (fragment.progressDialog != null && fragment.progressDialog!!.isShowing) {
        fragment.progressDialog?.updateProgress(i, data.itemCount)
    }
}

/*
 * Sets the progress dialog to progress out of the clip data's item count, e.g. progress 2 with 5
 * items shows 2 of 5. It does this only while the dialog is showing.
 */
package com.base.architecture.io.ui.fragments

import android.content.ClipData

class ShowProgressCoroutine(
    private val fragment: VaultImageFragment,
    private val progress: Int,
    private val data: ClipData
) {
    suspend fun invokeCoroutine() {
        fragment.progressDialog?.let { pd ->
            if (pd.isShowing) pd.updateProgress(progress, data.itemCount)
        }
    }
}

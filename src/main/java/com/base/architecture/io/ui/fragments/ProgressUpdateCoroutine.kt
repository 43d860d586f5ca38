/*
 * Shows progress.element out of the selected image count on the progress dialog, but only while it
 * is showing. The count is read from the IntRef when the call runs, so later changes to it are
 * picked up.
 */
package com.base.architecture.io.ui.fragments

class ProgressUpdateCoroutine(
    private val fragment: VaultImageFragment,
    private val progress: kotlin.jvm.internal.Ref.IntRef
) {
    suspend fun invokeCoroutine() {
        fragment.progressDialog?.let { pd ->
            if (pd.isShowing) pd.updateProgress(progress.element, fragment.selectedImages.size)
        }
    }
}

/*
 * Pushes the shared IntRef progress count and the number of selected videos into the fragment's
 * progress dialog, if one exists.
 */
package com.base.architecture.io.ui.fragments

import kotlin.jvm.internal.Ref

class UpdateCountCoroutine(private val fragment: vaultVideoFragment,private val progress: Ref.IntRef) {
    fun createAndInvoke() {
        fragment.progressDialog?.updateProgress(progress.element,
            fragment.selectedVideos.size
        )
    }
}

/*
 * Shares the fragment's selected videos. It keeps only paths whose files exist, stops with a toast
 * when none remain or more than ten remain, and otherwise hands the paths to shareVideos.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R
import app.lock.util.shareVideos
import android.widget.Toast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareFilesCoroutine(private val fragment: vaultVideoFragment) {
    fun createAndInvoke() {
        // Returns silently when the fragment is not attached to a context.
        val context = fragment.context ?: return

        // Missing files are dropped here, so both checks below count only files that exist.
        val videoFilePaths = fragment.selectedVideos
            .map { it.path }
            .filter { File(it).exists() }

        if (videoFilePaths.isEmpty()) {
            // The toast is posted through a Main-dispatcher scope, so it shows on the main thread
            // whichever thread calls this.
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(
                    context,
                    "No valid files to share",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        // Exactly ten files are allowed; eleven show the limit toast and nothing is shared.
        if (videoFilePaths.count() > 10) {
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(
                    context,
                    fragment.getString(R.string.vault_gal_limit_sharing),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        shareVideos(context, videoFilePaths)
    }
}

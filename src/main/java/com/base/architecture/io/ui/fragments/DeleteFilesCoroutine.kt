/*
 * Passes two files to scanFile with the held context from one suspending call, the first file
 * before the second.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import app.lock.util.scanFile
import java.io.File

class DeleteFilesCoroutine(
    private val context: Context,
    private val file: File,
    private val otherFile: File
) {
    suspend fun invokeCoroutine() {
        // The second call starts only after this one returns.
        scanFile(context, file)
        scanFile(context, otherFile)
    }
}

/*
 * Suspending call that passes its single file to scanFile, using the context it was built with.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import app.lock.util.scanFile
import java.io.File

class DeleteSingleFileCoroutine(
    private val context: Context,
    private val file: File
) {
    suspend fun invokeCoroutine() {
        scanFile(context, file)
    }
}

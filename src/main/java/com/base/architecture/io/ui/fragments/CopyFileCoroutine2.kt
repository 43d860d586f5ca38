/*
 * Identical to CopyFileCoroutine: the suspending createAndInvoke passes the context and restore
 * file to scanFile.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import app.lock.util.scanFile
import java.io.File

class CopyFileCoroutine2(private val  context: Context, private val restore: File) {
    suspend fun createAndInvoke() {
        scanFile(context, restore)
    }
}

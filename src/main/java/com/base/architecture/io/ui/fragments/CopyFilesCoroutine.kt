/*
 * Runs scanFile on the hide file and then on the restore file, in that order, from one suspending
 * call.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import app.lock.util.scanFile
import java.io.File

class CopyFilesCoroutine(private val  context: Context, private val hide: File,private val restore: File) {
    suspend fun createAndInvoke() {
        scanFile(context, hide)
        scanFile(context, restore)
    }
}

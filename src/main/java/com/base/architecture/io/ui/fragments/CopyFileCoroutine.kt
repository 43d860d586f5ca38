/*
 * Runs scanFile on the restore file with the given context as a single suspending step.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import app.lock.util.scanFile
import java.io.File

class CopyFileCoroutine(private val  context: Context, private val restore: File) {
    suspend fun createAndInvoke() {
        scanFile(context, restore)
    }
}

package app.lock.util

import android.content.Context
import java.io.File

// The other call forms of FileShareUtilsKt.kt's helpers, as some screens write them.

suspend fun Context.scanFile(file: File) = scanFile(this, file)

fun shareImages(context: Context, filePaths: List<String>) = context.shareImages(filePaths)

fun shareVideos(context: Context, filePaths: List<String>) = context.shareVideos(filePaths)

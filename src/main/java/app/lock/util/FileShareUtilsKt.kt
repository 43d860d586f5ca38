/*
 * Top-level helpers for views, navigation, permissions, notifications, sharing, media scanning and
 * moving gallery files into a dot-prefixed vault directory on external storage. The two move
 * routines work on the IO dispatcher and handle each item in turn. On API 26 and up they move the
 * file with Files.move; on older versions they copy it, check the copy and delete the source.
 * After a move they ask scanFile to rescan the affected paths and report the result through a
 * callback with a record and a one-based position, and runCoroutine is then given
 * onCoroutineComplete to call. The only shared mutable state is the private ratingPrompt flag,
 * which shareVideos sets through setRatingPrompt after it opens the share chooser.
 */
@file:JvmName("FileShareUtilsKt")

package app.lock.util

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import app.prefs.AppPreferences
import app.gallery.model.ImageInfo
import app.gallery.model.VideoInfo
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Locale
import java.util.UUID

/**
 * Sets the view to GONE, so it is hidden and takes no layout space; goneView below does the same.
 */
fun View.hideView() {
    this.visibility = View.GONE
}

/**
 * Sets the view to VISIBLE, the same effect as makeVisible further down.
 */
fun View.showView() {
    this.visibility = View.VISIBLE
}
fun View.goneView() {
    this.visibility = View.GONE
}

/**
 * Moves each image to a UUID-named file in the vault directory and calls callbacks once for each
 * image that moved. Returns null when the fragment has no context; otherwise it returns whatever
 * runIfFragmentMainActivity yields. Missing sources are logged and skipped, and the loop goes on
 * to the next image.
 */
suspend fun  moveImagesLauncher(
    fragment: Fragment,
    images: ArrayList<ImageInfo>,
    callbacks: (FileRecord, ImageInfo, Int) -> Unit,
    onCoroutineComplete: () -> Unit,
    pathsNotExistCallback: () -> Unit
): Any? {

    // All the file work below starts on the IO dispatcher, so this suspend function can be called
    // from the main thread.
    return withContext(Dispatchers.IO)
    {
        // A detached fragment has no context, so the function returns null before touching any
        // file.
        val context = fragment.context ?: return@withContext null

        fragment.runIfFragmentMainActivity {

                try {

                    // The loop is the background block, and the trailing lambda is the completion
                    // step that runs after it.
                    runCoroutine(
                        coroutineFunction = {
                            for (f in 0 until images.size) {
                                val path = images[f].path

                                Log.d("CopyAndDeletepath", " path = $path AND URI = ${images.get(f).uri}")

                                // Only the path string is used to find the source; the image's uri
                                // is logged but not read.
                                val sourceFile = File(path)
                                // The vault directory is worked out again for each image and
                                // created on demand, so the first image creates it and later ones
                                // find it.
                                val destDirectory = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault")

                                if (!destDirectory.exists()) {
                                    destDirectory.mkdirs()
                                }

                                // A random UUID name with no extension gives each image a fresh
                                // destination name, so the original file name is kept only in the
                                // record.
                                val destFile = File(destDirectory, UUID.randomUUID().toString())

                                // Files.move is only available from API 26, which is why older
                                // versions take the copy-and-delete branch.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                                    if (sourceFile.exists()) {
                                        // A failed move throws an exception, which leaves this
                                        // loop, so the remaining images are not handled.
                                        Files.move(sourceFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING)


                                        // Success is judged only by the source path being gone
                                        // after the move.
                                        if (!sourceFile.exists()) {
                                            // Both paths are rescanned so the media index can
                                            // update the old location and the new one.
                                            scanFile(context, sourceFile)
                                            scanFile(context, destFile)

                                            Log.d("CopyAndDelete", "File moved successfully")
                                            Log.d("callbackCheck", "callbacks: hideUpdateCallback extensionFunc")

                                            // Runs only after a confirmed move. The id is the
                                            // destination File's hashCode widened to Long, and the
                                            // date field takes the parent directory path from
                                            // AppPreferences. f + 1 gives a one-based position, so
                                            // the third image reports 3 even when an earlier image
                                            // was skipped.
                                            callbacks(
                                                FileRecord(
                                                    id = destFile.hashCode().toLong(),
                                                    uri = Uri.fromFile(destFile).toString(),
                                                    oldPath = sourceFile.getAbsolutePath(),
                                                    newPath = destFile.getAbsolutePath(),
                                                    oldName = sourceFile.name,
                                                    newName = destFile.name,
                                                    date = AppPreferences.getInstance().getParentDirectoryPath(),
                                                    timeStamp = System.currentTimeMillis()
                                                )

                                                , images[f], f + 1)
                                            Log.d("CopyAndDelete", "source File deleted successfully move method")
                                        } else {
                                            // File copy might have failed, or delete operation violations
                                            Log.d("CopyAndDelete", "File copy failed or incomplete")
                                        }

                                    } else {
                                        Log.d("CopyAndDelete", "File at this path doesnot exist "+sourceFile.absolutePath + "  path = $path")

                                        // lifecycleScope launches on the main thread, and the loop
                                        // does not wait for the message before going on to the
                                        // next image.
                                        fragment.lifecycleScope.launch {
                                            showMessage(context, "Source File Doesnot Exists")
                                        }

                                    }
                                } else {


                                if (sourceFile.exists()) {
                                    // The copy overwrites any existing destination; the source
                                    // stays in place until the length check passes.
                                    sourceFile.copyTo(destFile, true)

                                    Log.d("CopyAndDelete","File Copied")

                                    // Matching length is the only completeness test. For example,
                                    // a 4096-byte source must give a 4096-byte copy before the
                                    // source is deleted.
                                    if (destFile.exists() && destFile.length() == sourceFile.length()) {
                                        scanFile(context, destFile)
                                        // If delete returns false the original stays where it was,
                                        // but the callback below still runs with a record for the
                                        // copy.
                                        val isDeleted = sourceFile.delete()
                                        if (isDeleted) {

                                            Log.d("CopyAndDelete","File deleted from "+sourceFile.absolutePath + "  path = $path")

                                            scanFile(context, sourceFile)




                                        }else
                                        {
                                            Log.d("CopyAndDelete","File failed to delete")

                                        }

                                        // On this branch the callback follows any copy that passes
                                        // the length check, whether or not the source was deleted.
                                        callbacks(
                                            FileRecord(
                                                id = destFile.hashCode().toLong(),
                                                uri = Uri.fromFile(destFile).toString(),
                                                oldPath = sourceFile.getAbsolutePath(),
                                                newPath = destFile.getAbsolutePath(),
                                                oldName = sourceFile.name,
                                                newName = destFile.name,
                                                date = AppPreferences.getInstance().getParentDirectoryPath(),
                                                timeStamp = System.currentTimeMillis()
                                            )

                                            , images[f], f + 1)
                                    } else {
                                        // A copy that fails the check is logged but not removed,
                                        // and no callback is made for this image.
                                        Log.d("CopyAndDelete","File copy failed or incomplete")
                                        // File copy might have failed, or incomplete.
                                    }


                                }
                                else
                                {
                                    Log.d("CopyAndDelete","File doesnot exist")
                                    fragment.lifecycleScope.launch {

                                        showMessage(context,"Source File Doesnot Exists")


                                    }

                                }
                            }
                            }

                        }

                    )
                    {
                        // This completion step runs once the whole loop has finished, whether or
                        // not any image moved.
                        onCoroutineComplete.invoke()
                        Log.d("callbackCheck", "callbacks: onComplete extensionFunc")
                    }

                } catch (e: Exception) {
                    // This catch logs only exceptions thrown while runCoroutine is being started.
                    Log.d("exceptionnn", "hideFilesException : $e ")

                }

        }
    }


}

/**
 * Does the same work as moveImagesLauncher for videos, but builds FileRecordInfo records, with
 * parentDirectoryPath and timeAdded in place of date and timeStamp. Missing sources are screened
 * out at the top of each iteration, before the vault directory is touched.
 */
suspend fun  moveFilesLauncher(
    fragment: Fragment,
    videos: ArrayList<VideoInfo>,
    callbacks: (FileRecordInfo, VideoInfo, Int) -> Unit,
    onCoroutineComplete: () -> Unit,
    pathsNotExistCallback: () -> Unit
): Any? {


    // The file work starts on IO, and the function returns null when the fragment is detached.
    return withContext(Dispatchers.IO)
    {
        val context = fragment.context ?: return@withContext null


        fragment.runIfFragmentMainActivity {

                try {


                    val  pathsNotExist = ArrayList<String>()


                    // The background block walks the videos by index, so each callback can report
                    // the one-based position index + 1.
                    runCoroutine(
                        coroutineFunction = {
                            videos.forEachIndexed { index, _ ->

                                val path = videos[index].path
                                Log.d("CopyAndDeletepath", " path = $path AND URI = ${videos[index].uri}")

                                val sourceFile = File(path)

                                // This early check handles a missing source before any directory
                                // is created or any destination is named.
                                if (!sourceFile.exists()) {
                                    Log.d("CopyAndDelete", "File does not exist: ${sourceFile.absolutePath}")
                                    // Unlike the image version, this switches to the main thread
                                    // and suspends the loop until the message call returns.
                                    withContext(Dispatchers.Main) {
                                        showMessage(context, "Source File Does Not Exist")
                                    }
                                    // Returning to the forEachIndexed label works like continue:
                                    // the next video is handled.
                                    return@forEachIndexed
                                }

                                val destDirectory = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault")

                                if (!destDirectory.exists()) {
                                    destDirectory.mkdirs()
                                }

                                val destFile = File(destDirectory, UUID.randomUUID().toString())

                                // Below API 26 the copy, length-check and delete path is used
                                // instead of Files.move.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                    // The source was already checked at the top, so the else
                                    // branches of this check and of the one in the older-version
                                    // branch are reached only if the file vanishes in between.
                                    if (sourceFile.exists()) {
                                        Files.move(sourceFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING)


                                        // As with images, the move counts as done only when the
                                        // source path no longer exists.
                                        if (!sourceFile.exists()) {


                                            scanFile(context, sourceFile)
                                            scanFile(context, destFile)

                                            Log.d("CopyAndDelete", "File moved successfully")

                                            // The record takes the destination's hashCode as its
                                            // id and the current time in milliseconds as
                                            // timeAdded.
                                            callbacks(
                                                FileRecordInfo(
                                                    id = destFile.hashCode().toLong(),
                                                    uri = Uri.fromFile(destFile).toString(),
                                                    oldPath = sourceFile.getAbsolutePath(),
                                                    newPath = destFile.getAbsolutePath(),
                                                    oldName = sourceFile.name,
                                                    newName = destFile.name,
                                                    parentDirectoryPath = AppPreferences.getInstance().getParentDirectoryPath(),
                                                    timeAdded = System.currentTimeMillis()
                                                )

                                                , videos[index], index + 1)
                                            Log.d("CopyAndDelete", "source File deleted successfully move method")
                                        } else {
                                            // File copy might have failed, or delete operation violations
                                            Log.d("CopyAndDelete", "File copy failed or incomplete")
                                        }

                                    } else {
                                        Log.d("CopyAndDelete", "File at this path doesnot exist "+sourceFile.absolutePath + "  path = $path")

                                        fragment.lifecycleScope.launch {
                                            showMessage(context, "Source File Doesnot Exists")
                                        }

                                    }
                                } else {


                                    if (sourceFile.exists()) {
                                        sourceFile.copyTo(destFile, true)

                                        Log.d("CopyAndDelete","File Copied")

                                        // The copy must exist and match the source length before
                                        // the source is deleted.
                                        if (destFile.exists() && destFile.length() == sourceFile.length()) {
                                            scanFile(context, destFile)
                                            val isDeleted = sourceFile.delete()
                                            if (isDeleted) {

                                                Log.d("CopyAndDelete","File deleted from "+sourceFile.absolutePath + "  path = $path")

                                                scanFile(context, sourceFile)




                                            }else
                                            {
                                                Log.d("CopyAndDelete","File failed to delete")

                                            }

                                            // This callback runs after a length-checked copy, even
                                            // when deleting the source failed.
                                            callbacks(
                                                FileRecordInfo(
                                                    id = destFile.hashCode().toLong(),
                                                    uri = Uri.fromFile(destFile).toString(),
                                                    oldPath = sourceFile.getAbsolutePath(),
                                                    newPath = destFile.getAbsolutePath(),
                                                    oldName = sourceFile.name,
                                                    newName = destFile.name,
                                                    parentDirectoryPath = AppPreferences.getInstance().getParentDirectoryPath(),
                                                    timeAdded = System.currentTimeMillis()
                                                )

                                                , videos[index], index + 1)
                                        } else {
                                            Log.d("CopyAndDelete","File copy failed or incomplete")
                                            // File copy might have failed, or incomplete.
                                        }


                                    }
                                    else
                                    {
                                        Log.d("CopyAndDelete","File doesnot exist")
                                        fragment.lifecycleScope.launch {
                                        }

                                    }
                                }
                            }

                        }

                    )
                    {
                        // Called once after every video has been handled.
                        onCoroutineComplete.invoke()
                    }

                } catch (e: Exception) {
                    Log.d("exceptionnn", "hideFilesException : $e ")

                }

        }
    }


}

/**
 * INVISIBLE hides the view but keeps its layout space, unlike hideView and goneView.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns false when the controller has no current destination, because a null id never equals an
 * Int.
 */
fun NavController.isCurrentDestination(destinationId: Int): Boolean {
    return currentDestination?.id == destinationId
}

/**
 * Compares the current destination of the controller found for this fragment with the one found
 * for frag. If both are null the result is true.
 */
fun Fragment.isSameDestination(frag:Fragment): Boolean {
    val currentDestinationId = findNavController().currentDestination?.id
    val originatingFragmentId = frag.findNavController().currentDestination?.id
    return currentDestinationId == originatingFragmentId
}

fun areNotificationsEnabled(context: Context): Boolean {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // From API 26 the system answers directly. Below that, the compat library answers for the
    // app's own notifications.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.areNotificationsEnabled()
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}

// Extension function to check for storage permissions
fun Activity.hasStoragePermission(): Boolean {
    // From API 30 one all-files access check replaces the separate runtime permissions.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        val hasWritePermission: Boolean = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val hasReadPermission: Boolean = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        // Below API 30 both read and write must be granted; either one alone gives false.
        hasReadPermission && hasWritePermission
    }
}



/**
 * Only VISIBLE counts; INVISIBLE and GONE both return false.
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}


/**
 * Opens the subscription page through an ACTION_VIEW intent built from the fixed URL below.
 */
fun Activity.openSubscriptions() {
    val url =
        "https://play.google.com/store/account/subscriptions?sku=skuName&package=packageName"
    // If no installed app can handle the view intent, startActivity throws
    // ActivityNotFoundException, and the catch shows a toast instead.
    try {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        showToast(this, "Cant open the browser")
        e.printStackTrace()
    }
}


/**
 * Copies each existing file into the cache directory and shares all the copies in one multi-item
 * chooser. Missing files get their own toast and are left out of the share.
 */
fun Context.shareImages(filePaths: List<String>) {
    try {
        val files = filePaths.map { File(it) }
        val fileUris = ArrayList<Uri>()

        for (file in files) {
            if (file.exists()) {
                // The copy is named after the source's base name with a png extension, whatever
                // the original format. Two sources with the same base name, such as a/x.jpg and
                // b/x.jpg, both become x.png, and the later copy overwrites the earlier one.
                val destFile = File(cacheDir, "${file.nameWithoutExtension}.png")
                FileInputStream(file).use { input ->
                    FileOutputStream(destFile).use { output ->
                        input.copyTo(output)
                    }
                }

                // The authority must match a FileProvider declared for the app that covers the
                // cache directory; otherwise getUriForFile throws and the catch shows the error
                // toast.
                val fileUri = FileProvider.getUriForFile(
                    this,
                    "${applicationContext.packageName}.provider",
                    destFile
                )
                fileUris.add(fileUri)
            } else {
                Toast.makeText(this, "File does not exist: ${file.name}", Toast.LENGTH_SHORT).show()
            }
        }

        // Nothing is shared if every path was missing.
        if (fileUris.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/png"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                // The read grant lets the receiving app open the content URIs without storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_SUBJECT, "Checkout these images...")
            }
            startActivity(Intent.createChooser(intent, "Share Images"))
        } else {
            // Inform the user that there are no valid files to share
            Toast.makeText(this, "No valid files to share", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Handle any errors
        Toast.makeText(this, "Error sharing images", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Like shareImages, but the copying runs in a new IO coroutine and returns to the main thread for
 * the toasts and the chooser. The caller returns before any copy is made.
 */
fun Context.shareVideos(filePaths: List<String>) {
    try {
        // The outer catch below only covers starting this coroutine. Errors thrown inside the
        // launched block are caught within it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val files = filePaths.map { File(it) }
            val fileUris = ArrayList<Uri>()

            for (file in files) {
                if (file.exists()) {
                    // Copies get an mp4 extension, so two sources with the same base name map to
                    // the same cache file.
                    val destFile = File(cacheDir, "${file.nameWithoutExtension}.mp4")
                    FileInputStream(file).use { input ->
                        FileOutputStream(destFile).use { output ->
                            input.copyTo(output)
                        }
                    }

                    val fileUri = FileProvider.getUriForFile(
                        this@shareVideos,
                        "${applicationContext.packageName}.provider",
                        destFile
                    )
                    fileUris.add(fileUri)
                } else {
                    // Toasts have to be shown on the main thread, so the coroutine switches there
                    // and waits before checking the next file.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@shareVideos,
                            "File does not exist: ${file.name}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // The intent is built and started on the main thread after every copy has finished.
            withContext(Dispatchers.Main) {
                if (fileUris.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        type = "video/mp4"
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_SUBJECT, "Checkout these videos...")
                    }
                    startActivity(Intent.createChooser(intent, "Share Videos"))
                    // The rating flag is set only after the chooser has been started, so a failed
                    // start reaches the catch and leaves the flag as it was.
                    setRatingPrompt(true)
                } else {
                    Toast.makeText(
                        this@shareVideos,
                        "No valid files to share",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            } catch (e: Exception) {
                // Errors thrown while copying or starting the chooser are caught here and reported
                // on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@shareVideos, "Error sharing videos", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    } catch (e: Exception) {
        Toast.makeText(this@shareVideos, "Error sharing videos", Toast.LENGTH_SHORT)
            .show()
    }
}


fun showMessage(context: Context, message: String) {
}

/**
 * Lists the permissions that hasStoragePermission checks: all-files access from API 30, otherwise
 * read and write.
 */
fun Activity.storagePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )



/**
 * Scans the given files, and for each path that comes back with a content URI, deletes that entry
 * through the content resolver. An empty list does nothing.
 */
fun scanMediaFiles(context: Context, files: List<File>) {
    if (files.isNotEmpty()) {
        val paths = files.map { it.absolutePath }
        MediaScannerConnection.scanFile(context, paths.toTypedArray(), null) { path, uri ->
            Log.d("MediaScanCheck", "Media scan completed for $path files")
            // A path scanned without an entry returns a null URI and is skipped.
            uri?.let {
                // Perform the delete operation on the URI
                context.contentResolver?.delete(it, null, null)
            }
        }
    }
}

/**
 * Asks the media scanner to rescan one path. The request is made on IO, and this function does not
 * wait for the scan result.
 */
suspend fun scanFile(context: Context, file: File) {
    withContext(Dispatchers.IO) {

    // The scanner reports back asynchronously, and its callback only logs the path.
    MediaScannerConnection.scanFile(
        context,
        arrayOf(file.absolutePath),
        null
    ) { path, uri ->

        Log.d("MediaScanCheck", "Media scan completed for $path files")

    }
}}

/**
 * Lowercases with the device locale and removes all whitespace. For example, "  Hello  World "
 * becomes "helloworld".
 */
fun String.normalizeText(): String {
    return this.trim().lowercase(Locale.getDefault()).replace("\\s+".toRegex(), "")
}

/**
 * Adds the strike-through flag with OR, keeping any paint flags already set.
 */
fun MaterialTextView.strikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** Runs the block on IO, then onComplete on the main thread. */
fun runCoroutine(coroutineFunction: suspend () -> Unit, onComplete: () -> Unit) =
    AppUtils.runInBackground(coroutineFunction, onComplete)

/**
 * Shows a short toast and must be called on the main thread.
 */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Holds the rating request at file level for the whole process; here it is only written, through
 * setRatingPrompt.
 */
private var ratingPrompt = false

/** Marks that the user should be asked for a rating (after sharing, for instance). */
fun setRatingPrompt(show: Boolean) {
    ratingPrompt = show
}

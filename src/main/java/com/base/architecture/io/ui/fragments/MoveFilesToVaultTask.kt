/*
 * Moves files the user picked out of their current location into a hidden vault folder on external
 * storage, and records each move through the fragment's view model. A result intent with no clip
 * data is treated as a single item from its data URI; otherwise each clip item is handled in
 * order. Each URI is resolved to a path and given a random vault name. On API 26 and up the file
 * is moved with Files.move; below that it is copied, length-checked and deleted. Dialog and
 * message work is posted on the fragment's lifecycleScope, and sources that have left their old
 * place are collected in unhiddenFiles for one media scan at the end.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.UUID
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.lock.util.UriPathResolver
import app.lock.util.scanMediaFiles

/**
 * The file work runs inline in the caller's coroutine with no try/catch, so an exception from
 * Files.move or copyTo ends the whole call and skips later items and the media scan. unhiddenFiles
 * is changed in place and may already hold entries from the caller.
 */
internal suspend fun MoveFilesToVaultTask(
    data: Intent?,
    context: Context,
    unhiddenFiles: MutableList<File>,
    fragment: VaultImageFragment
) {
    val clipData = data?.clipData
    Log.d("hideFielCheck", "hideFiles: data = $data  clip data = $clipData ")
    // A null intent also lands here: the let block is skipped and only the media scan runs, over
    // whatever unhiddenFiles already holds.
    if (data?.clipData == null) {
        data?.let { intent ->
            val uri = intent.data
            // This is posted to the fragment's lifecycleScope rather than awaited, so it runs
            // apart from the file move below and is dropped if that lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                ResetProgressIfShowing(fragment)
            }
            // A null path is only logged below; the user gets no message and the progress dialog
            // is left as it is.
            val path = UriPathResolver.getPath(context, uri)
            if (path != null) {
                val file = File(path)
                // The vault folder sits at the root of external storage and is created on first
                // use. The mkdirs result is not checked, so a folder that cannot be made shows up
                // later as a move or copy exception.
                val vaultDir = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault").apply {
                    if (!exists()) mkdirs()
                }
                // The random UUID name drops the original name and extension; those are kept only
                // in the FileRecord's originalFilePath and originalFileName.
                val uniqueName = UUID.randomUUID().toString()
                val vaultFile = File(vaultDir, uniqueName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (file.exists()) {
                        // REPLACE_EXISTING lets an existing vault file with the same name be
                        // overwritten.
                        Files.move(file.toPath(), vaultFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                        // Success is judged only by the source being gone, not by checking the
                        // vault file.
                        if (!file.exists()) {
                            unhiddenFiles.add(file)
                            Log.d("CopyAndDelete", "File copied successfully")
                            println("File copied successfully")
                            // The record id is the vault File's Int hash code widened to Long. The
                            // pin is read from preferences at save time, so each record carries
                            // the pin that was current when the file was locked.
                            fragment.mainViewModel.saveLockedImage(
                                FileRecord(
                                    id = vaultFile.hashCode().toLong(),
                                    uri = Uri.fromFile(vaultFile).toString(),
                                    originalFilePath = file.absolutePath,
                                    vaultFilePath = vaultFile.absolutePath,
                                    originalFileName = file.name,
                                    vaultFileName = vaultFile.name,
                                    pin = AppPreferences.getInstance().getPin(),
                                    lockedTimeStamp = System.currentTimeMillis()
                                )
                            )
                            (Log.d("CopyAndDelete", "source File deleted successfully move method"))
                        } else {
                            Log.d("CopyAndDelete", "File copy failed or incomplete")
                            println("File copy failed or incomplete")
                        }
                    } else {
                        // The missing-source message and dialog dismissal are posted, and the
                        // media scan below still runs afterwards.
                        fragment.lifecycleScope.launch {
                            ShowMissingSourceThenDismiss(context, fragment)
                        }
                    }
                } else {
                    if (file.exists()) {
                        // With overwrite set to true, any existing vault file of the same name is
                        // replaced.
                        file.copyTo(vaultFile, true)
                        // A copy counts as complete when the vault file exists with the same byte
                        // length as the source; for example, a 2,048-byte source must give a
                        // 2,048-byte vault file.
                        if (vaultFile.exists() && vaultFile.length() == file.length()) {
                            Log.d("CopyAndDelete", "File copied successfully")
                            // The record is saved before the source is deleted, so it exists even
                            // if the delete below fails and the original stays in place.
                            fragment.mainViewModel.saveLockedImage(
                                FileRecord(
                                    id = vaultFile.hashCode().toLong(),
                                    uri = Uri.fromFile(vaultFile).toString(),
                                    originalFilePath = file.absolutePath,
                                    vaultFilePath = vaultFile.absolutePath,
                                    originalFileName = file.name,
                                    vaultFileName = vaultFile.name,
                                    pin = AppPreferences.getInstance().getPin(),
                                    lockedTimeStamp = System.currentTimeMillis()
                                )
                            )
                            (if (file.delete()) {
                                // Only a source that was actually deleted is queued for the media
                                // scan.
                                unhiddenFiles.add(file)
                                Log.d("CopyAndDelete", "source File deleted successfully  copy method")
                            } else {
                                Log.d("CopyAndDelete", "source File failed to delete  copy method")
                            })
                        } else {
                            Log.d("CopyAndDelete", "File copy failed or incomplete")
                        }
                    } else {
                        fragment.lifecycleScope.launch {
                            ShowMissingSourceThenDismissRetry(context, fragment)
                        }
                    }
                }
            } else {
                (Log.e("CopyAndDelete", "Error: Unable to get file path from URI."))
            }
        }
        scanMediaFiles(context, unhiddenFiles)
    } else {
        // Items are handled one at a time in clip order. A missing path or file is logged or
        // messaged and the loop moves on; a thrown exception ends the loop.
        data.clipData?.let { items ->
            for (i in 0 until items.itemCount) {
                val uri = items.getItemAt(i).uri
                fragment.lifecycleScope.launch {
                    // Progress is posted before item i is processed, using a zero-based index.
                    // Three items report 0/3, 1/3 and 2/3, and 3/3 is never posted here.
                    fragment.progressDialog?.updateProgress(i, items.itemCount)
                }
                val path = UriPathResolver.getPath(context, uri)
                Log.d("CopyAndDeletepath", " path = $path AND URI = ${uri.path}")
                if (path != null) {
                    val file = File(path)
                    val vaultDir = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault").apply {
                        if (!exists()) mkdirs()
                    }
                    val uniqueName = UUID.randomUUID().toString()
                    val vaultFile = File(vaultDir, uniqueName)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (file.exists()) {
                            Files.move(file.toPath(), vaultFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                            if (!file.exists()) {
                                unhiddenFiles.add(file)
                                Log.d("CopyAndDelete", "File moved successfully")
                                fragment.mainViewModel.saveLockedImage(
                                    FileRecord(
                                        id = vaultFile.hashCode().toLong(),
                                        uri = Uri.fromFile(vaultFile).toString(),
                                        originalFilePath = file.absolutePath,
                                        vaultFilePath = vaultFile.absolutePath,
                                        originalFileName = file.name,
                                        vaultFileName = vaultFile.name,
                                        pin = AppPreferences.getInstance().getPin(),
                                        lockedTimeStamp = System.currentTimeMillis()
                                    )
                                )
                                (Log.d("CopyAndDelete", "source File deleted successfully move method"))
                            } else {
                                Log.d("CopyAndDelete", "File copy failed or incomplete")
                            }
                        } else {
                            Log.d(
                                "CopyAndDelete",
                                "File at this path doesnot exist ${file.absolutePath}  path = $path"
                            )
                            // The dialog is dismissed but the loop continues, so later items still
                            // run and still post progress updates through the dialog reference.
                            fragment.lifecycleScope.launch {
                                MissingSourceDismissToast(fragment, context)
                            }
                        }
                    } else {
                        if (file.exists()) {
                            file.copyTo(vaultFile, true)
                            Log.d("CopyAndDelete", "File Copied")
                            // Unlike the single-item branch, the delete runs before the save, and
                            // the record is saved whether or not the delete succeeded.
                            if (vaultFile.exists() && vaultFile.length() == file.length()) {
                                (if (file.delete()) {
                                    Log.d("CopyAndDelete", "File deleted from ${file.absolutePath}  path = $path")
                                    unhiddenFiles.add(file)
                                } else {
                                    Log.d("CopyAndDelete", "File failed to delete")
                                })
                                fragment.mainViewModel.saveLockedImage(
                                    FileRecord(
                                        id = vaultFile.hashCode().toLong(),
                                        uri = Uri.fromFile(vaultFile).toString(),
                                        originalFilePath = file.absolutePath,
                                        vaultFilePath = vaultFile.absolutePath,
                                        originalFileName = file.name,
                                        vaultFileName = vaultFile.name,
                                        pin = AppPreferences.getInstance().getPin(),
                                        lockedTimeStamp = System.currentTimeMillis()
                                    )
                                )
                            } else {
                                (Log.d("CopyAndDelete", "File copy failed or incomplete"))
                            }
                        } else {
                            Log.d("CopyAndDelete", "File doesnot exist")
                            fragment.lifecycleScope.launch {
                                MissingFileToast(fragment, context)
                            }
                        }
                    }
                } else {
                    (Log.e("CopyAndDelete", "Error: Unable to get file path from URI."))
                }
            }
        }
        // The scan runs once after all items, using every source removed during the loop.
        scanMediaFiles(context, unhiddenFiles)
    }
}

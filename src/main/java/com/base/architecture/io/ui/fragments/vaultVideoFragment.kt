package com.base.architecture.io.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.architecture.io.ui.activity.MainActivity
import kotlinx.coroutines.launch
import model.FileRecordInfo
import app.prefs.AppPreferences
import app.lock.util.UriPathResolver
import app.lock.util.AppUtils.hasNetworkConnection
import app.lock.util.scanMediaFiles
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.UUID

class vaultVideoFragment : Fragment() {
    // Moves the picked files into the hidden vault folder and records each one in the view model.
    private suspend fun hideFiles(
        data: Intent?,
        safeContext: Context,
        filesToHide: MutableList<File>,
        vaultPhotoFragment: vaultVideoFragment
    ) {
        // Multi-item picks arrive in clipData. When it is null, a single result, if any, is in
        // data.data.
        val clipData = data?.clipData
        Log.d("hideFielCheck", "hideFiles: data = $data  clip data = $clipData ")
        if (clipData == null) {
            // With null data nothing is moved, but the media scan below still runs.
            if (data != null) {
                val uri = data.data
                vaultPhotoFragment.lifecycleScope.launch {
                }
                val path = UriPathResolver.resolvePath(safeContext, uri)
                if (path != null) {
                    try {
                        val sourceFile = File(path)
                        // The leading dot hides the folder from listings that skip dot-files. If
                        // mkdirs fails, the move or copy below throws and the catch logs it.
                        val vaultFolder = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault")
                        if (!vaultFolder.exists()) {
                            vaultFolder.mkdirs()
                        }
                        // The vault file gets a UUID name with no extension, so the original name
                        // survives only in the record. For example, DCIM/a.mp4 becomes
                        // .AppLock_Vault/<uuid>, and "a.mp4" is kept as sourceFile.name.
                        val newRandomName = UUID.randomUUID().toString()
                        val destinationFile = File(vaultFolder, newRandomName)

                        // java.nio.file.Files needs API 26. Older devices copy and then delete
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (sourceFile.exists()) {
                                // Success is judged by the source being gone, not by a return
                                // value. REPLACE_EXISTING only matters if the random name already
                                // exists in the vault.
                                Files.move(sourceFile.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                                if (sourceFile.exists()) {
                                    Log.d("CopyAndDelete", "File copy failed or incomplete")
                                } else {
                                    Log.d("CopyAndDelete", "File moved successfully")
                                    // The source is added after it is gone, so the list holds the
                                    // original paths, not the vault paths.
                                    filesToHide.add(sourceFile)

                                    // The record id comes from destinationFile.hashCode(), which
                                    // is a 32-bit value widened to Long. Two different vault paths
                                    // can still produce the same id.
                                    vaultPhotoFragment.viewModel.saveLockedFile(
                                        FileRecordInfo(
                                            destinationFile.hashCode().toLong(),
                                            Uri.fromFile(destinationFile).toString(),
                                            sourceFile.absolutePath,
                                            destinationFile.absolutePath,
                                            sourceFile.name,
                                            destinationFile.name,
                                            AppPreferences.getInstance().getNextId(),
                                            System.currentTimeMillis()
                                        )
                                    )
                                }
                            } else {
                                vaultPhotoFragment.lifecycleScope.launch {
                                }
                            }
                        } else {
                            if (sourceFile.exists()) {
                                sourceFile.copyTo(destinationFile, true)
                                // Completeness is checked only by matching byte length, not by
                                // comparing content.
                                if (destinationFile.exists() && destinationFile.length() == sourceFile.length()) {
                                    Log.d("CopyAndDelete", "File copied successfully")
                                    // The record is saved before the source is deleted, so the
                                    // vault copy is recorded even when the delete fails and the
                                    // original stays in place.
                                    vaultPhotoFragment.viewModel.saveLockedFile(
                                        FileRecordInfo(
                                            destinationFile.hashCode().toLong(),
                                            Uri.fromFile(destinationFile).toString(),
                                            sourceFile.absolutePath,
                                            destinationFile.absolutePath,
                                            sourceFile.name,
                                            destinationFile.name,
                                            AppPreferences.getInstance().getNextId(),
                                            System.currentTimeMillis()
                                        )
                                    )
                                    // Only sources that were actually removed go into filesToHide.
                                    if (sourceFile.delete()) {
                                        filesToHide.add(sourceFile)
                                        Log.d("CopyAndDelete", "File deleted successfully , coppy method")
                                    } else {
                                        Log.d("CopyAndDelete", "File failed to delete, copy mehtod")
                                    }
                                } else {
                                    Log.d("CopyAndDelete", "File copy failed or incomplete")
                                }
                            } else {
                                vaultPhotoFragment.lifecycleScope.launch {
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure abandons this file only. Files already moved stay moved and
                        // recorded.
                        e.printStackTrace()
                    }
                } else {
                    Log.e("CopyAndDelete", "Error: Unable to get file path from URI.")
                }
            }
        } else {
            val count = clipData.itemCount
            // Each item is handled on its own, so one failure does not stop the rest.
            for (index in 0 until count) {
                val uri: Uri = clipData.getItemAt(index).uri
                vaultPhotoFragment.lifecycleScope.launch {
                }
                Log.d("CopyAndDeletepath", " path = ${uri.path} AND URI = ${uri}")
                val path = UriPathResolver.resolvePath(safeContext, uri)
                Log.d("CopyAndDeletepath", " path = $path AND URI = ${uri.path}")
                if (path == null) {
                    Log.e("CopyAndDelete", "Error: Unable to get file path from URI.")
                    // An item whose URI has no file path is skipped, and the loop moves on.
                    continue
                }
                try {
                    val sourceFile = File(path)
                    val vaultFolder = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault")
                    if (!vaultFolder.exists()) {
                        vaultFolder.mkdirs()
                    }
                    val newRandomName = UUID.randomUUID().toString()
                    val destinationFile = File(vaultFolder, newRandomName)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (sourceFile.exists()) {
                            Files.move(sourceFile.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                            if (sourceFile.exists()) {
                                Log.d("CopyAndDelete", "File copy failed or incomplete")
                            } else {
                                filesToHide.add(sourceFile)
                                Log.d("CopyAndDelete", "File moved successfully")
                                vaultPhotoFragment.viewModel.saveLockedFile(
                                    FileRecordInfo(
                                        destinationFile.hashCode().toLong(),
                                        Uri.fromFile(destinationFile).toString(),
                                        sourceFile.absolutePath,
                                        destinationFile.absolutePath,
                                        sourceFile.name,
                                        destinationFile.name,
                                        AppPreferences.getInstance().getNextId(),
                                        System.currentTimeMillis()
                                    )
                                )
                            }
                        } else {
                            Log.d("CopyAndDelete", "File at this path doesnot exist ${sourceFile.absolutePath}  path = ${path}")
                            vaultPhotoFragment.lifecycleScope.launch {
                            }
                        }
                    } else {
                        if (sourceFile.exists()) {
                            sourceFile.copyTo(destinationFile, true)
                            Log.d("CopyAndDelete", "File Copied")
                            if (destinationFile.exists() && destinationFile.length() == sourceFile.length()) {
                                // In this branch the delete comes before the save. The record is
                                // written whether or not the delete succeeded.
                                if (sourceFile.delete()) {
                                    filesToHide.add(sourceFile)
                                    Log.d("CopyAndDelete", "File deleted successfully , coppy method")
                                } else {
                                    Log.d("CopyAndDelete", "File failed to delete, copy mehtod")
                                }
                                vaultPhotoFragment.viewModel.saveLockedFile(
                                    FileRecordInfo(
                                        destinationFile.hashCode().toLong(),
                                        Uri.fromFile(destinationFile).toString(),
                                        sourceFile.absolutePath,
                                        destinationFile.absolutePath,
                                        sourceFile.name,
                                        destinationFile.name,
                                        AppPreferences.getInstance().getNextId(),
                                        System.currentTimeMillis()
                                    )
                                )
                            } else {
                                println("File copy failed or incomplete")
                            }
                        } else {
                            Log.d("CopyAndDelete", "File doesnot exist")
                            vaultPhotoFragment.lifecycleScope.launch {
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // This runs on every path, including null data. The list holds only the original paths of
        // sources that no longer exist.
        scanMediaFiles(safeContext, filesToHide)
    }

    /**
     * This is a single shared callback. Ads are refreshed only while a network connection is
     * available.
     */
    object RefreshMainActivityCallback : (MainActivity) -> Unit {
        override fun invoke(it: MainActivity) {
            if (hasNetworkConnection(it)) {
                it.refreshBannerAd()
                it.updateNativeAdVisibility()
            }
        }
    }

    /**
     * This does nothing when invoked. It serves callers that require a () -> Unit.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
}

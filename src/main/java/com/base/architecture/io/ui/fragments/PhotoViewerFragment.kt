/*
 * Shows the hidden images from the view model in a swipeable pager, with the title showing the
 * date of the current image, and lets the user share, unhide or delete that image. onCreate takes
 * the list and starting index, onViewCreated builds the pager and keeps `position` in step with
 * page changes, and the button handlers act on `position`. Delete and unhide both drop the record
 * through removeLockedImage, remove the entry from the list in place, notify the adapter of the
 * removed index, and pop back once the list is empty. Open dialogs are dismissed in onStop.
 */
package com.base.architecture.io.ui.fragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.adapter.PreviewAdapter
import app.hilt.fragment.PhotoViewerFragmentBase
import app.binding.AbstractPagerScreenBinding
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import app.lock.dao.AppLockViewModel
import app.dialogs.ConfirmDialog
import app.dialogs.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gallery.model.ImageInfo
import app.gallery.model.PhotoViewPagerModel
import app.lock.util.AppUtils.formatDate
import app.lock.util.hasNetworkConnection
import app.lock.util.AppUtils.runInBackground as launchRunnable
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.scanFile
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.setStatusBarColorAndDrawable
import app.lock.util.shareImages
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class PhotoViewerFragment : PhotoViewerFragmentBase<AbstractPagerScreenBinding, MainViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_photo_viewer
    override val screenName: String
        get() = "PhotoViewerFragment"

    /**
     * Index of the page on screen. It starts from the model's index and is rewritten by
     * onPageSelected, and every action checks it against the list bounds before reading an entry.
     */
    var position: Int = 0
    /**
     * Entries are removed from its list in place by delete and unhide, and each removal is
     * followed by notifyItemRemoved for the same index.
     */
    lateinit var imageList: PhotoViewPagerModel
    private var confirmDialog: ConfirmDialog? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Read only inside the unhide worker, which adds the restored image to its images list, so it
     * must be assigned before any unhide runs.
     */
    lateinit var dataLayer: AppLockViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the adapter and updateDateText both read
        // imageList.
        imageList = mainViewModel.getLanguageItems()
        position = imageList.index
    }

    override fun onResume() {
        super.onResume()
        // Ads are refreshed only when there is a network connection.
        runIfFragmentMainActivity {
            if (it.hasNetworkConnection()) {
                it.refreshBannerAd()
                it.updateNativeAdVisibility()
            }
        }
        // Set status bar color
        if (context != null) {
            if (activity != null) {
                activity?.setStatusBarColorAndDrawable(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.black
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes any progress or confirm dialog so neither is left showing after the fragment
        // stops.
        progressDialog?.dismiss()
        confirmDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title for the starting page before the pager exists.
        updateDateText(position)
        setupClickListeners()
        context?.let { ctx ->
            viewDataBinding.pagerView.setAdapter(PreviewAdapter(ctx, imageList.list))
            // Passing false jumps straight to the chosen image instead of animating the scroll
            // from page 0.
            viewDataBinding.pagerView.setCurrentItem(imageList.index, false)
            viewDataBinding.pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The qualified name writes the fragment's field, which the callback parameter
                    // of the same name shadows.
                    this@PhotoViewerFragment.position = position
                    updateDateText(position)
                }
            })
        }
    }

    private fun setupClickListeners() {
        context?.let { ctx ->
            confirmDialog = ConfirmDialog(ctx)
            viewDataBinding.backBtn.setOnClickCallback {
                findNavController().popBackStack()
            }
            viewDataBinding.indicatorBinding.apply {
                // Share button
                shareBtn.setOnClickCallback {
                    if (position >= 0 && position < imageList.list.size) {
                        // Shares only the path of the image currently shown.
                        shareImages(ctx, listOf(imageList.list[position].path))
                    }
                }

                // Unhide button
                unhideBtn.setOnClickCallback {
                    confirmDialog?.showWithCallback { isUnhide ->
                        if (isUnhide) {
                            unhideCurrentImage()
                            confirmDialog?.dismiss()
                        } else {
                            confirmDialog?.dismiss()
                        }
                    }
                    confirmDialog?.setTexts(
                        getString(R.string.unhide_image_message),
                        getString(R.string.item_will_be_unhide),
                        getString(R.string.unhide)
                    )
                }

                // Delete button
                deleteBtn.setOnClickCallback {
                    confirmDialog?.showWithCallback { isUnhide ->
                        if (isUnhide) {
                            // deleteCurrentImage suspends, so it is launched in lifecycleScope.
                            // The dialog is dismissed at once, without waiting for the delete to
                            // finish.
                            lifecycleScope.launch {
                                deleteCurrentImage()
                            }
                            confirmDialog?.dismiss()
                        } else {
                            confirmDialog?.dismiss()
                        }
                    }
                    confirmDialog?.setTexts(
                        getString(R.string.delete_photo),
                        getString(R.string.this_item_will_be_removed_from_your_list),
                        getString(R.string.delete_photo)
                    )
                }
            }
        }
    }

    private suspend fun deleteCurrentImage() {
        // Guards against an index left out of range by an earlier removal.
        if (position < 0 || position >= imageList.list.size) return
        val id = imageList.list[position].id
        // The stored record is removed before the file. A file that is already missing is skipped,
        // and the result of delete is not checked.
        mainViewModel.removeLockedImage(id)
        val file = File(imageList.list[position].path)

        if (file.exists()) file.delete()

        // With 3 images and position 2, removal leaves size 2, so updateDateText(2) falls outside
        // the list and clears the title.
        imageList.list.removeAt(position)

        // When the last image is removed, the viewer is left.
        if (imageList.list.size < 1) {
            findNavController().popBackStack()
        } else {
            viewDataBinding.pagerView.adapter?.notifyItemRemoved(position)
            updateDateText(position)
        }
    }

    private fun unhideCurrentImage() {
        context?.let { ctx ->
            progressDialog = ProgressDialog(ctx)
            // Set inside the background block and read in onPostExecute to decide whether the
            // pager changes.
            var unhideFailed = false
            progressDialog?.showWithCallback { }
            progressDialog?.setTexts(getString(R.string.photo_unhiding), getString(R.string.please_wait))
            launchRunnable(doInBackground = {
                if (position < 0 || position >= imageList.list.size) return@launchRunnable
                val imageInfo = imageList.list[position]
                val sourceFile = File(imageInfo.path)
                val destinationFile = File(imageInfo.originalPath)
                try {
                    // Move the file to the destination
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and later, the file is moved with overwrite, and success is
                        // judged by the source no longer existing.
                        Files.move(sourceFile.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                        if (!sourceFile.exists()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                // Both the new and the old path are passed to scanFile.
                                scanFile(ctx, destinationFile)
                                scanFile(ctx, sourceFile)
                            }
                            println("File copied successfully")
                            mainViewModel.removeLockedImage(imageInfo.id)
                        } else {
                            println("File copy failed or incomplete")
                            unhideFailed = true
                        }
                    } else {
                        // Below API 26, the file is copied with overwrite. Only a destination that
                        // exists and matches the source length lets the record be removed and the
                        // source deleted.
                        sourceFile.copyTo(destinationFile, overwrite = true)
                        // Check if the destination file exists and has the same size as the source file
                        if (!destinationFile.exists() || destinationFile.length() != sourceFile.length()) {
                            println("File copy failed or incomplete")
                            unhideFailed = true
                        } else {
                            println("File copied successfully")
                            mainViewModel.removeLockedImage(imageInfo.id)
                            // Delete the source file after successful copy
                            sourceFile.delete()
                            CoroutineScope(Dispatchers.IO).launch {
                                scanFile(ctx, destinationFile)
                                scanFile(ctx, sourceFile)
                            }
                        }
                    }
                    // A failed move or copy skips adding the image to dataLayer.images.
                    if (unhideFailed) return@launchRunnable
                    dataLayer.images.add(
                        ImageInfo(
                            imageInfo.id,
                            imageInfo.uri,
                            imageInfo.originalPath,
                            imageInfo.name
                        )
                    )
                    Log.d("CopyAndDelete", "File copied to ${destinationFile.absolutePath} and deleted from source.")
                } catch (e: Exception) {
                    // Any exception, such as a missing source or an I/O error, marks the unhide as
                    // failed, so onPostExecute only closes the progress dialog.
                    unhideFailed = true
                    e.printStackTrace()
                }

            }, onPostExecute = {
                if (unhideFailed) {
                    // On failure the image stays in the pager and the list is left untouched.
                    progressDialog?.dismiss()
                    return@launchRunnable
                }
                if (position < 0 || position >= imageList.list.size) return@launchRunnable
                imageList.list.removeAt(position)
                if (imageList.list.size < 1) {
                    // After a successful unhide, the list shrinks as in deleteCurrentImage: the
                    // viewer is popped when the list is empty, otherwise the adapter is told of
                    // the removed index and the title is refreshed.
                    findNavController().popBackStack()
                } else {
                    viewDataBinding.pagerView.adapter?.notifyItemRemoved(position)
                    updateDateText(position)
                }
                progressDialog?.dismiss()
            })
        }
    }

    private fun updateDateText(position: Int) {
        context?.let { ctx ->
            if (position >= 0 && position < imageList.list.size) {
                val resultTimeFormat: String =
                    formatDate(ctx, imageList.list[position].date)
                viewDataBinding.titleText.setText(resultTimeFormat)
            } else {
                viewDataBinding.titleText.setText("")
            }
        }
    }
}

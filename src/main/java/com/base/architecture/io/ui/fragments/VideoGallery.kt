/*
 * Shows the videos from dataLayer in a three-column grid, lets the user select some or all of
 * them, and passes the selection to hideSelectedVideos while a progress dialog tracks it.
 * Selection state lives in three places that must agree: each VideoInfo.isSelected, the
 * selectedVideos list, and the isAllSelected and hasSelection flags. Bulk changes go through
 * applySelection, whose onDone runs refreshViews and notifyDataSetChanged, while single taps
 * arrive through onSelectionCallback. isProgressVisible marks a running hide and gates back
 * handling, onStop clearing and repeat taps; onCompleteCallback sets shouldPopOnResume so the
 * screen can leave once it is shown again.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThumbnailAdapter
import app.binding.FeedItemBinding
import app.dialogs.ProgressDialog
import app.gallery.model.VideoInfo
import app.hilt.fragment.VideoGalleryFragmentBase
import app.lock.dao.AppLockViewModel
import app.lock.util.AppUtils
import app.lock.util.AppUtils.setOnClickCallback as setOnSingleClickListener
import app.lock.util.showView
import app.lock.util.Prefs
import app.lock.util.goneView
import app.lock.util.moveFilesLauncher as hideSelectedVideos
import app.selectionsheet.AlternateSelectionSheetFragment
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoGallery : VideoGalleryFragmentBase<FeedItemBinding, MainViewModel>() {

    /**
     * Both callbacks are assigned in setupAdapter before the adapter gets them; invoking either
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickCallback: (Int) -> Unit
    private lateinit var onSelectionCallback: (VideoInfo) -> Unit
    /**
     * Must be initialised before onViewCreated, which copies its videos list; nothing in this
     * class assigns it.
     */
    lateinit var dataLayer: AppLockViewModel
    /**
     * True from the hide tap until onCompleteCallback or dialogDissmissCallback runs, even if the
     * dialog itself has been dismissed by back.
     */
    var isProgressVisible = false
    private var adapter: ThumbnailAdapter? = null
    var isAllSelected = false
    var hasSelection = false
    /**
     * Set when a hide finishes so onResume can pop this screen if the pop in onCompleteCallback
     * did not happen.
     */
    var shouldPopOnResume = false
    /**
     * These three are built in setupSelectionCallbacks and handed to hideSelectedVideos, which
     * decides when each is called.
     */
    lateinit var hideUpdateCallback: (FileRecordInfo, VideoInfo, Int) -> Unit
    lateinit var onCompleteCallback: () -> Unit
    lateinit var dialogDissmissCallback: () -> Unit
    var galleryTitle = ""
    /**
     * Mutated in place with clear and addAll, never reassigned, both at start-up and when the
     * directory sheet picks a folder.
     */
    val videoList = ArrayList<VideoInfo>()
    /**
     * Holds the same VideoInfo objects as videoList; contains and remove rely on VideoInfo
     * equality.
     */
    private val selectedVideos = ArrayList<VideoInfo>()
    private var selectionSheet: AlternateSelectionSheetFragment? = null
    private var progressDialog: ProgressDialog? = null

    override val screenName: String get() {
        return "videoGallery"
    }

    override val layoutId: Int get() {
        return R.layout.fragment_video_gallery
    }


    override fun onResume() {
        super.onResume()
        // Everything here is skipped while the fragment has no context.
        context?.let {
            activity?.let { it1 ->
                AppUtils.setStatusBarColorAndDrawable(
                    it1, ContextCompat.getColor(it1, R.color.white_purple)
                )
            }

            if (isProgressVisible) {
                // Brings the dialog back if it was dismissed by back while the hide kept running.
                progressDialog?.showWithCallback { }
            }

            if (shouldPopOnResume) {
                // The destination check keeps popBackStack from removing some other screen if
                // navigation has already moved on.
                if (findNavController().currentDestination?.id == R.id.videoGallery) {
                    findNavController().popBackStack()
                    Prefs.setNavigatedBack(true)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Selection is left untouched during a hide because selectedVideos was passed to
        // hideSelectedVideos and hideUpdateCallback reads its size for the progress total.
        if (!isProgressVisible) {
            lifecycleScope.launch {
                applySelection(false) {
                    refreshViews()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        Prefs.setGalleryState(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        galleryTitle = getString(R.string.videos)
        // Picking a directory replaces the shown videos and title and clears any selection, since
        // the old selection may refer to videos no longer in the list.
        selectionSheet = AlternateSelectionSheetFragment.factory.create { directoryModel ->
            // callback from sheet when directory is selected
            videoList.clear()
            videoList.addAll(directoryModel.videoList)
            galleryTitle = directoryModel.directory
            lifecycleScope.launch {
                applySelection(false) {
                    refreshViews()
                    adapter?.notifyDataSetChanged()
                }
            }

        }
        Log.d("lifecyclerChecking", "onViewCreated: videoGallery")
        context?.let { progressDialog = ProgressDialog(it) }
        // Copies dataLayer.videos, so later removals in hideUpdateCallback do not change this
        // list.
        videoList.clear()
        videoList.addAll(dataLayer.videos)
        // With no videos, the controls that act on a list are hidden and the empty illustration is
        // shown instead.
        if (videoList.isEmpty()) {
            Log.d("photoChecking", "VideoList isEmpty: $videoList ")
            AppUtils.run {
                viewDataBinding.noFilesIllustration.showView()
            }
            viewDataBinding.selectAllBtn.goneView()
            viewDataBinding.dropDownImg.goneView()
            viewDataBinding.btnHide.goneView()
        } else {
            Log.d("photoChecking", "VideoList isNotEmpty: $videoList ")
            viewDataBinding.noFilesIllustration.goneView()
            AppUtils.run {
                viewDataBinding.selectAllBtn.showView()
            }
            viewDataBinding.dropDownImg.showView()
            viewDataBinding.btnHide.showView()
        }
        // setupSelectionCallbacks must run before setupClickListeners so the hide callbacks exist
        // before btnHide can be tapped.
        setupAdapter()
        setupSelectionCallbacks()
        setupClickListeners()

    }

    private fun setupAdapter() {
        context?.let {
            onClickCallback = { _ ->
                // thumbnail clicks are not handled here
            }
            // The adapter reports an item after its isSelected has changed; the contains check
            // stops a repeat report from adding a duplicate. Example: with 3 videos, selecting the
            // third makes the size 3, equal to videoList.size, so select-all turns on.
            onSelectionCallback = { videoInfo ->
                if (videoInfo.isSelected) {
                    if (!selectedVideos.contains(videoInfo))
                        selectedVideos.add(videoInfo)
                } else {
                    selectedVideos.remove(videoInfo)
                    isAllSelected = false
                    viewDataBinding.selectAllBtn.setImageResource(R.drawable.simple_check_icon)
                }
                if (selectedVideos.size == videoList.size) {
                    isAllSelected = true
                    viewDataBinding.selectAllBtn.setImageResource(R.drawable.check_icon)
                }
                hasSelection = selectedVideos.isNotEmpty()
                refreshViews()
            }
            viewDataBinding.videoSizeTv.text =
                videoList.size.toString() + " " + getString(R.string.videos_are_here_label)

            // setup recycler view

            adapter = ThumbnailAdapter(it)

            // Three thumbnails per row.
            viewDataBinding.recyclerView.layoutManager = GridLayoutManager(it, 3)
            // RecyclerView holds back restoring saved scroll state until the adapter has items.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            viewDataBinding.recyclerView.adapter = adapter

            // The casts throw ClassCastException if the adapter passes anything other than an Int
            // or a VideoInfo.
            adapter?.setItems(videoList, { onClickCallback(it as Int) }, { onSelectionCallback(it as VideoInfo) })
        }


    }

    private fun setupSelectionCallbacks() {
        // Called once per hidden video. The work is launched on lifecycleScope, so saving and
        // removal happen after this returns and are cancelled if the view lifecycle ends. Example:
        // index 2 with 5 selected shows 2 of 5.
        hideUpdateCallback = { lockedVideo, videoInfo, index ->
            lifecycleScope.launch {
                progressDialog?.updateProgress(index, selectedVideos.size)
                mainViewModel.saveLockedVideo(lockedVideo)
                // Removing the video from dataLayer keeps it out of the grid the next time this
                // screen is built.
                dataLayer.videos.remove(videoInfo)
            }
            Log.d("hideCallbackCheck", "$lockedVideo index : $index ")
        }

        // Pops right away when this screen is current; otherwise shouldPopOnResume lets onResume
        // do it later.
        onCompleteCallback = {
            progressDialog?.dismiss()
            isProgressVisible = false
            shouldPopOnResume = true
            if (findNavController().currentDestination?.id == R.id.videoGallery) {
                findNavController().popBackStack()

                Prefs.setNavigatedBack(true)
            }

        }

        // Clears the busy flag so another hide can start; the selection is kept.
        dialogDissmissCallback = {
            isProgressVisible = false
            progressDialog?.dismiss()
        }
    }

    private fun setupClickListeners() {
        viewDataBinding.run {
            // select all button click
            context?.let {
                selectAllBtn.setOnClickListener {
                    toggleSelectAll()
                }

            }

            // hide button click
            btnHide.setOnSingleClickListener {

                // Ignores taps while a hide is running for the current selection.
                if (isProgressVisible) {
                    // a hide is already running for the current selection
                } else if (selectedVideos.isNotEmpty()) {
                    isProgressVisible = true
                    // The texts are set inside the show callback, after the dialog is shown.
                    progressDialog?.showWithCallback {
                        progressDialog?.setTexts(
                            getString(R.string.hiding_photos),
                            getString(R.string.photos_protected_label)
                        )
                    }

                    lifecycleScope.launch {
                        hideSelectedVideos(
                            this@VideoGallery,
                            selectedVideos,
                            hideUpdateCallback,
                            onCompleteCallback,
                            dialogDissmissCallback,
                        )
                    }

                }
                else {
                    // Nothing is selected, so the user is warned instead of starting a hide.
                    context?.let { it1 ->
                        Toast.makeText(it1, getString(R.string.select_video_warning), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            dropDown.setOnClickListener {
                // show the directory selection sheet
                toggleSelectionSheet()
            }

            backBtn.setOnClickListener {
                handleBack()
            }

            // System back and the on-screen back button share one handler.
            setOnBackPressed { handleBack() }
        }
    }

    /**
     * The icon changes at once, but the selection flags and lists only change when
     * applySelection's job runs.
     */
    private fun toggleSelectAll() {
        if (isAllSelected) {
            //Select none if unchecked
            isAllSelected = false
            viewDataBinding.selectAllBtn.setImageResource(R.drawable.simple_check_icon)
            lifecycleScope.launch {
                applySelection(false) {
                    refreshViews()
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            //Select all if checked
            isAllSelected = true
            viewDataBinding.selectAllBtn.setImageResource(R.drawable.check_icon)
            lifecycleScope.launch {
                applySelection(true) {
                    refreshViews()
                    adapter?.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * The isVisible check keeps show from being called again on a sheet already on screen.
     */
    private fun toggleSelectionSheet() {
        if (videoList.isNotEmpty()) {
            // show directory selection sheet if it is not visible already
            selectionSheet?.let { if (!it.isVisible) it.show(childFragmentManager, null) }
        }
    }

    /**
     * Back works in order of priority: hide the progress dialog, else clear the selection, else
     * leave the screen.
     */
    private fun handleBack() {
        if (isProgressVisible) {
            //If progress is visible, we just hide the progress dialog; the hide keeps running and stays marked busy.
            progressDialog?.dismiss()
        } else if (hasSelection) {
            lifecycleScope.launch {
                applySelection(false) {
                    refreshViews()
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            if (findNavController().currentDestination?.id == R.id.videoGallery) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Rebuilds the header and button from the current state, so it must run after every change to
     * selectedVideos or the flags. Example: two selected gives a button label ending in (2) and
     * selectedSizeTv starting with 2.
     */
    private fun refreshViews() {
        viewDataBinding.run {
            videoSizeTv.text = videoList.size.toString() + " " + getString(R.string.videos_are_here)
            videoGalleryTitle.text = galleryTitle
            btnHide.text = getString(R.string.hide_action_button) + " (${selectedVideos.size})"
            if (isAllSelected) {
                selectAllBtn.setImageResource(R.drawable.check_icon)
            } else {
                selectAllBtn.setImageResource(R.drawable.simple_check_icon)
            }

            // A selection swaps the count, title and dropdown for the selected-count label and
            // switches the hide button to its enabled background.
            context?.let { cxt ->
                if (hasSelection) {
                    selectedSizeTv.showView()
                    videoSizeTv.goneView()
                    videoGalleryTitle.goneView()
                    dropDownImg.goneView()
                    dropDown.goneView()
                    selectedSizeTv.text = "${selectedVideos.size} " + getString(R.string.selected)
                    btnHide.background = ContextCompat.getDrawable(cxt, R.drawable.button_bg_enabled)
                } else {
                    selectedSizeTv.goneView()
                    videoSizeTv.showView()
                    videoGalleryTitle.showView()
                    dropDownImg.showView()
                    dropDown.showView()
                    btnHide.background = ContextCompat.getDrawable(cxt, R.drawable.btn_blue_gradient_bg)
                }
            }
        }
    }

    /**
     * Clears or fills the selection on the main thread, then runs onDone on the main thread. The
     * work goes into a separate CoroutineScope, not a child of withContext, so this function
     * returns before the selection has changed; callers must put follow-up UI work in onDone.
     * invokeOnCompletion also fires if that job fails or is cancelled, so onDone still runs then.
     */
    private suspend fun applySelection(
        selectAll: Boolean,
        onDone: () -> Unit
    ) {
        // The IO block only launches a job on Main and returns, so withContext finishes at once
        // without waiting for that job.
        withContext(Dispatchers.IO) {
            CoroutineScope(Dispatchers.Main).launch {
                if (selectAll) {
                    // Setting isSelected on every item lets the adapter redraw checkmarks after
                    // notifyDataSetChanged.
                    for (i in 0 until videoList.size) {
                        videoList[i].isSelected = true
                    }
                    isAllSelected = true
                    selectedVideos.clear()
                    selectedVideos.addAll(videoList)
                } else {
                    for (i in 0 until videoList.size) {
                        videoList[i].isSelected = false
                    }
                    isAllSelected = false
                    selectedVideos.clear()
                }

            }.invokeOnCompletion {
                // invokeOnCompletion handlers can run on any thread, so this relaunches on Main
                // before hasSelection is computed and onDone touches views.
                CoroutineScope(Dispatchers.Main).launch {
                    hasSelection = selectedVideos.isNotEmpty()
                    onDone()
                }
            }
        }
    }

}

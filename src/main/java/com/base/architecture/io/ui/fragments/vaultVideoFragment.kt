/*
 * Shows the vault's hidden videos in a three-column grid grouped by folder, lets the user select
 * them singly, per folder or all at once, and runs unhide, delete and share on the selection; it
 * also imports picked videos by moving them into a hidden folder. Loading always follows one path:
 * mainViewModel.fetchLockedApps, sort by id descending, mainViewModel.groupVideosByFolder into
 * videoList, then adapter.setItems with the three callbacks. Selection state lives in
 * selectedVideos, isSelectionMode, isSelectingAll and the isSelected flags on each record and
 * folder heading, and applySelectAll and applySelection keep these in step. setupCallbacks must
 * run before the first setItems, because that call passes the lateinit callbacks to the adapter.
 * An import runs from activityResultLauncher through importVideosFromIntent and hideFiles, and
 * finishes with reloadVideos.
 */
package com.base.architecture.io.ui.fragments

import app.adapter.VaultVideosAdapter
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragment.VaultVideoFragmentBase
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import app.lock.dao.AppLockViewModel
import app.binding.ShimmerListBinding
import app.dialogs.ConfirmDialog
import app.dialogs.ProgressDialog
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.gallery.model.VideoInfo
import app.gallery.model.VideoModelVault
import app.lock.util.AppUtils
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.Prefs
import app.lock.util.hideView
import app.lock.util.showView
import android.content.Context
import android.os.Environment
import com.base.architecture.io.ui.activity.MainActivity
import app.prefs.AppPreferences
import app.lock.util.UriPathResolver
import app.lock.util.AppUtils.hasNetworkConnection
import app.lock.util.scanMediaFiles
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.UUID

/**
 * Screen fragment whose binding exposes shimmer, recycler, placeholder views and a selectionBar,
 * and whose base class supplies viewDataBinding, mainViewModel and setOnBackPressed.
 */
class vaultVideoFragment : VaultVideoFragmentBase<ShimmerListBinding, MainViewModel>() {

    val stateHolder = MutableLiveData<Any>()
    /**
     * Read only inside a try block in unhideSelected, so if it has not been assigned when that
     * loop reaches it, the access throws and the catch there logs it without stopping the loop.
     */
    lateinit var dataLayer: AppLockViewModel

    /**
     * Assigned in onViewCreated; the span lookup and every callback read it, so none of them may
     * run before onViewCreated has created it.
     */
    lateinit var adapter: VaultVideosAdapter
    /**
     * Number of grid columns; folder header rows take all three, so each video takes one third of
     * the width.
     */
    val spanCount = 3

    /**
     * Stays null until the first background load finishes; each group has a heading and its own
     * videoList, and the sum of those inner list sizes is the total that select-all compares
     * against.
     */
    var videoList: List<VideoModelVault>? = null

    /**
     * Assigned in setupCallbacks and handed to the adapter on every setItems call.
     */
    private lateinit var onClickCallback: (FileRecordInfo) -> Unit
    private lateinit var onSelectionCallback: (FileRecordInfo, VideoModelVault) -> Unit
    private lateinit var onFolderSelectionCallback: (List<FileRecordInfo>, Boolean) -> Unit

    /**
     * A new ProgressDialog replaces this one for each import, delete or unhide, so only the most
     * recent operation's dialog is reachable from here.
     */
    var progressDialog: ProgressDialog? = null
    var confirmDialog: ConfirmDialog? = null
    /**
     * Looked up with contains and remove, so whether a record counts as already selected depends
     * on FileRecordInfo equality.
     */
    val selectedVideos = ArrayList<FileRecordInfo>()
    /**
     * True while at least one video is selected; exitSelectionMode reads it to decide whether back
     * clears the selection or leaves the screen.
     */
    var isSelectionMode = false
    var isSelectingAll = false
    /**
     * True from the start of an import until its onPostExecute, so onResume can show the progress
     * dialog again after onPause has dismissed it.
     */
    var pendingResult = false

    /**
     * Registered while the fragment is constructed, as the result API requires; a result other
     * than RESULT_OK imports nothing.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                importVideosFromIntent(data)
            }
        }

    override val layoutId: Int get() {
        return R.layout.fragment_vault_video
    }

    override val screenName: String get() {
        return "vaultVideoFragment"
    }

    /**
     * Dismisses any open dialog so none stays attached while the fragment is not in front; an
     * import still running shows its dialog again through pendingResult in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        if (confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.runIfFragmentMainActivity(this) {
            RefreshMainActivity(it)
        }
        getContext()?.let { context ->
            getActivity()?.let { activity ->
                AppUtils.setStatusBarColorAndDrawable(
                    activity, ContextCompat.getColor(context, R.color.screen_bg)
                )
                // The import is still running in the background, so its dialog is put back on
                // screen.
                if (pendingResult) {
                    progressDialog?.showWithCallback {

                    }
                }
            }
        }
    }

    /**
     * Clears every selection flag and hides the selection bar, so coming back to the screen never
     * starts in selection mode.
     */
    override fun onStop() {
        super.onStop()
        lifecycleScope.launch {
            applySelectAll(false)
        }
    }

    /**
     * setupButtons needs a context for its dialog, and setupCallbacks must come before the
     * background load because onPostExecute passes those callbacks to setItems.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel
        // Opening this screen is enough to clear the intro-pending flag.
        if (Prefs.isIntroPending()) {
            Prefs.setIntroPending(false)
        }

        getContext()?.let { setupButtons() }
        setupCallbacks()
        val binding = viewDataBinding
        getContext()?.let { context ->

            binding.shimmer.showView()
            binding.shimmer.startShimmer()
            binding.recycler.setHasFixedSize(true)
            val layoutManager = GridLayoutManager(context, spanCount)
            // getSpanSize is only called during layout, after the adapter below has been assigned.
            // View type 1 is a header and takes 3 spans, and any other row takes 1, so a folder
            // with 4 videos lays out as a full-width header, a row of 3 and a row holding 1.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    Log.d("spanCheck", "postion : $position  and viewType : ${adapter.getItemViewType(position)}")
                    // Header rows take the full width of the grid
                    return if (adapter.getItemViewType(position) == 1) spanCount else 1
                }
            }
            binding.recycler.setLayoutManager(layoutManager)
            adapter = VaultVideosAdapter(this)
            // PREVENT_WHEN_EMPTY holds back the restored scroll position until the adapter has
            // items, which only happens after the asynchronous load below.
            adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            binding.recycler.setAdapter(adapter)

            // Fetching, sorting and grouping run off the main thread. updateEmptyPlaceholder is
            // called from there but touches views only inside lifecycleScope launches, which run
            // on the main thread.
            AppUtils.runInBackground(doInBackground = {
                val videos = mainViewModel.fetchLockedApps().sortedWith(compareByDescending<FileRecordInfo> { it.id })
                videoList = mainViewModel.groupVideosByFolder(context, videos)
                updateEmptyPlaceholder()
            }, onPostExecute = {
                videoList?.let {
                    adapter.setItems(it, onClickCallback, onSelectionCallback, onFolderSelectionCallback)
                    binding.shimmer.stopShimmer()
                    binding.shimmer.hideView()
                }
            })
        }

        // Navigates only while this screen is the current destination, so a second quick tap after
        // navigation has started does nothing.
        binding.addBtn.setOnClickCallback {
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id == R.id.vaultVidsFragment) {
                Prefs.setSelectedTab(0)
                findNavController().navigate(R.id.addFilesFragment)
            }
        }
        // The system back action and the on-screen back button share one rule: first clear the
        // selection, and only when nothing is selected pop this screen.
        setOnBackPressed {
            exitSelectionMode()
        }
        viewDataBinding.backBtn.setOnClickCallback {
            exitSelectionMode()
        }
    }

    private fun exitSelectionMode() {
        if (isSelectionMode) {
            lifecycleScope.launch {
                applySelectAll(selectAll = false)
            }
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * A null videoList, meaning nothing has loaded yet, takes the else branch and hides the
     * placeholder; only a loaded list that is empty shows it.
     */
    private fun updateEmptyPlaceholder() {
        if (videoList?.isEmpty() == true) {
            lifecycleScope.launch {
                viewDataBinding.apply {
                    placeHolderIv.showView()
                    placeHolderText.showView()
                }
            }
        } else {
            lifecycleScope.launch {
                viewDataBinding.apply {
                    placeHolderIv.hideView()
                    placeHolderText.hideView()
                }
            }
        }
    }

    /** Setup Click and Selection Callbacks **/
    private fun setupCallbacks() {
        // Stores the tapped record in the view model before navigating, so the player screen reads
        // it from there; the destination check guards against repeated taps.
        onClickCallback = { video ->
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id == R.id.vaultVidsFragment) {
                mainViewModel.setCurrentVideo(video)
                findNavController().navigate(R.id.videoPlayerFragment)
            }
        }

        // The adapter calls this after flipping child.isSelected, so the flag already holds the
        // new state. With groups of 2 and 3 videos the total is 5, and the fifth selection
        // switches the button label to deselect all; any deselection switches it back.
        onSelectionCallback = { child, parent ->
            if (child.isSelected) {
                if (!selectedVideos.contains(child)) selectedVideos.add(child)
                // sumOf is computed again on every selection, so the total follows the current
                // videoList.
                if (selectedVideos.size == videoList?.sumOf { it.videoList.size }) {
                    isSelectingAll = true
                    viewDataBinding.selectionBar.selectAllBtn.text = getString(R.string.deselect_all)
                }
            } else {
                isSelectingAll = false
                viewDataBinding.selectionBar.selectAllBtn.text = getString(R.string.select_all)
                selectedVideos.remove(child)
            }
            val previousState = parent.heading.isSelected
            val selectedListTitle = parent.videoList.filter { it.isSelected }
            parent.heading.isSelected = selectedListTitle.size == parent.videoList.size
            val currentState = parent.heading.isSelected

            if (previousState != currentState) {
                adapter.notifyDataSetChanged()
            }

            Log.d(
                "onSelectionCallback",
                "selectedListTitle : ${selectedListTitle.size}  \n imageTitleList = ${parent.videoList.size} "
            )
            if (!isSelectionMode) {
                adapter.notifyDataSetChanged()
            }
            isSelectionMode = selectedVideos.isNotEmpty()
            if (selectedVideos.isNotEmpty()) {
                viewDataBinding.selectedCountText.text = selectedVideos.size.toString() + " " + getString(R.string.selected)
                viewDataBinding.selectionBar.root.visibility = View.VISIBLE
            } else {
                // With nothing left selected, the bar is hidden and a full redraw takes the cells
                // out of selection mode.
                viewDataBinding.selectedCountText.text = getString(R.string.clear_all)
                viewDataBinding.selectionBar.root.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }

        // isSelectionMode is set only after applySelection has finished changing selectedVideos,
        // so it reflects the final count.
        onFolderSelectionCallback = { videos, isSelected ->
            lifecycleScope.launch {
                applySelection(videos, isSelected)
            }.invokeOnCompletion {
                isSelectionMode = selectedVideos.isNotEmpty()
            }
        }
    }

    /**
     * Runs on the main thread because it changes views and notifies the adapter; it does nothing
     * while videoList is null. The select branch does not touch isSelectingAll or the bar's
     * visibility, because its caller, selectAllBtn, sets the flag and sits inside the already
     * visible bar.
     */
    suspend fun applySelectAll(selectAll: Boolean) {
        withContext(Dispatchers.Main) {
            videoList?.let { videoList ->
                if (selectAll) {
                    isSelectionMode = true
                    // Clearing first and then adding every record means a record selected earlier
                    // is not counted twice.
                    selectedVideos.clear()  // Ensure no duplicates
                    for (i in videoList.indices) {
                        videoList[i].heading.isSelected = true
                        videoList[i].videoList.forEach {
                            it.isSelected = true
                            selectedVideos.add(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    viewDataBinding.selectedCountText.text = selectedVideos.size.toString() + " " + getString(R.string.selected)
                } else {
                    // The deselect branch resets both mode flags, every heading and item flag, the
                    // count text and the bar, which is why onStop, back handling, delete and
                    // unhide all call it to leave selection mode.
                    isSelectionMode = false
                    isSelectingAll = false
                    for (i in videoList.indices) {
                        videoList[i].heading.isSelected = false
                        videoList[i].videoList.forEach {
                            it.isSelected = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                    selectedVideos.clear()
                    viewDataBinding.selectedCountText.text = getString(R.string.clear_all)
                    viewDataBinding.selectionBar.root.visibility = View.GONE
                }
            }
        }
    }

    /** Setup UI Buttons and Actions **/
    private fun setupButtons() {
        // One ConfirmDialog serves both unhide and delete; each button shows it first and then
        // sets its title, message and button text.
        getContext()?.let { context ->
            confirmDialog = ConfirmDialog(context)
            val binding = viewDataBinding
            with(binding.selectionBar) {
                unhideBtn.setOnClickCallback {
                    confirmDialog?.showWithCallback({
                        // The callback gets true for confirm and false otherwise; only confirm
                        // starts unhideSelected.
                        if (it) unhideSelected() else confirmDialog?.dismiss()
                    })
                    confirmDialog?.setTexts(
                        getString(R.string.unhide), getString(R.string.these_videos_will_no_longer_be_in_your_private_gallery), getString(R.string.dodge_this_text)
                    )
                }
                deleteBtn.setOnClickCallback {
                    // On cancel the dialog is closed and nothing else happens; on confirm the
                    // delete runs in lifecycleScope, so deleteSelectedVideos starts on the main
                    // thread.
                    confirmDialog?.showWithCallback({ yes ->
                        if (!yes) { confirmDialog?.dismiss(); return@showWithCallback }
                        lifecycleScope.launch {
                            deleteSelectedVideos()
                        }
                    })
                    confirmDialog?.setTexts(
                        getString(R.string.delete), getString(R.string.these_videos_will_be_deleted), getString(R.string.delete)
                    )
                }
                shareBtn.setOnClickCallback {
                    // Builds content URIs on an IO coroutine and skips records with a null path.
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app. The read-grant flag lets the receiving
                    // app open those URIs, and the chooser is started back on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val ctx = getContext() ?: return@launch
                        val uris = ArrayList<Uri>()
                        for (video in selectedVideos) {
                            val path = video.path ?: continue
                            uris.add(FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", File(path)))
                        }
                        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                            type = "video/*"
                            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        withContext(Dispatchers.Main) {
                            startActivity(Intent.createChooser(shareIntent, null))
                        }
                    }
                }

                // The label changes at once, and the actual change to flags and list runs in a
                // coroutine.
                selectAllBtn.setOnClickCallback {
                    if (!isSelectingAll) {
                        isSelectingAll = true
                        selectAllBtn.text = getString(R.string.deselect_all)
                        lifecycleScope.launch {
                            applySelectAll(true)
                        }
                    } else {
                        isSelectingAll = false
                        selectAllBtn.text = getString(R.string.select_all)
                        lifecycleScope.launch {
                            applySelectAll(false)
                        }
                    }
                }
            }
        }
    }

    /** Handles Video Selection and Deselection **/
    suspend fun applySelection(videos: List<FileRecordInfo>?, isSelected: Boolean) {
        // Applies a folder checkbox to each video in that folder, adding without duplicates or
        // removing, with the same select-all label rule as onSelectionCallback. For example,
        // selecting a 3-video folder while 2 of 5 are already selected brings the size to 5 and
        // switches the label to deselect all. A null list skips straight to the bar update and
        // redraw.
        withContext(Dispatchers.Main) {
            videos?.let { items ->
                items.forEach { item ->
                    item.isSelected = isSelected
                    if (isSelected) {
                        if (!selectedVideos.contains(item)) selectedVideos.add(item)
                        if (selectedVideos.size == videoList?.sumOf { it.videoList.size }) {
                            isSelectingAll = true
                            viewDataBinding.selectionBar.selectAllBtn.text = getString(R.string.deselect_all)
                        }
                    } else {
                        isSelectingAll = false
                        viewDataBinding.selectionBar.selectAllBtn.text = getString(R.string.select_all)
                        selectedVideos.remove(item)
                    }
                }
            }
            if (selectedVideos.isNotEmpty()) {
                viewDataBinding.selectedCountText.text = selectedVideos.size.toString() + " " + getString(R.string.selected)
                viewDataBinding.selectionBar.root.visibility = View.VISIBLE
            } else {
                // When the last video is removed the bar is hidden, so the "0 selected" text is
                // not seen until the bar appears again.
                viewDataBinding.selectedCountText.text =
                    selectedVideos.size.toString() + " " + getString(R.string.selected)
                viewDataBinding.selectionBar.root.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        }
    }

    /** Handles Video Import from Intent **/

    private fun importVideosFromIntent(intent: Intent?) {
        // Without a context nothing is imported. The dialog's texts are set inside its show
        // callback.
        getContext()?.let { context ->
            progressDialog = ProgressDialog(context)
            progressDialog?.showWithCallback {
                progressDialog?.setTexts(getString(R.string.please_wait), getString(R.string.please_hold_on_we_are_importing_your_videos))
            }
            // Raised before the background work starts and cleared in onPostExecute, so onResume
            // knows whether an import is still running.
            pendingResult = true
            val videos: MutableList<Uri> = ArrayList()
            // Run in background
            AppUtils.runInBackground(doInBackground = {
                hideFiles(intent, context, ArrayList(), this@vaultVideoFragment)
                val clipData = intent?.clipData ?: return@runInBackground
                for (i in 0 until clipData.itemCount) {
                    videos.add(clipData.getItemAt(i).uri)
                }
            }, onPostExecute = {
                pendingResult = false
                progressDialog?.dismiss()
                reloadVideos()
            })
        }
    }

    /**
     * Repeats the first load's fetch, sort and grouping without the shimmer. setItems and the
     * placeholder update both run on the main thread after the background step.
     */
    fun reloadVideos() {
        getContext()?.let { context ->

            AppUtils.runInBackground(doInBackground = {
                videoList = mainViewModel.groupVideosByFolder(context, mainViewModel.fetchLockedApps().sortedWith(compareByDescending<FileRecordInfo> { it.id }))
            }, onPostExecute = {
                videoList?.let { adapter.setItems(it, onClickCallback, onSelectionCallback, onFolderSelectionCallback) }
                updateEmptyPlaceholder()
            })
        }
    }

    /**
     * Started from lifecycleScope, so the loop runs on the main thread. Without a context no
     * dialog is created, but the records are still removed.
     */
    private suspend fun deleteSelectedVideos() {
        getContext()?.let { context ->
            progressDialog = ProgressDialog(context)
            progressDialog?.showWithCallback {}
            progressDialog?.setTexts(
                "Deleting Videos", "Please hold on, we are deleting your files"
            )
        }

        // Progress is reported before each removal using the zero-based index, so 4 selected
        // videos show 0/4, 1/4, 2/4 and 3/4.
        for (i in selectedVideos.indices) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.updateProgress(i, selectedVideos.size)

            }
            // Removes the vault record by id through the view model; the list on screen changes
            // only after reloadVideos.
            mainViewModel.removeLockedVideo(selectedVideos[i].id)
        }

        // Dismiss, reload and then clear the selection, so the bar disappears and the refreshed
        // list shows no selections.
        progressDialog?.dismiss()
        reloadVideos()
        applySelectAll(selectAll = false)
    }

    /**
     * Linear search that returns the first record with the given id, or null when none matches.
     */
    fun findVideoById(items: List<FileRecordInfo>, targetId: Long): FileRecordInfo? {
        for (item in items) {
            if (item.id == targetId) {
                return item
            }
        }
        return null // Return null if no item with the matching id is found
    }

    /**
     * Moves each selected video from the vault back to its original path in the background, then
     * dismisses the dialog, reloads and clears the selection.
     */
    fun unhideSelected() {
        getContext()?.let { context ->
            progressDialog = ProgressDialog(context)
            progressDialog?.showWithCallback {}

            progressDialog?.setTexts(getString(R.string.unhiding_videos), getString(R.string.please_hold_on_we_are_unhiding_your_files))

            // A copy is taken so that selection changes on the main thread during the background
            // loop do not change what gets unhidden.
            val videosToUnhide = ArrayList(selectedVideos)
            AppUtils.runInBackground(doInBackground = {
                val savedList = mainViewModel.fetchLockedApps()
                for (index in videosToUnhide.indices) {
                    // Each progress update is posted to the main thread because this loop runs in
                    // the background.
                    lifecycleScope.launch {
                        progressDialog?.updateProgress(index, videosToUnhide.size)
                    }
                    val matchedApp = findVideoById(savedList, videosToUnhide[index].id)

                    val inputFilePath = matchedApp?.path

                    // A record no longer stored, or one without a vault path, is skipped and stays
                    // as it was.
                    if (matchedApp == null || inputFilePath == null) {
                        Log.e("CopyAndDelete", "Error: Unable to get file path from URI.")
                        continue
                    }

                    val sourceFile: File
                    val destinationFile: File
                    // Any exception while building the source or destination File skips the item.
                    try {
                        sourceFile = File(inputFilePath)
                        destinationFile = File(matchedApp.originalPath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }

                    // API 26 is the first level with java.nio.file. The move counts as done only
                    // when the source no longer exists; then both paths are scanned so the media
                    // index drops the vault path and picks up the restored one, and only then is
                    // the record removed.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            java.nio.file.Files.move(
                                sourceFile.toPath(), destinationFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING
                            )
                            // Verify file copy
                            if (sourceFile.exists().not()) {
                                println("File copied successfully")
                                //scanning file
                                CoroutineScope(Dispatchers.IO).launch {
                                    MediaScannerConnection.scanFile(
                                        context, arrayOf(sourceFile.absolutePath, destinationFile.absolutePath), null, null
                                    )
                                }
                                //delete files from db
                                mainViewModel.removeLockedVideo(matchedApp.id)
                            } else {

                                println("File copy failed or incomplete")
                                continue
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            continue
                        }
                    } else {
                        try {
                            // Below API 26 the file is copied with overwrite and checked by
                            // existence and equal length. Only after that check passes are the
                            // record and the vault copy removed and the vault path scanned.
                            sourceFile.copyTo(destinationFile, true)
                            //scanning file
                            CoroutineScope(Dispatchers.IO).launch {
                                MediaScannerConnection.scanFile(context, arrayOf(destinationFile.absolutePath), null, null)
                            }
                            if (destinationFile.exists() && destinationFile.length() == sourceFile.length()) {
                                println("File copied successfully")
                                //delete files from db
                                mainViewModel.removeLockedVideo(matchedApp.id)
                                sourceFile.delete()
                                //scanning file
                                CoroutineScope(Dispatchers.IO).launch {
                                    MediaScannerConnection.scanFile(context, arrayOf(sourceFile.absolutePath), null, null)
                                }
                            } else {
                                println("File copy failed or incomplete")
                                continue
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continue
                        }
                    }

                    // Only an item that has been restored reaches this step; the restored video's
                    // id, uri, original path and name are appended to dataLayer.videos.
                    try {
                        dataLayer.videos.add(
                            VideoInfo(
                                matchedApp.id, matchedApp.uri, matchedApp.originalPath, matchedApp.name
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }, onPostExecute = {
                progressDialog?.dismiss()
                reloadVideos()
                lifecycleScope.launch {
                    applySelectAll(false)
                }

            })
        }
    }

    // Moves the picked files into the hidden vault folder and records each one in the view model.
    private suspend fun hideFiles(
        data: Intent?,
        safeContext: Context,
        filesToHide: MutableList<File>,
        vaultPhotoFragment: vaultVideoFragment
    ) {
        // Without clip data a single picked item is read from data.data; with clip data every item
        // is processed in turn. Each file goes into a folder at the external storage root whose
        // name starts with a dot, under a random UUID name without extension.
        val clipData = data?.clipData
        Log.d("hideFielCheck", "hideFiles: data = $data  clip data = $clipData ")
        if (clipData == null) {
            if (data != null) {
                val uri = data.data
                vaultPhotoFragment.lifecycleScope.launch {
                }
                // A URI that cannot be resolved to a file path is logged, and nothing is moved for
                // it.
                val path = UriPathResolver.resolvePath(safeContext, uri)
                if (path != null) {
                    try {
                        val sourceFile = File(path)
                        val vaultFolder = File(Environment.getExternalStorageDirectory(), ".AppLock_Vault")
                        if (!vaultFolder.exists()) {
                            vaultFolder.mkdirs()
                        }
                        // The original name appears only in the saved record, which keeps both the
                        // original absolute path and the vault path that unhideSelected later uses
                        // to move the file back.
                        val newRandomName = UUID.randomUUID().toString()
                        val destinationFile = File(vaultFolder, newRandomName)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (sourceFile.exists()) {
                                // On API 26 and up the move replaces any existing target and
                                // counts as done only if the source has disappeared; only then is
                                // the record saved and the old path queued for scanning.
                                Files.move(sourceFile.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                                if (sourceFile.exists()) {
                                    Log.d("CopyAndDelete", "File copy failed or incomplete")
                                } else {
                                    Log.d("CopyAndDelete", "File moved successfully")
                                    filesToHide.add(sourceFile)

                                    vaultPhotoFragment.mainViewModel.saveLockedVideo(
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
                                // Below API 26 the copy is checked by length and the record is
                                // saved before the source is deleted; the old path is queued for
                                // scanning only if the delete succeeds.
                                sourceFile.copyTo(destinationFile, true)
                                if (destinationFile.exists() && destinationFile.length() == sourceFile.length()) {
                                    Log.d("CopyAndDelete", "File copied successfully")
                                    vaultPhotoFragment.mainViewModel.saveLockedVideo(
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
                        e.printStackTrace()
                    }
                } else {
                    Log.e("CopyAndDelete", "Error: Unable to get file path from URI.")
                }
            }
        } else {
            val count = clipData.itemCount
            for (index in 0 until count) {
                // Each clip item follows the same resolve, move or copy, verify and save steps as
                // the single-item branch; a failure on one item is logged and the loop continues
                // with the next.
                val uri: Uri = clipData.getItemAt(index).uri
                vaultPhotoFragment.lifecycleScope.launch {
                }
                Log.d("CopyAndDeletepath", " path = ${uri.path} AND URI = ${uri}")
                val path = UriPathResolver.resolvePath(safeContext, uri)
                Log.d("CopyAndDeletepath", " path = $path AND URI = ${uri.path}")
                if (path == null) {
                    Log.e("CopyAndDelete", "Error: Unable to get file path from URI.")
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
                                vaultPhotoFragment.mainViewModel.saveLockedVideo(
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
                                // In this branch the delete is attempted before the record is
                                // saved, and the record is saved even when the delete fails.
                                if (sourceFile.delete()) {
                                    filesToHide.add(sourceFile)
                                    Log.d("CopyAndDelete", "File deleted successfully , coppy method")
                                } else {
                                    Log.d("CopyAndDelete", "File failed to delete, copy mehtod")
                                }
                                vaultPhotoFragment.mainViewModel.saveLockedVideo(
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
        // Passes the original paths that left their location to scanMediaFiles, so the media index
        // can be updated for them.
        scanMediaFiles(safeContext, filesToHide)
    }

    /**
     * When invoked with MainActivity and a network connection is available, it refreshes the
     * banner ad and updates native ad visibility; without a connection it does nothing.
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
     * A no-argument function object that does nothing when invoked.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
}

/*
 * Shows the vault's hidden images as a grid of folder sections and lets the user open, select,
 * share, delete or restore them. onViewCreated builds the grid with full-width header rows, loads
 * records through mainViewModel, sorts them by descending id, groups them into folderModels and
 * submits them to VaultImagesAdapter. The item and folder callbacks keep selectedImages,
 * selectionMode and allSelected in step with the isSelected flags on the models, and the selection
 * bar's buttons act on selectedImages. Delete and restore both end by reloading through
 * populateAdapter and leaving selection mode with applySelectionMode(false). The inBackground flag
 * marks a running restore or picker import, so onResume re-shows the progress dialog and onStop
 * keeps the selection.
 */
package com.base.architecture.io.ui.fragments

import app.adapter.VaultImagesAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragment.VaultImageFragmentBase
import app.binding.LoadingBindingBase
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.lock.dao.AppLockViewModel
import app.dialogs.ConfirmDialog
import app.dialogs.ProgressDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.gallery.model.ImageInfo
import app.gallery.model.ImageModelVault
import app.gallery.model.PhotoViewPagerModel
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import app.lock.util.Prefs
import app.lock.util.AppUtils.runInBackground as executeTask
import app.lock.util.ViewUtils.hideView
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.AppUtils.setStatusBarColorAndDrawable
import app.lock.util.shareImages
import app.lock.util.ViewUtils.showView

@AndroidEntryPoint
class VaultImageFragment : VaultImageFragmentBase<LoadingBindingBase, MainViewModel>() {

    /**
     * Injected by Hilt; unhideSelectedImages adds an ImageInfo to its images list for each file it
     * restores.
     */
    @Inject
    lateinit var dataLayer: AppLockViewModel
    /**
     * Null until the first load assigns it, and each load replaces it; the selection code flips
     * isSelected on its headings and records in place, so the grid shows those changes after
     * notifyDataSetChanged.
     */
    var folderModels: List<ImageModelVault>? = null

    override val screenName: String get() {
        return "VaultImageFragment"
    }

    override val layoutId: Int get() = R.layout.fragment_vault_image_screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel
        // Any pending tip flag is turned off once this screen's view is created, so
        // Prefs.isShowingTip() reads false from then on.
        if (Prefs.isShowingTip()) {
            Prefs.setShowingTip(false)
        }
        Log.d("lifecyclerChecking", "onViewCreated: vaultImageFragment")
        context?.let {
            setupActionButtons()
        }
        // Must run before the load's completion block, which hands the lateinit callbacks to the
        // adapter; reading them unassigned would throw UninitializedPropertyAccessException.
        setupCallbacks()
        setupActionButtons()

        // Set up RecyclerView with shimmer loading
        viewDataBinding.apply {
            context?.let { context ->
                showView(shimmer)
                shimmer.startShimmer()

                list.setHasFixedSize(true)
                // The grid has spanCount columns, three by default.
                val gridLayoutManager = GridLayoutManager(context, spanCount)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With spanCount 3, an item whose view type is 1 returns 3 and fills a whole
                    // row, while each image returns 1, so three images sit side by side under each
                    // header.
                    override fun getSpanSize(position: Int): Int {
                        // View type 1 spans the whole row, other items take one cell
                        Log.d(
                            "spanCheck",
                            "postion : $position  and viewType : ${adapter.getItemViewType(position)}"
                        )
                        return if (adapter.getItemViewType(position) == 1) {
                            spanCount
                        } else {
                            1
                        }
                    }
                }
                list.layoutManager = gridLayoutManager

                adapter = VaultImagesAdapter(this@VaultImageFragment)
                // Items arrive asynchronously, so RecyclerView holds back any saved scroll state
                // until the adapter has items rather than applying it to an empty list.
                adapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                list.adapter = adapter

                // Load images in a coroutine
                executeTask({
                    // Records are sorted by descending id before grouping, so ids 5, 9, 2 come out
                    // as 9, 5, 2 and the highest ids lead.
                    val lockedImages = mainViewModel.fetchUnlockedApps()
                    // Sort images in descending order of ID
                    val sortedImages =
                        lockedImages.sortedByDescending { it.id }
                    folderModels =
                        mainViewModel.groupImagesByFolder(context, sortedImages)
                }) {
                    // The completion block reads folderModels, which the loading block above
                    // assigns.
                    Log.d("imageList", folderModels.toString())
                    Log.d("imageList", "size " + folderModels?.size)
                    // If folderModels is still null, nothing is submitted and the shimmer keeps
                    // running.
                    folderModels?.let { folders ->
                        adapter.submitFolders(
                            parentList = folders,
                            onClickCallback = onClickCallback,
                            onItemSelectionCallback = onSelectionCallback,
                            onFolderSelectionCallback = onFolderSelectionCallback
                        )

                        shimmer.stopShimmer()
                        hideView(shimmer)
                    }

                    // Runs whether or not folders were submitted; with null folderModels the
                    // placeholders are hidden.
                    updatePlaceholder()
                }
            }

            addBtn.setOnClickCallback {
                // Navigating is skipped unless this screen is the current destination; after a
                // quick second tap the controller has already moved on and the action could not be
                // resolved from the new destination.
                val destination = findNavController().currentDestination
                if (destination != null && destination.id == R.id.vaultImageFragment) {
                    // Prefs.selectedTab is set to 0 before the picker opens.
                    Prefs.selectedTab = 0
                    findNavController().navigate(R.id.action_mainFragment_to_pickerActivity2)
                }
            }

            // The system back press and the back button both go through handleBack, which first
            // leaves selection mode and only pops on a second press.
            setOnBackPressed { handleBack() }
            backBtn.setOnClickCallback {
                handleBack()
            }
        }
    }


    lateinit var adapter: VaultImagesAdapter
    /**
     * Created anew by each delete, restore or picker import and dismissed when that work ends or
     * in onPause.
     */
    var progressDialog: ProgressDialog? = null
    var optionsDialog: ConfirmDialog? = null
    /**
     * Column count of the grid and the span that full-width rows take in getSpanSize.
     */
    var spanCount = 3
    /**
     * Records currently selected; share, delete and restore read it. Duplicates are avoided with
     * contains checks, so FileRecord equality decides what counts as the same record.
     */
    val selectedImages: ArrayList<FileRecord> = arrayListOf()

    private fun setupActionButtons() {
        context?.let { context ->

            optionsDialog = ConfirmDialog(context)

            viewDataBinding.apply {

                selectionBar.apply {
                    unhideBtn.setOnClickCallback {

                        // Confirming starts the restore; declining only closes the dialog and
                        // keeps the selection.
                        optionsDialog?.showWithCallback { if (it) unhideSelectedImages() else optionsDialog?.dismiss() }
                        optionsDialog?.setTexts(
                            getString(R.string.unhide_title),
                            getString(R.string.unhide_message),
                            getString(R.string.move)
                        )

                    }

                    deleteBtn.setOnClickCallback {

                        optionsDialog?.showWithCallback { yes ->
                            if (!yes) { optionsDialog?.dismiss(); return@showWithCallback }
                            // deleteSelectedImages is a suspend function, so it runs in
                            // lifecycleScope and is cancelled if the view's lifecycle owner is
                            // destroyed.
                            lifecycleScope.launch {
                                deleteSelectedImages()
                            }
                        }
                        optionsDialog?.setTexts(
                            getString(R.string.delete),
                            getString(R.string.delete_title),
                            getString(R.string.delete)
                        )

                    }

                    shareBtn.setOnClickCallback {

                        val imagePaths = selectedImages.map { it.path }

                        // At most ten images are shared at once: with 10 selected the share runs,
                        // and with 11 a toast is shown and nothing is shared.
                        if (imagePaths.size <= 10) {
                            shareImages(context, imagePaths)
                        } else {

                            Toast.makeText(
                                context,
                                getString(R.string.max_share_limit_message),
                                Toast.LENGTH_SHORT
                            )
                                .show()

                        }

                    }

                    // Toggles between selecting every record and clearing the selection; the label
                    // always names the action the next tap will take.
                    subtitleText.setOnClickListener { view ->
                        if (!allSelected) {
                            allSelected = true
                            subtitleText.text = getString(R.string.unSelect_all)
                            lifecycleScope.launch {
                                applySelectionMode(true)
                            }
                        } else {
                            allSelected = false
                            subtitleText.text = getString(R.string.select_all)
                            lifecycleScope.launch {
                                applySelectionMode(false)
                            }
                        }

                    }
                }

            }


        }
    }

    /**
     * True once every record in folderModels is selected, through this toggle or by picking
     * records one by one; any deselection resets it.
     */
    var allSelected = false

    /**
     * True while at least one record is selected; the item callbacks use it to decide when the
     * whole grid must be redrawn.
     */
    var selectionMode = false

    /**
     * Removes each selected record through mainViewModel.removeLockedImage, reporting progress
     * before each removal, so with 4 records the dialog shows 0, 1, 2 and 3 of 4. It then reloads
     * the grid and leaves selection mode.
     */
    suspend fun deleteSelectedImages() {
        val context = context ?: return
        progressDialog = ProgressDialog(context)
        progressDialog?.showWithCallback { }
        progressDialog?.setTexts(
            "Deleting Photos",
            "Please hold on, we are deleting your files",
        )
        var i = 0
        // The size is read on every pass, so the loop covers exactly the records selected when it
        // reaches each index.
        while (i < selectedImages.size) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.updateProgress(i, selectedImages.size)
            }
            mainViewModel.removeLockedImage(selectedImages[i].id)
            i++
        }
        progressDialog?.dismiss()

        // The list is reloaded before the selection is cleared, so the grid is rebuilt without the
        // removed records.
        populateAdapter()

        applySelectionMode(false)

    }

    /**
     * For each selected record, moves the file from its vault path back to originalPath. Only when
     * the move is verified does it remove the record and add an ImageInfo for the new location to
     * dataLayer.images, then it reloads the grid and leaves selection mode.
     */
    fun unhideSelectedImages() {

        context?.let { context ->
            progressDialog = ProgressDialog(context).apply {
                showWithCallback { }

                setTexts(
                    getString(R.string.unhide_title_singale),
                    getString(R.string.deleting_photos_decription)
                )
            }

            executeTask({
                // Set for the whole restore so onStop does not clear selectedImages while this
                // loop is still reading it, and so onResume re-shows the progress dialog.
                inBackground = true
                var i = 0
                while (i < selectedImages.size) {
                    // A copy of i is captured because the launched coroutine may run after i has
                    // advanced.
                    val progressIndex = i
                    // Progress is posted through lifecycleScope, whose main dispatcher owns the
                    // dialog's views.
                    lifecycleScope.launch {
                        progressDialog?.updateProgress(progressIndex, selectedImages.size)
                    }
                    val selectedImage = selectedImages[i]
                    try {
                        val sourceFile = File(selectedImage.path)
                        val destFile = File(selectedImage.originalPath)
                        var restored = false

                        // On API 26 and later the file is moved with REPLACE_EXISTING, so a file
                        // already at originalPath is overwritten.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // API level 26 (O) or higher
                            Files.move(
                                sourceFile.toPath(),
                                destFile.toPath(),
                                StandardCopyOption.REPLACE_EXISTING
                            )
                            // The move counts as successful only if the vault file is gone; both
                            // paths are scanned so the media store can drop the old entry and pick
                            // up the restored one.
                            if (!sourceFile.exists()) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    MediaScannerConnection.scanFile(
                                        context,
                                        arrayOf(sourceFile.absolutePath, destFile.absolutePath),
                                        null,
                                        null
                                    )
                                }


                                println("File copied successfully")
                                mainViewModel.removeLockedImage(selectedImage.id)
                                restored = true
                            } else {
                                println("File copy failed or incomplete")

                            }
                        } else {
                            // Below API 26 the file is copied with overwrite, and the source is
                            // only deleted after the copy has been checked.
                            sourceFile.copyTo(destFile, true)

                            Log.d(
                                "CopyAndDelete",
                                "File deleted from ${sourceFile.absolutePath}"
                            )

                            Log.d(
                                "CopyAndDelete",
                                "exist : ${destFile.exists()}  length equals : ${destFile.length() == sourceFile.length()}"
                            )

                            // A copy is accepted only if the destination exists with the same
                            // length, so a 2048-byte source passes only when the destination is
                            // also 2048 bytes.
                            if (destFile.exists() && destFile.length() == sourceFile.length()) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    MediaScannerConnection.scanFile(
                                        context,
                                        arrayOf(destFile.absolutePath),
                                        null,
                                        null
                                    )
                                }
                                println("File copied successfully")
                                // The record is removed and restored set before the source is
                                // deleted, so a failed delete below still counts the file as
                                // restored.
                                mainViewModel.removeLockedImage(selectedImage.id)
                                restored = true
                                // Remove the source once the copy is verified
                                if (sourceFile.delete()) {
                                    // After a successful delete the old path is scanned so the
                                    // media store drops it.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        MediaScannerConnection.scanFile(
                                            context,
                                            arrayOf(sourceFile.absolutePath),
                                            null,
                                            null
                                        )
                                    }

                                    Log.d(
                                        "CopyAndDelete",
                                        "File deleted from ${sourceFile.absolutePath}"
                                    )
                                } else {
                                    Log.d(
                                        "CopyAndDelete",
                                        "File failed to delete from ${sourceFile.absolutePath}"
                                    )

                                }

                            } else {
                                println("File copy failed or incomplete")

                            }
                        }

                        // Only verified files are added to dataLayer.images, with the
                        // destination's absolute path in place of the vault path.
                        if (restored) {
                            dataLayer.images.add(
                                ImageInfo(
                                    selectedImage.id,
                                    selectedImage.uri,
                                    destFile.absolutePath,
                                    selectedImage.name
                                )
                            )
                            Log.d(
                                "CopyAndDelete",
                                "File copied to ${destFile.absolutePath} and deleted from source."
                            )
                        }

                    } catch (e: Exception) {
                        // A failure on one file is only printed; i++ still runs, so the loop goes
                        // on with the next record.
                        e.printStackTrace()

                    }
                    i++
                }
            }) {
                // Completion clears the flag, closes the dialog, reloads the grid and leaves
                // selection mode.
                inBackground = false

                progressDialog?.dismiss()
                populateAdapter()
                lifecycleScope.launch {
                    applySelectionMode(false)
                }

            }
        }
    }

    /**
     * True while a restore or picker import runs; onStop and onResume check it.
     */
    var inBackground = false

    /**
     * The three callbacks are assigned in setupCallbacks and passed to the adapter on every
     * submitFolders.
     */
    private lateinit var onClickCallback: (List<FileRecord>, Int, View) -> Unit

    private lateinit var onSelectionCallback: (FileRecord, ImageModelVault) -> Unit

    private lateinit var onFolderSelectionCallback:
            (List<FileRecord>, Boolean) -> Unit

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it reaches STARTED as the Activity Result API requires.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickerResult(result)
        }

    private fun onPickerResult(result: ActivityResult) {
        Log.d("filechekcing", "result = $result ")
        // Only an accepted result goes on; a cancelled picker leaves everything as it was.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val context = context ?: return
            // The dialog is created here and shown in hideFilesFromPicker.
            progressDialog = ProgressDialog(context)

            // Handle the selected images here
            hideFilesFromPicker(data)
        }
    }

    @SuppressLint("NewApi")
    private fun hideFilesFromPicker(data: Intent?) {
        val context = context ?: return

        // The import only runs inside runIfFragmentMainActivity's block; resultDataList starts
        // empty and is handed to MoveFilesToVaultTask with the picker's data.
        runIfFragmentMainActivity {

            progressDialog?.showWithCallback(ShowErrorDialogAction(this))

            try {
                inBackground = true

                val resultDataList = arrayListOf<File>()

                executeTask(
                    { MoveFilesToVaultTask(data, context, resultDataList, this) },
                    { OnVaultCopyFinished(this) }
                )

            } catch (e: Exception) {
                Log.d("exceptionnn", "hideFilesException : $e ")
            }
        }
    }

    /**
     * Repeats the initial load without the shimmer: fetch, sort by descending id, group, then
     * submit and refresh the placeholders. With null folderModels the adapter is left as it was.
     */
    fun populateAdapter() {
        context?.let { context ->


            executeTask({
                val lockedImages = mainViewModel.fetchUnlockedApps()
                // Sort images in descending order of ID
                val sortedImages =
                    lockedImages.sortedByDescending { it.id }
                folderModels =
                    mainViewModel.groupImagesByFolder(context, sortedImages)
            }) {
                folderModels?.let { folders ->
                    adapter.submitFolders(
                        parentList = folders,
                        onClickCallback = onClickCallback,
                        onItemSelectionCallback = onSelectionCallback,
                        onFolderSelectionCallback = onFolderSelectionCallback
                    )

                }


                updatePlaceholder()
            }

        }
    }

    // Add a folder's records to the selection or remove them from it
    suspend fun setImagesSelectedAsync(imageList: List<FileRecord>, selected: Boolean): Unit =
        withContext(Dispatchers.Main) {


            // Runs on the main thread, like the other code that changes selectedImages. Selecting
            // a folder with records A and B while A is already selected adds only B; deselecting
            // removes every record of that folder.
            if (selected) {
                // Add records to list if not already present
                imageList.forEach {
                    if (!selectedImages.contains(it)) {
                        selectedImages.add(it)
                    }


                }
            } else {
                // Remove records from list
                selectedImages.removeAll(imageList)


            }


        }

    // Apply the selection mode to all folders and their records

    suspend fun applySelectionMode(enable: Boolean) {

        // Does nothing when folderModels is null.
        withContext(Dispatchers.Main) {
            folderModels?.let { folders ->
                // Apply the selection state based on the enable flag
                if (enable) {
                    selectionMode = true

                    // The list is cleared before every record is re-added, so folders of 2 and 3
                    // records leave exactly 5 entries and the title reads "5 selected".
                    selectedImages.clear()
                    for (i in folders.indices) {
                        folders[i].heading.isSelected = true
                        for (element in folders[i].imageList) {
                            element.isSelected = true

                            selectedImages.add(element)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    viewDataBinding.titleText.text = "${selectedImages.size} " + getString(R.string.selected)


                } else {
                    // Leaving selection mode resets both flags and the select-all label, clears
                    // every isSelected flag and the list, restores the title and hides the
                    // selection bar.
                    allSelected = false
                    viewDataBinding.selectionBar.subtitleText.text = getString(R.string.select_all)
                    // Disable selection for all folders and items
                    selectionMode = false
                    for (i in folders.indices) {
                        folders[i].heading.isSelected = false
                        for (element in folders[i].imageList) {
                            element.isSelected = false

                        }
                    }
                    adapter.notifyDataSetChanged()
                    selectedImages.clear()
                    viewDataBinding.titleText.text = getString(R.string.vault)
                    viewDataBinding.selectionBar.root.visibility = View.GONE
                }

            }
        }


    }

    // Update visibility of placeholder views based on folder models
    private fun updatePlaceholder() {
        // A null folderModels is not treated as empty, so the placeholders stay hidden until a
        // load returns an empty list.
        if (folderModels?.isEmpty() == true) {
            lifecycleScope.launch {

                showView(viewDataBinding.placeHolderIv)
                showView(viewDataBinding.placeHolderText)
            }
        } else {
            lifecycleScope.launch {

                hideView(viewDataBinding.placeHolderIv)
                hideView(viewDataBinding.placeHolderText)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("lifecyclerChecking", "onDestroyView: vaultImageFragment")

    }

    override fun onPause() {
        super.onPause()
        Log.d("lifecyclerChecking", "onPause: vaultImageFragment")
        // Open dialogs are closed when the screen pauses; onResume shows the progress dialog again
        // if background work is still running.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }

        }

        optionsDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation is shown again each time this screen resumes.
        runIfFragmentMainActivity {
            it.setBottomNavigationViewVisibility(View.VISIBLE)
        }
        Log.d("lifecyclerChecking", "onResume: vaultImageFragment")

        val context = context ?: return
        val activity = activity ?: return

        // The status bar is set to white with this screen's drawable each time the screen resumes.
        setStatusBarColorAndDrawable(
            activity,
            ContextCompat.getColor(activity, R.color.white)
        )

        // Re-shows the progress dialog that onPause closed while a restore or import was still
        // running.
        if (inBackground) {
            progressDialog?.showWithCallback { }
        }


    }

    override fun onStart() {
        super.onStart()
        Log.d("lifecyclerChecking", "onStart: vaultImageFragment")

    }

    override fun onStop() {
        super.onStop()
        Log.d("lifecyclerChecking", "onStop: vaultImageFragment")
        // The selection is cleared when the screen stops, except during background work, which
        // still reads selectedImages.
        if (!inBackground) {
            lifecycleScope.launch {
                applySelectionMode(false)
            }

        }

    }

    private fun setupCallbacks() {
        // Opens the photo viewer with the tapped list and position, passed through
        // mainViewModel.setLanguageState, using the same current-destination guard as the add
        // button.
        onClickCallback = { imageModels, position, _ ->
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == R.id.vaultImageFragment) {
                mainViewModel.setLanguageState(PhotoViewPagerModel(imageModels.toMutableList(), position))
                findNavController().navigate(R.id.action_mainFragment_to_photoViewerFragment)
            }
        }

        onSelectionCallback = { imageModel, imageModelVault ->
            if (imageModel.isSelected) {
                if (!selectedImages.contains(imageModel)) {
                    selectedImages.add(imageModel)
                }

                // allSelected turns on when the selection count equals the total record count:
                // with folders of 2 and 3 records, picking the fifth makes 5 equal 5.
                if (selectedImages.size == folderModels?.map { it.imageList.size }?.sum()) {
                    allSelected = true
                    viewDataBinding.selectionBar.subtitleText.text =
                        getString(R.string.unSelect_all)
                }
            } else {
                allSelected = false
                viewDataBinding.selectionBar.subtitleText.text = getString(R.string.select_all)

                selectedImages.remove(imageModel)

            }

            // Update selection state for the entire folder
            val selectedListTitle =
                imageModelVault.imageList.filter { it.isSelected }
            val anyChange = imageModelVault.heading.isSelected
            imageModelVault.heading.isSelected =
                selectedListTitle.size == imageModelVault.imageList.size

            if (anyChange != imageModelVault.heading.isSelected) {
                // The heading is selected only when every record of its folder is. The grid is
                // redrawn only if that state flipped, for example when the last of 3 records in a
                // folder is picked.
                adapter.notifyDataSetChanged()
            }

            Log.d(
                "onSelectionCallback",
                "selectedListTitle : ${selectedListTitle.size}  \n imageTitleList = ${imageModelVault.imageList.size} "
            )

            Log.d(
                "onSelectionCallback",
                "selected list : ${selectedImages.size} imageModel = ${imageModel}"
            )
            if (!selectionMode) {
                // Picking the first record while not in selection mode redraws every row.
                adapter.notifyDataSetChanged()

            }
            selectionMode = selectedImages.isNotEmpty()
            if (selectedImages.isNotEmpty()) {
                // The title shows the count and the selection bar stays visible while anything is
                // selected; an empty selection restores the vault title and hides the bar.
                viewDataBinding.titleText.text = "${selectedImages.size} " + getString(R.string.selected)
                viewDataBinding.selectionBar.root.visibility = View.VISIBLE
            } else {
                viewDataBinding.titleText.text = getString(R.string.vault)
                viewDataBinding.selectionBar.root.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }

        // The folder's records are added or removed first; invokeOnCompletion then updates
        // selectionMode, the title and the bar once that coroutine has finished, including when it
        // is cancelled.
        onFolderSelectionCallback = { imageModel, selectAll ->
            lifecycleScope.launch {
                setImagesSelectedAsync(imageModel, selectAll)
            }.invokeOnCompletion {
                if (!selectionMode) {
                    adapter.notifyDataSetChanged()

                }
                selectionMode = selectedImages.isNotEmpty()
                if (selectedImages.isNotEmpty()) {
                    viewDataBinding.titleText.text =
                        "${selectedImages.size} " + getString(R.string.selected)
                    viewDataBinding.selectionBar.root.visibility = View.VISIBLE
                } else {
                    viewDataBinding.titleText.text = getString(R.string.vault)
                    viewDataBinding.selectionBar.root.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * While in selection mode, back only clears the selection; otherwise it pops the back stack.
     */
    private fun handleBack() {
        if (!selectionMode) {
            findNavController().popBackStack()
        } else {
            lifecycleScope.launch {
                applySelectionMode(false)
            }
        }
    }
}

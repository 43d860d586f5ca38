/*
 * A fragment that shows a three-column grid of images, lets the user select some, and hands the
 * selected ones to a launcher that moves them out, with a progress dialog. onViewCreated copies
 * dataLayer.images into imageList, builds the adapter, then wires callbacks and click listeners in
 * that order. Selection changes go through onSelectionCallback or applySelectionInternal; both
 * update selectedList, selectAll and selectionMode, and then updateViews redraws the header.
 * During a hide, dialogPending and popOnResume carry state across onPause, onStop and onResume, so
 * the dialog reappears and the screen pops once the work is done.
 */
package com.base.architecture.io.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MediaAdapter
import app.binding.AbstractListScreenBinding
import app.dialogs.ProgressDialog
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import app.gallery.model.ImageInfo
import app.hilt.fragment.PhotoGalleryFragmentBase
import app.lock.dao.AppLockViewModel
import app.lock.util.Prefs
import app.lock.util.goneView as gone
import app.lock.util.moveImagesLauncher as hideSelectedPhotos
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.setStatusBarColorAndDrawable
import app.lock.util.makeVisible as visible
import app.selectionsheet.SelectionSheetFragment
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class photoGallery : PhotoGalleryFragmentBase<AbstractListScreenBinding, MainViewModel>() {
    /**
     * True when every image is selected. It is set by the header button, by onSelectionCallback
     * when the two list sizes match, and by applySelectionInternal, and it picks the header icon
     * in updateViews.
     */
    var selectAll = false


    /**
     * True while selectedList is non-empty. It switches the header to the selected-count view and
     * makes back clear the selection instead of leaving the screen.
     */
    var selectionMode = false
    /**
     * Set by the completion callback. From then on, each onResume pops this screen if it is still
     * the current destination.
     */
    var popOnResume = false

    /**
     * Backs the grid. It is changed in place with clear and addAll, and the adapter is notified
     * afterwards.
     */
    var imageList: ArrayList<ImageInfo> = ArrayList()
    /**
     * Header title. It starts as the photo_gallery string and becomes the directory chosen in the
     * folder sheet.
     */
    var title: String = ""
    private var adapter: MediaAdapter? = null

    @Inject
    lateinit var dataLayer: AppLockViewModel
    /**
     * Holds the folder-picking sheet opened from dropDown.
     */
    private var loadingDialog: SelectionSheetFragment? = null

    private lateinit var onClickCallback: (Int) -> Unit
    private lateinit var onSelectionCallback: (ImageInfo) -> Unit


    /**
     * True from the hide click until completion. It stops onStop from clearing the selection
     * mid-hide and lets onResume reshow the dialog that onPause dismissed.
     */
    var dialogPending: Boolean = false
    private var loadingDialogInstance: ProgressDialog? = null
    /**
     * Images currently selected. This list goes to the hide launcher, and its size is the progress
     * total.
     */
    private var selectedList: ArrayList<ImageInfo> = ArrayList()

    /**
     * Called by the launcher for each moved image, with its new record and index.
     */
    lateinit var hideUpdateCallback: (lockedImage: FileRecord, imageInfo: ImageInfo, index: Int) -> Unit

    lateinit var onCompleteCallback: () -> Unit


    lateinit var dialogDissmissCallback: () -> Unit

    override val screenName: String get() = "photoGallery"

    override val layoutId: Int get() = R.layout.fragment_photo_gallery

    /**
     * In selection mode, back deselects everything and refreshes instead of navigating.
     */
    private fun onBackPressed() {


        if (selectionMode) {
            lifecycleScope.launch {
                applySelectionInternal(false) {
                    updateViews()
                    adapter?.notifyDataSetChanged()

                }
            }
        } else {
            findNavController().popBackStack()
        }
    }

    private fun setupCallbacks() {


        // Popping only when this screen is the current destination keeps the call from removing
        // some other back-stack entry. popOnResume covers the case where completion arrives while
        // another destination is on top.
        onCompleteCallback = {

            Log.d("callbackCheck", "callbacks: onComplete fragment")
            loadingDialogInstance?.dismiss()
            dialogPending = false
            popOnResume = true
            if (findNavController().currentDestination?.id == R.id.photoGallery) {
                findNavController().popBackStack()
                Prefs.backNavigated = true
            }

        }
        // Progress is index against selectedList.size, e.g. 3 of 10. Removing the image from
        // dataLayer.images keeps it out when onViewCreated rebuilds imageList.
        hideUpdateCallback = { lockedImage, imageInfo, index ->
            Log.d("callbackCheck", "callbacks: hideCallback fragment")
            lifecycleScope.launch {
                loadingDialogInstance?.updateProgress(index, selectedList.size)
                mainViewModel.saveLockedImage(lockedImage)
                dataLayer.images.remove(imageInfo)

            }
            Log.d("hideCallbackCheck", "$lockedImage index : $index ")
        }
        // Nothing to do when the progress dialog is dismissed
        dialogDissmissCallback = {
        }


    }

    /**
     * Runs inside with(viewDataBinding), so the bare view names below are binding fields.
     */
    private fun setupClickListeners() = with(viewDataBinding) {
        context?.let {

            // The flag and icon flip at once, and the item states and selectedList follow in
            // applySelectionInternal before the grid is redrawn.
            selectAllBtn.setOnClickListener {
                if (selectAll) {
                    selectAll = false
                    selectAllBtn.setImageResource(R.drawable.ic_header_add)

                    lifecycleScope.launch {
                        applySelectionInternal(false) {
                            updateViews()
                            adapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    selectAll = true
                    selectAllBtn.setImageResource(R.drawable.ic_header_added)

                    lifecycleScope.launch {
                        applySelectionInternal(true) {
                            updateViews()
                            adapter?.notifyDataSetChanged()
                        }
                    }

                }
            }
        }
        btnHide.setOnClickCallback {
            // An empty selection shows a toast instead of starting the launcher.
            if (selectedList.isNotEmpty()) {


                // Set before launching, so lifecycle callbacks fired during the hide see it in
                // progress.
                dialogPending = true
                loadingDialogInstance?.showWithCallback {
                    loadingDialogInstance?.setTexts(
                        getString(R.string.hiding_photo), getString(com.base.architecture.io.R.string.back_prevention)
                    )
                }

                lifecycleScope.launch {
                    hideSelectedPhotos(
                        this@photoGallery,
                        selectedList,
                        hideUpdateCallback,
                        onCompleteCallback,
                        dialogDissmissCallback
                    )
                }
            } else {

                context?.let {
                    Toast.makeText(it, getString(R.string.no_photos_selected), Toast.LENGTH_SHORT).show()
                }
            }


        }

        // Shown only when there are images and the sheet is not already visible, so the same
        // fragment is never added twice.
        dropDown.setOnClickListener {
            if (imageList.isNotEmpty()) {

                loadingDialog?.let {
                    if (!it.isVisible) {

                        it.show(childFragmentManager, null)
                    }
                }
            }
        }

        back.setOnClickCallback {
            onBackPressed()

        }
        // System back goes to the same handler as the back button.
        setOnBackPressed {
            onBackPressed()
        }

    }


    /**
     * Rebuilds the header from current state. For example, 12 images with 3 selected gives "12
     * items", "Hide (3)" and "3 selected".
     */
    private fun updateViews() = with(viewDataBinding) {

        photoSizeTv.text = "${imageList.size} " + getString(R.string.items)
        photoGalleryTitle.text = title
        btnHide.text = getString(R.string.hide) + " (${selectedList.size})"
        if (selectAll) {
            selectAllBtn.setImageResource(R.drawable.ic_header_added)
        } else {

            selectAllBtn.setImageResource(R.drawable.ic_header_add)
        }


        // The visibility swap and button background need a context, so all of it is skipped while
        // detached.
        context?.let {
            if (selectionMode) {
                btnHide.background = ContextCompat.getDrawable(it, com.base.architecture.io.R.drawable.background_action_button)
                selectedSizeTv.visible()
                photoSizeTv.gone()
                photoGalleryTitle.gone()
                dropDownImg.gone()
                dropDown.gone()
                selectedSizeTv.text = "${selectedList.size} " + getString(R.string.selected)
            } else {

                selectedSizeTv.gone()
                photoSizeTv.visible()
                photoGalleryTitle.visible()
                dropDownImg.visible()
                dropDown.visible()

                btnHide.background = ContextCompat.getDrawable(it, R.drawable.background_button_positive)
            }
        }

    }


    private fun setupRecyclerView() {
        val context = context ?: return

        // Taps on an item do nothing; only selection changes matter.
        onClickCallback = { position ->

        }
        // The adapter passes the image after setting its isSelected. Duplicates are not re-added,
        // and any deselect clears selectAll. With 5 images, selecting the fifth makes 5 == 5, so
        // selectAll turns on.
        onSelectionCallback = { image ->

            if (image.isSelected) {
                if (!selectedList.contains(image))
                    selectedList.add(image)
            } else {
                selectedList.remove(image)
                selectAll = false
                viewDataBinding.selectAllBtn.setImageResource(R.drawable.ic_header_add)

            }
            if (selectedList.size == imageList.size) {
                selectAll = true
                viewDataBinding.selectAllBtn.setImageResource(R.drawable.ic_header_added)

            }
            selectionMode = !selectedList.isEmpty()
            updateViews()

        }
        viewDataBinding.photoSizeTv.text = "${imageList.size} " + getString(R.string.items)
        adapter = MediaAdapter(context)

        // Configure the RecyclerView
        viewDataBinding.itemsList.layoutManager = GridLayoutManager(context, 3)
        // Delays restoring the scroll position until the adapter has items.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        viewDataBinding.itemsList.adapter = adapter

        // Set the adapter with data and callbacks
        adapter?.setItems(
            imageList, { onClickCallback(it as Int) }, { onSelectionCallback(it as ImageInfo) }
        )
    }


    /**
     * The update runs in a separate Main scope, not as a child of withContext, so this function
     * can return before the lists change. Callers must put their follow-up in onComplete, which
     * runs after the update job finishes.
     */
    private suspend fun applySelectionInternal(selectAll: Boolean, onComplete: () -> Unit) {
        withContext(Dispatchers.Default) {

            CoroutineScope(Dispatchers.Main).launch {
                if (selectAll) {
                    for (i in imageList.indices) {
                        imageList[i].isSelected = true
                    }
                    // Qualified because the parameter of the same name shadows the field.
                    this@photoGallery.selectAll = true
                    selectedList.clear()
                    selectedList.addAll(imageList)

                } else {
                    for (i in imageList.indices) {

                        imageList[i].isSelected = false
                    }

                    this@photoGallery.selectAll = false
                    selectedList.clear()


                }
            }.invokeOnCompletion {

                // Recomputed after the update, so selection mode ends up on only when selecting
                // all with a non-empty list.
                CoroutineScope(Dispatchers.Main).launch {
                    selectionMode = !selectedList.isEmpty()
                    onComplete()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("lifecyclerChecking", "onResume: photoGallery")


        if (context == null) return
        activity?.let {

            it.setStatusBarColorAndDrawable(
                ContextCompat.getColor(it, R.color.grey)
            )
        }


        // onPause dismisses the progress dialog, so it is shown again while a hide is still
        // running.
        if (dialogPending) {

            loadingDialogInstance?.showWithCallback { }

        }

        // Handles completion that arrived while the screen was not in front.
        if (popOnResume) {

            if (findNavController().currentDestination?.id == R.id.photoGallery) {

                findNavController().popBackStack()
                Prefs.backNavigated = true
            }


        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("lifecyclerChecking", "onStart: photoGallery")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.photo_gallery)
        // Picking a folder replaces the grid contents and title, then clears all selection, so
        // nothing from the previous folder stays counted.
        loadingDialog = SelectionSheetFragment.factory.create { item ->

            imageList.clear()
            imageList.addAll(item.photoList)
            title = item.directory
            lifecycleScope.launch {
                applySelectionInternal(false) {
                    updateViews()
                    adapter?.notifyDataSetChanged()

                }
            }


        }


        Log.d("lifecyclerChecking", "onViewCreated: photoGallery")

        context?.let { loadingDialogInstance = ProgressDialog(it) }

        // Rebuilt from dataLayer.images on every view creation, so images removed by the hide
        // callback do not return.
        imageList.clear()

        imageList.addAll(dataLayer.images)
        // Empty state: show the illustration and hide the controls that need images.
        if (imageList.isEmpty()) {

            Log.d("photoChecking", "imagelist isEmpty: ${imageList.size} ")

            viewDataBinding.noFilesIllustration.visible()
            viewDataBinding.selectAllBtn.gone()
            viewDataBinding.dropDownImg.gone()
            viewDataBinding.btnHide.gone()

        } else {
            Log.d("photoChecking", "imagelist isNotEmpty: ${imageList.size} ")

            viewDataBinding.noFilesIllustration.gone()
            viewDataBinding.selectAllBtn.visible()
            viewDataBinding.dropDownImg.visible()
            viewDataBinding.btnHide.visible()

        }
        Log.d("lifecyclerChecking", "PhotoGallery: ${dataLayer.images}")
        Log.d("lifecyclerChecking", "PhotoGallerySize: ${dataLayer.images.size}")
        // The callbacks must be assigned before any click, because the listeners read these
        // lateinit values when tapped.
        setupRecyclerView()
        setupCallbacks()
        setupClickListeners()



    }

    override fun onStop() {
        super.onStop()


        // Clears the selection on stop unless a hide is running, because the launcher is still
        // working through selectedList.
        if (!dialogPending) {
            lifecycleScope.launch {
                applySelectionInternal(false) {
                    updateViews()
                    adapter?.notifyDataSetChanged()
                }

            }
        }
        Prefs.lockState = 0
    }

    override fun onPause() {
        super.onPause()
        // dialogPending is left unchanged here, so onResume can show the dialog again.
        if (loadingDialogInstance != null && loadingDialogInstance?.isShowing == true) {
            loadingDialogInstance?.dismiss()
        }
        Log.d("lifecyclerChecking", "onPause: photoGallery")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("lifecyclerChecking", "onDestroyView: photoGallery")

    }
}

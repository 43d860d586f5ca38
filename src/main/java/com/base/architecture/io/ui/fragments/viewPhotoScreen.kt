/*
 * Displays one image file whose path and name come from the view model's getSettings() record, and
 * lets the user go back or delete that record. Picasso loads the picture from a file URI, and the
 * title and subtitle are both formatted from the record's name. Deleting goes through a
 * confirmation dialog whose callback removes the record by id on an IO coroutine, then navigates
 * up on the main dispatcher. Each navigation step is guarded by isSameDestination. Every resume
 * reapplies the window colours and hands MainActivityRefresher to the hosting main activity.
 */
package com.base.architecture.io.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import app.binding.AvatarBinding
import app.dialogs.DeleteConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lock.util.Prefs
import app.lock.util.isSameDestination
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.setWindowColors
import java.io.File

class viewPhotoScreen: BaseFragment<AvatarBinding, MainViewModel>() {
    override val layoutId: Int get() {
        return R.layout.fragment_view_photo_screen
    }

    override val screenName: String get() {
        return "viewPhotoScreen"
    }
    private fun navigateBack(view: View) {
        if (isSameDestination(this)) {
            findNavController().navigateUp()
        }
    }
    private fun showInfoDialog(view: View) {
       val dialog = DeleteConfirmDialog.newInstance {
            CoroutineScope(Dispatchers.IO).launch {
                // The id is read when the user confirms, not when the dialog is created.
                mainViewModel.removeIntruderRecord(mainViewModel.getSettings().id)
                // Navigation must happen on the main thread, so this switches to Dispatchers.Main
                // once removeIntruderRecord returns.
                CoroutineScope(Dispatchers.Main).launch {
                    if (isSameDestination(this@viewPhotoScreen)) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
        dialog.isCancelable = true
        dialog.show(childFragmentManager, null)

    }
    override fun onResume() {
        super.onResume()
        runIfFragmentMainActivity(
            MainActivityRefresher
        )

        activity?.setWindowColors()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored path is treated as a local file path and wrapped as a file URI for Picasso.
        val selectedImageUri: Uri = Uri.fromFile(File(mainViewModel.getSettings().path))
        Picasso.get()
            .load(selectedImageUri)
            .into(viewDataBinding.imageView, object : Callback {
                // Load failures are only logged, and this call sets no placeholder or error image.
                override fun onError(e: Exception?) {
                    Log.d("imageLoadingCheck", "onError Exception : $e ")
                    e?.printStackTrace()
                }

                override fun onSuccess() {
                    Log.d("imageLoadingCheck", "onSuccess: ")
                }
            })
        viewDataBinding.labelTitle.text=Prefs.formatTitle(mainViewModel.getSettings().name)
        viewDataBinding.labelSubTitle.text=Prefs.formatSubtitle(mainViewModel.getSettings().name)
        viewDataBinding.ivBack.setOnClickListener {
            navigateBack(it)
        }
        viewDataBinding.ivDelete.setOnClickListener {

            showInfoDialog(it)
        }
    }
}

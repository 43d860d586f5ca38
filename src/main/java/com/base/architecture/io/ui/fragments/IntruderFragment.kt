/*
 * Shows stored intruder records in a two-column grid, lets the user select and delete them, and
 * turns the intruder feature on or off depending on camera permission. onViewCreated first sets up
 * the selector lambda, then loads the records into the adapter, then wires the views. The selector
 * refreshes the header and the delete button each time the selection or the list changes. The
 * toggle either asks for the permission or opens the system settings page, and
 * permissionRequestPending tells onResume to match the switch and the stored flag to the real
 * permission on return. Back first clears any selection; otherwise it shows an interstitial ad if
 * the view model holds one, then pops this screen.
 */
package com.base.architecture.io.ui.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import app.ads.InterstitialAdHelper
import app.adapter.IntruderAdapter
import app.binding.SettingsItemBinding
import app.di.BaseFragment
import app.dialogs.DeleteConfirmDialog
import app.dialogs.SelfieLimitDialog
import app.lock.util.Prefs
import app.lock.util.goneView
import app.lock.util.AppUtils.hasNetworkConnection
import app.lock.util.makeVisible
import app.lock.util.AppUtils.runIfFragmentMainActivity
import app.lock.util.setCameraPermissionRequested
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.AppUtils.setWindowColors
import app.lock.util.AppUtils.showMessage
import app.lock.util.showView
import app.overlay.PermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntruderFragment : BaseFragment<SettingsItemBinding, MainViewModel>() {

    private val binding get() = viewDataBinding
    /**
     * Set just before leaving for the system settings screen. onResume reads and clears it, so the
     * switch is matched to the granted permission once per return.
     */
    private var permissionRequestPending = false
    /**
     * The adapter gets this same list, so deletions change it in place and then notify the
     * adapter.
     */
    private var intruderList: ArrayList<IntruderRecord>? = null
    private var adapter: IntruderAdapter? = null
    /**
     * Holds the records the user has ticked, which are the same objects as in intruderList. This
     * lets removeAll on intruderList drop exactly those entries.
     */
    private var deleteList: ArrayList<IntruderRecord>? = null
    lateinit var callback: OnBackPressedCallback
    /**
     * Assigned in onViewCreated before anything calls it. It is used to refresh the header after
     * any change to the selection or the list.
     */
    lateinit var selector: () -> Unit
    lateinit var onClickCallback: (item: IntruderRecord) -> Unit
    lateinit var onDeleteClickCallback: (item: IntruderRecord) -> Unit

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Log.d("TAG", "check_camera_permission: = in if requestPermissionLauncher $isGranted")
                // Permission granted
                context?.let {
                    sharedPreferences?.setIntruderOn(it, true)
                }
            } else {
                Log.d("TAG", "check_camera_permission: = in else requestPermissionLauncher $isGranted")
                // Permission denied
                context?.let {
                    sharedPreferences?.setIntruderOn(it, false)
                }
                binding.toggleSwitch.isChecked = false
                // With no rationale after a denial the system no longer shows its dialog, so the
                // user is sent to app settings and onResume reads the outcome.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    permissionRequestPending = true
                    openAppSettings()
                }
            }
        }

    override val layoutId: Int
        get() = R.layout.fragment_intruder

    override val screenName: String
        get() = "IntruderFragment"

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback was added to the activity's dispatcher with the activity as owner, so it
        // would outlive this view. Disabling and removing it stops back presses from reaching a
        // binding that no longer exists.
        callback.isEnabled = false
        callback.remove()
    }

    override fun onResume() {
        super.onResume()
        runIfFragmentMainActivity(this) {
            // Safely execute code that requires MainActivity instance
            if (hasNetworkConnection(it)) {
                sharedPreferences?.let { pref ->
                    if (!pref.getRemoveAds()) {
                        it.refreshBannerAd()
                        it.updateNativeAdVisibility()
                    }
                }
            }
        }
        activity?.let {
            setWindowColors(it)
        }
        context?.let {
            // The pending branch runs first so a grant made in settings turns the switch on and
            // stores the flag. The unconditional check below then covers the denied case.
            if (permissionRequestPending) {
                permissionRequestPending = false
                if (!PermissionChecker.hasCameraPermission(it)) {
                    Log.d(
                        "TAG",
                        "check_camera_permission: = in if onresume ${PermissionChecker.hasCameraPermission(it)}"
                    )
                    binding.toggleSwitch.isChecked = false
                } else {
                    Log.d(
                        "TAG",
                        "check_camera_permission: = in else onresume ${PermissionChecker.hasCameraPermission(it)}"
                    )
                    binding.toggleSwitch.isChecked = true
                    sharedPreferences?.setIntruderOn(it, true)
                }
            }
            // This runs on every resume, not only after a request. Revoking the camera permission
            // while the app is in the background therefore turns the feature off on return.
            if (!PermissionChecker.hasCameraPermission(it)) {
                Log.d(
                    "TAG",
                    "check_camera_permission: = in if onresume ${PermissionChecker.hasCameraPermission(it)}"
                )
                binding.toggleSwitch.isChecked = false
                sharedPreferences?.setIntruderOn(it, false)
            }
            Log.d(
                "TAG",
                "check_camera_permission: = before if onresume ${permissionRequestPending} ${
                    PermissionChecker.hasCameraPermission(
                        it
                    )
                }"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selector = {
            updateTextView()
        }
        // The selector runs before the new list is assigned
        deleteList = arrayListOf<IntruderRecord>().apply { selector() }
        // The order matters: setupRecycler calls selector, so selector must already be assigned.
        // showEmptyState runs last because it reads the loaded intruderList.
        setupRecycler()
        setupViews()
        showEmptyState()
    }

    private fun setupViews() {
        context?.let {
            // The stored flag is applied before the change listener is attached, so restoring the
            // switch neither writes preferences nor asks for permission.
            binding.toggleSwitch.isChecked =
                sharedPreferences?.getIntruderOn(it, false) == true
            Log.d(
                "TAG",
                "check_camera_permission: = in clickListener ${sharedPreferences?.getIntruderOn(it, false) == true}"
            )
        }
        binding.bactBtn.setOnClickCallback {
            showAdAndMoveNext()
        }
        // Switching on without camera permission does not store the flag here. It is stored later
        // by the launcher result or by onResume once the permission is confirmed.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                context?.let {
                    if (!PermissionChecker.hasCameraPermission(it)) {
                        setCameraPermissionRequested(true)
                        // This method tells whether the app should "display an education/info about why it needs the permission."
                        val shouldShowRationale =
                            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        if (!shouldShowRationale) {
                            showMessage("3", 5)
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        } else {
                            showMessage("2", 5)
                            permissionRequestPending = true
                            openAppSettings()
                        }
                    } else {
                        // permission granted
                        context?.let {
                            sharedPreferences?.setIntruderOn(
                                it, true
                            )
                        }
                    }
                }
            } else {
                context?.let {
                    sharedPreferences?.setIntruderOn(it, false)
                }
            }
        }
        binding.deleteBtnIntruder.setOnClickCallback {
            Log.d("delleette", "deleteList : $deleteList ")
            // Two cases. With a non-empty selection, only the selected records are deleted. With
            // no selection but records present, every record is deleted.
            if (deleteList?.isNotEmpty() == true) {
                val deleteFragment = DeleteConfirmDialog.newInstance {
                    binding.progressBar.makeVisible()
                    // delete item from database
                    val items = ArrayList(deleteList ?: arrayListOf())
                    CoroutineScope(Dispatchers.IO).launch {
                        for (item in items) {
                            Prefs.deleteFile(item.path)
                            mainViewModel.removeIntruderRecord(item.id)
                        }
                        // Returns to the main thread because the work below touches the list used
                        // by the adapter and changes views.
                        CoroutineScope(Dispatchers.Main).launch {
                            intruderList?.removeAll(items)
                            deleteList?.clear()
                            // The selector updates views, so it runs on the main thread rather than on
                            // the IO coroutine.
                            selector()
                            binding.progressBar.goneView()
                            adapter?.notifyDataSetChanged()
                            showEmptyState()
                        }
                    }
                }
                deleteFragment.isCancelable = true
                deleteFragment.show(childFragmentManager, null)
            } else if (intruderList?.isNotEmpty() == true) {
                val deleteFragment = DeleteConfirmDialog.newInstance {
                    // delete item from database
                    binding.progressBar.makeVisible()
                    CoroutineScope(Dispatchers.IO).launch {
                        // Each record's path is passed to Prefs.deleteFile before the rows are
                        // cleared, while intruderList still holds the paths.
                        for (item in intruderList ?: arrayListOf()) {
                            Prefs.deleteFile(item.path)
                        }
                        mainViewModel.deleteAllIntruderRecords()
                        CoroutineScope(Dispatchers.Main).launch {
                            intruderList?.clear()
                            binding.noIntruderIv.makeVisible()
                            binding.listView.adapter?.notifyDataSetChanged()
                            binding.progressBar.goneView()
                            // After delete-all the list is empty, so selector then hides this
                            // button.
                            binding.deleteBtnIntruder.setImageResource(R.drawable.delete_icon)
                            selector()
                        }
                    }
                }
                deleteFragment.isCancelable = true
                deleteFragment.show(childFragmentManager, null)
            }
        }
        binding.settingBtnIntruder.setOnClickCallback {
            val dialog = SelfieLimitDialog.newInstance {
                // do nothing
            }
            dialog.isCancelable = true
            dialog.show(childFragmentManager, null)
        }
        // Created enabled. Back first leaves selection mode by clearing every isSelected flag and
        // the delete list, and only leaves the screen when nothing is being selected.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (adapter?.isSelectionMode == true) {
                    intruderList?.let {
                        for (i in 0 until it.size) {
                            it[i].isSelected = false
                        }
                        deleteList?.clear()
                        selector()
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    showAdAndMoveNext()
                }
            }
        }
        // Register the callback with the activity's back dispatcher
        activity?.let {
            it.onBackPressedDispatcher.addCallback(it, callback)
        }
    }

    private fun navigateBack() {
        // Pops only when this fragment is the current destination. A second trigger after
        // navigation has already happened then does nothing.
        findNavController().currentDestination?.id?.let { id ->
            if (id == R.id.intruderFragment) {
                findNavController().popBackStack()
            }
        }
    }

    private fun setupRecycler() {
        intruderList = getIntruderRecords() as ArrayList<IntruderRecord>
        // Runs while deleteList is still empty, so the header shows the default title and the
        // delete button follows whether any records loaded.
        selector()
        onClickCallback = { item ->
            mainViewModel.setSettings(item)
            val navController = findNavController()
            // Check if the current destination matches the calling fragment
            if (navController.currentDestination?.id == R.id.intruderFragment) {
                navController.navigate(R.id.intruderDetails)
            }
        }
        // Adds or removes the item based on its isSelected value at the time of the call. selector
        // then shows the new selection count.
        onDeleteClickCallback = { item ->
            if (item.isSelected) {
                deleteList?.add(item)
                selector()
            } else {
                deleteList?.remove(item)
                selector()
            }
        }
        context?.let {
            // Two columns of record thumbnails.
            binding.listView.layoutManager = GridLayoutManager(it, 2)
            intruderList?.let { list ->
                adapter = IntruderAdapter(
                    it, list, onClickCallback, onDeleteClickCallback
                )
                binding.listView.adapter = adapter
            }
        }
    }

    fun getIntruderRecords(): List<IntruderRecord> {
        return mainViewModel.getAllApps()
    }

    fun openAppSettings() {
        context?.let {
            Toast.makeText(
                it, getStringOrEmpty(R.string.enable_camera_permission), Toast.LENGTH_SHORT
            ).show()
            // This settings action with a package URI opens this app's own details page, where the
            // user can grant the camera permission by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", it.packageName, null)
            }
            startActivity(intent)
        }
    }

    fun showEmptyState() {
        // This only makes the empty view visible. Nothing here hides it again when records exist.
        if (intruderList.isNullOrEmpty()) {
            binding.noIntruderIv.makeVisible()
        }
    }

    fun updateTextView() {
        Log.d("listChange", "updateTextView: deletelist = $deleteList and list = $intruderList")
        // Example: with 3 items selected, the settings button is hidden and the header reads 3
        // followed by the selected string.
        if (deleteList?.isEmpty() == false) {
            binding.settingBtnIntruder.goneView()
            binding.hintView.text = "${deleteList?.size} ${getStringOrEmpty(R.string.selected)}"
        } else {
            binding.settingBtnIntruder.showView()
            binding.hintView.text = getStringOrEmpty(R.string.intruder_selfies)
        }
        // The delete button follows the whole list, not the selection, so it stays visible while
        // any record exists.
        if (!intruderList.isNullOrEmpty()) binding.deleteBtnIntruder.makeVisible()
        else binding.deleteBtnIntruder.goneView()
    }

    private fun showAdAndMoveNext() {
        activity?.let {
            Log.e(
                "SHOW_BACKPRESS_AD",
                "showAdAndMoveNext: ${mainViewModel.getInterstitial()}"
            )
            // Both results of the ad callback do the same thing: they reset the showing flag and
            // clear the held ad, so it is not shown twice, then pop this screen.
            if (mainViewModel.getInterstitial() != null) {
                val interstitialAd = mainViewModel.getInterstitial()!!
                InterstitialAdHelper.showBackPressAd(
                    it, interstitialAd
                ) { adShown ->
                    if (adShown) {
                        // Ad was shown, proceed with your next action
                        InterstitialAdHelper.setBackPressAdShowing(false)
                        mainViewModel.setInterstitialAd(null)
                        navigateBack()
                    } else {
                        // Ad not shown or an error occurred, proceed with your next action
                        InterstitialAdHelper.setBackPressAdShowing(false)
                        mainViewModel.setInterstitialAd(null)
                        navigateBack()
                    }
                }
            } else {
                navigateBack()
            }
        }
    }
}

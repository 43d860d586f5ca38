/*
 * Shows the device's apps as two switchable lists, locked and unlocked, and locks or unlocks an
 * app when its row is tapped, sending each change to MainViewModel together with the saved sort
 * type and the current search text. The active tab lives both in unlockedState and in the view
 * model's unlock-state LiveData; the state observer restyles the tabs and re-registers the list
 * observers, which choose between a list, an empty or search footer, and the shimmer placeholder.
 * Locking needs usage-access and overlay permissions; when they are missing, the tapped app is
 * parked in AppUtils.appNameIcon, a permission dialog opens the system settings, and handler
 * runnables poll every second to relaunch MainActivity once access is granted. onViewCreated then
 * finishes any parked lock. Sort changes and some resumes reload the lists behind a progress
 * dialog that is dismissed 700 ms after loading completes.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R
import app.adapter.AppListAdapter
import app.ads.InterstitialAdHelper
import analytics.Analytics
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import base.BaseHiltFragment
import com.base.architecture.io.anchors.model_classes.AppNameIcon
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.MainActivity
import app.binding.ShimmerInputListBinding
import app.dialogs.PermissionDialog2
import app.dialogs.ProgressDialog as ProgressDialog2
import app.dialogs.AllowPermissionDialog as ServicePermissionDialog
import app.dialogs.SortDialog
import app.dialogs.UnlockDialog
import java.util.ArrayList
import com.base.architecture.io.datalayer.room_db.entity.LockedApp
import app.dialogs.AllowPermissionDialog
import app.prefs.AppPreferences
import app.lock.util.AppUtils
import app.lock.util.goneView
import androidx.core.view.isVisible

class LockUnlockAppScreenFragmentNew : BaseHiltFragment<ShimmerInputListBinding, MainViewModel>() {
    /**
     * Created in setupAdapters; until then the observers' setIcons calls are no-ops because of the
     * safe call.
     */
    private var lockedAppsAdapter: AppListAdapter? = null
    private var unlockedAppsAdapter: AppListAdapter? = null
    /**
     * Kept so showPermissionDialog does not open a second dialog over a visible one, and so
     * onPause can dismiss it.
     */
    private var permissionDialog: PermissionDialog2? = null
    /**
     * Held only so onPause can dismiss the settings-unlock confirmation.
     */
    private var unlockDialog: UnlockDialog? = null
    /**
     * Built in onViewCreated once a context exists; shown while loadMatchingApps runs and
     * dismissed from its completion callback.
     */
    private var progressDialog: ProgressDialog2? = null
    /**
     * true means the unlocked tab is active. It changes only through the tab clicks in
     * setupClickListeners, and the observers test it with == true or == false, so a null value
     * would match neither branch.
     */
    private var unlockedState: Boolean? = true

    override val layoutId = R.layout.lock_unlock_app_fragment
    override val screenName = "LockUnlockAppScreenFragment"

    /**
     * Read fresh on each access, so every view model call filters by whatever is typed now; it is
     * empty after clearSearch.
     */
    val searchText: String
        get() = viewDataBinding.inputField.text.toString()

    private fun navigateToNext() {
        findNavController().navigateUp()
    }

    /**
     * With a stored interstitial, navigation waits for the ad's callback, which runs whatever the
     * success flag says; the ad is then cleared from the view model so it is never shown twice.
     * Without an ad the screen goes back at once, and with no activity nothing happens.
     */
    private fun showInterstitialThenNavigate() {
        val activity = activity
        if (activity != null) {
            Log.e(
                "SHOW_BACKPRESS_AD",
                "showAdAndMoveNext: " + mainViewModel.getInterstitial()
            )
            if (mainViewModel.getInterstitial() != null) {
                InterstitialAdHelper.showBackPressAd(
                    activity,
                    mainViewModel.getInterstitial()!!
                ) { success: Boolean ->
                    InterstitialAdHelper.setBackPressAdLoading(false)
                    mainViewModel.setInterstitialAd(null)
                    navigateToNext()
                }
            } else {
                navigateToNext()
            }
        }
    }

    /**
     * Locks straight away with no permission check. The sort type falls back to 1 when nothing is
     * saved.
     */
    fun addToLockedAppsNow(packageName: String, icon: AppNameIcon) {
        val ctx = context ?: return
        val sortType = sharedPreferences?.getSorted(ctx, 1) ?: 1
        Log.d("sortType_check", "addToLockedAppsNow: $sortType")
        // Example: the setting-lock preference is true and the package is an ordinary app, so
        // allowAd is true; for AppUtils.settingsPackage it is false whatever the preference says.
        val allowAd = (sharedPreferences?.getSettingLock(ctx) == true) &&
                packageName != AppUtils.settingsPackage
        mainViewModel.lockApp(LockedApp(packageName), icon, sortType, allowAd, searchText)
        Toast.makeText(ctx, getStringOrEmpty(R.string.alert_application_locked), Toast.LENGTH_SHORT)
            .show()
        // Clears the parked app so onViewCreated will not lock it again; the unlocked list is
        // refreshed because the app has just left it.
        AppUtils.setAppNameIcon(null)
        showUnlockedAppsList()
    }

    /**
     * Shared by the back press and the search icon: while the search field is open the first press
     * only closes it, and a later press leaves the screen. AppUtils.isSearchBlocked turns both
     * into no-ops.
     */
    fun onSearchAction() {
        if (AppUtils.isSearchBlocked) return
        if (viewDataBinding.inputField.isVisible) {
            clearSearch()
        } else {
            showInterstitialThenNavigate()
        }
    }

    /**
     * Returns true when there is no context, so callers go ahead, and false whenever either
     * permission is missing.
     */
    fun ensurePermissions(icon: AppNameIcon): Boolean {
        val ctx = context ?: return true
        Log.d("permissionStateCheck","checkPermission: ${Settings.canDrawOverlays(ctx)} ${hasUsageStatsPermission(ctx)}")
        // The keyboard is hidden first so the permission dialog is not covered; any failure here
        // is ignored.
        try {
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(viewDataBinding.inputField.windowToken, 0)
        } catch (_: Exception) {

        }
        if (!hasUsageStatsPermission(ctx) || !Settings.canDrawOverlays(ctx)) {

            // Parks the tapped app so the lock can be completed when the fragment is rebuilt after
            // the user returns from settings.
            AppUtils.setAppNameIcon(icon)
            // Example: usage access granted and overlay missing gives showPermissionDialog(true,
            // false).
            showPermissionDialog(hasUsageStatsPermission(ctx), Settings.canDrawOverlays(ctx))
            return false
        }
        return true
    }

    fun clearSearch() {
        val binding = viewDataBinding
        // Setting empty text fires afterTextChanged, so searchApps("") reloads the lists
        // unfiltered before the header views come back.
        binding.inputField.setText("")
        AppUtils.hideView(binding.inputField)
        AppUtils.showView(binding.titleView)
        AppUtils.showView(binding.iconView)
        AppUtils.showView(binding.footerDividerView)
        activity?.let { AppUtils.hideKeyboard(it, binding.inputField) }
    }

    /**
     * Removes the package from the locked set through unlockApp, shows the "unlocked" toast and
     * then refreshes the locked-tab view.
     */
    fun unlockAppByPackage(packageName: String, icon: AppNameIcon) {
        val ctx = context
        // Falls back to sort type 1 when there is no context or no saved value.
        val sortType = ctx?.let { sharedPreferences?.getSorted(it, 1) } ?: 1
        Toast.makeText(context, getStringOrEmpty(R.string.alert_application_unlocked), Toast.LENGTH_SHORT)
            .show()
        mainViewModel.unlockApp(LockedApp(packageName), icon, sortType, searchText)
        // Refreshes the locked tab from the view model's hasNoLockedApps flag right after the
        // unlock request.
        showLockedAppsList()
    }

    /**
     * Locks only when AppPreferences says the service permission was allowed; otherwise the
     * service-permission dialog opens and no lock happens. A row without a package name does
     * nothing.
     */
    fun lockAppIfPermitted(icon: AppNameIcon) {
        val ctx = context ?: return
        val isServiceAllowed = AppPreferences(ctx).servicePermissionAllowed
        if (isServiceAllowed) {
            val packageName = icon.packageName ?: return
            addToLockedAppsNow(packageName, icon)
        } else {
            AllowPermissionDialog.showServicePermission(ctx, this)
        }
    }


    /**
     * The observer acts only while the locked tab is active (unlockedState == false): it toggles
     * MainActivity's banner container and chooses the footer or the list. Any exception is logged
     * and that update is dropped.
     */
    fun observeLockedApps() {
        mainViewModel.lockedAppsLive.observe(viewLifecycleOwner, { lockedApps: List<AppNameIcon> ->
            try {
                val mainActivity =
                    if (activity is MainActivity) {
                        activity as MainActivity?
                    } else {
                        null
                    }
                mainActivity?.let {
                    // Example: zero locked apps on the locked tab hides the banner; three locked
                    // apps shows it.
                    if (lockedApps.size == 0 && unlockedState == false) {
                        Log.e(
                            "CHECK_UNLOCK_APPS",
                            " lockedApp.setOnSingleClickListener = lockedApps 1= ${lockedApps.size} $unlockedState"
                        )
                        it.viewDataBinding.homebannerLL.goneView()
                    } else if (lockedApps.size > 0 && unlockedState == false) {
                        Log.e(
                            "CHECK_UNLOCK_APPS",
                            " lockedApp.setOnSingleClickListener = lockedApps 2= ${lockedApps.size} $unlockedState"
                        )
                        AppUtils.showView(it.viewDataBinding.homebannerLL)
                    }
                }

                if (lockedApps.size == 0 && unlockedState == false) {

                    // With the search field closed, an empty list means nothing is locked; with it
                    // open, it means the search matched no locked app, so the search footer is
                    // shown instead.
                    if (!viewDataBinding.inputField.isVisible) {
                        AppUtils.hideView(viewDataBinding.shimmerContainer)
                        AppUtils.hideView(viewDataBinding.listView)
                        AppUtils.showView(viewDataBinding.footerView)
                        val ctx = context
                        if (ctx != null) {
                            viewDataBinding.footerView.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(ctx, R.drawable.ic_empty_locked_apps),
                                null,
                                null
                            )
                            viewDataBinding.footerView.text = getStringOrEmpty(
                                R.string.alert_empty_locked_apps
                            )
                        }

                    } else {
                        if (viewDataBinding.inputField.isVisible) {
                            AppUtils.hideView(viewDataBinding.shimmerContainer)
                            AppUtils.hideView(viewDataBinding.listView)
                            AppUtils.showView(viewDataBinding.footerView)
                            val ctx = context
                            if (ctx != null) {
                                viewDataBinding.footerView.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    ContextCompat.getDrawable(ctx, R.drawable.ic_unlocked_apps_search),
                                    null,
                                    null
                                )
                                viewDataBinding.footerView.text = getStringOrEmpty(
                                    R.string.alert_application_search
                                )
                            }
                        }
                    }

                } else if (unlockedState == false){
                    // A non-empty locked tab shows the first list and hides the unlocked list and
                    // the footer.
                    AppUtils.showView(viewDataBinding.listView)
                    AppUtils.hideView(viewDataBinding.secondListView)
                    AppUtils.hideView(viewDataBinding.footerView)
                    // Content arriving on the locked tab clears AppUtils' unlock-pending flag and,
                    // if a permission request was pending, clears that flag and resets the
                    // setting-lock preference.
                    AppUtils.setUnlockPending(false)
                    if (AppUtils.isPermissionPending) {
                        AppUtils.setPermissionPending(false)
                        context?.let { sharedPreferences?.resetSettingLock(it) }
                    }
                    // The cache size equals the row count, so, say, 12 locked apps keep all 12 row
                    // views cached instead of rebinding on scroll.
                    viewDataBinding.listView.setItemViewCacheSize(lockedApps.size)
                    lockedAppsAdapter?.setIcons(lockedApps)
                }

            } catch (e: Exception) {
                Log.e("TAG", "ExgetLockListRv-$e")
            }
        })
    }

    /**
     * Mirrors observeLockedApps for the unlocked tab but uses the second list. Failures while
     * registering are swallowed.
     */
    fun observeUnlockedApps() {
        try {
            mainViewModel.unlockedAppsLive.observe(viewLifecycleOwner, { unLockedApps: List<AppNameIcon> ->
                val mainActivity = if (activity is MainActivity) {
                    activity as MainActivity?
                } else {
                    null
                }
                mainActivity?.let {
                    // Example: with the unlocked tab active, an empty list hides MainActivity's
                    // banner and five apps show it.
                    if (unLockedApps.size == 0 && unlockedState == true) {
                        Log.e("CHECK_UNLOCK_APPS", "Unlocked Apps: 1:: ${unLockedApps.size}, Search Text: $searchText")
                        it.viewDataBinding.homebannerLL.goneView()
                    } else if (unLockedApps.size > 0 && unlockedState == true) {
                        Log.e("CHECK_UNLOCK_APPS", "Unlocked Apps: ${unLockedApps.size}")
                        AppUtils.showView(it.viewDataBinding.homebannerLL)
                    }
                }

                // Runs when the unlocked list is empty on either tab, or when the unlocked tab holds
                // only its two header rows. The early return drops the update once the fragment
                // has no context.
                if (unLockedApps.size == 0 || (unLockedApps.size == 2 && unlockedState == true)) {
                    if (context == null) return@observe

                    // The search branch below leaves listView as it is, while the empty branch
                    // hides both lists.
                    if (!viewDataBinding.inputField.isVisible) {
                        AppUtils.showView(viewDataBinding.footerView)
                        AppUtils.hideView(viewDataBinding.shimmerContainer)
                        AppUtils.hideView(viewDataBinding.listView)
                        AppUtils.hideView(viewDataBinding.secondListView)
                        val ctx = context
                        if (ctx != null) {
                            viewDataBinding.footerView.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(ctx, R.drawable.ic_unlocked_apps_empty), null, null
                            )
                            viewDataBinding.footerView.text = getStringOrEmpty(R.string.alert_empty_unlocked_apps)
                        }

                    } else {
                        if (viewDataBinding.inputField.isVisible) {
                            AppUtils.showView(viewDataBinding.footerView)
                            AppUtils.hideView(viewDataBinding.shimmerContainer)
                            AppUtils.hideView(viewDataBinding.secondListView)

                            val ctx = context
                            if (ctx != null) {
                                viewDataBinding.footerView.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    ContextCompat.getDrawable(ctx, R.drawable.ic_unlocked_apps_search),
                                    null,
                                    null
                                )
                                viewDataBinding.footerView.text =
                                    getStringOrEmpty(R.string.alert_application_search)
                            }
                        }
                    }

                } else if (unlockedState == true) {
                    // A non-empty unlocked tab shows secondListView and hides the locked list and
                    // the footer.
                    AppUtils.showView(viewDataBinding.secondListView)
                    AppUtils.hideView(viewDataBinding.listView)
                    AppUtils.hideView(viewDataBinding.listView)
                    AppUtils.hideView(viewDataBinding.footerView)

                    // Both branches hand AppUtils.runSuspend the adapter update first and the
                    // shimmer hiding second.
                    if (viewDataBinding.shimmerContainer.isVisible) {
                        AppUtils.runSuspend({
                            viewDataBinding.secondListView.setItemViewCacheSize(unLockedApps.size)
                            unlockedAppsAdapter?.setIcons(unLockedApps)
                            Log.d("SearchApp", unLockedApps.toString())
                        }, {
                            AppUtils.hideView(viewDataBinding.shimmerContainer)
                        })
                    } else {
                        AppUtils.runSuspend({
                            viewDataBinding.secondListView.setItemViewCacheSize(unLockedApps.size)
                            unlockedAppsAdapter?.setIcons(unLockedApps)
                        }, {
                            AppUtils.hideView(viewDataBinding.shimmerContainer)
                        })
                    }
                }
            })
        }catch (_:Exception){

        }
    }


    /**
     * The flag passed to AppListAdapter is true for the locked list and false for the unlocked
     * one. The click callbacks are where locking and unlocking start.
     */
    fun setupAdapters() {
        val ctx = context ?: return
        lockedAppsAdapter =
            AppListAdapter(ctx, true) { icon: AppNameIcon, _: Int ->
                Analytics.logEvent("checkunlockappsclick : lockedAppsAdaptor1 item click $icon ")
                // The settings package needs confirmation through UnlockDialog; any other locked
                // app unlocks at once, and a row without a package name is ignored.
                if (icon.packageName == AppUtils.settingsPackage) {
                    showUnlockDialog(icon)
                } else {
                    unlockAppByPackage(icon.packageName ?: return@AppListAdapter, icon)
                }
            }
        viewDataBinding.listView.adapter = lockedAppsAdapter

        unlockedAppsAdapter =
            AppListAdapter(ctx, false) { icon: AppNameIcon, _: Int ->
                Analytics.logEvent("checkunlockappsclick : unLockedAppsAdaptor1 item click $icon ")
                // When a permission is missing, ensurePermissions has already shown the dialog and
                // parked the app, so nothing is locked yet.
                if (ensurePermissions(icon)) {
                    lockAppIfPermitted(icon)
                    Log.d("TAG", "adapterCallback = 1: check uloack")
                    context?.let {
                        try {
                            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            imm?.hideSoftInputFromWindow(viewDataBinding.inputField.windowToken, 0)
                        } catch (_: Exception) {

                        }
                    }
                }
                Log.d("TAG", "adapterCallback = 2: check uloack")
            }
        viewDataBinding.secondListView.adapter = unlockedAppsAdapter
    }

    /**
     * Turns the view model's state string into tab styling and visible lists, and registers the
     * list observers so they render for the new tab.
     */
    fun observeUnlockedState() {
        // ------------------ Observe unlockState changes ------------------
        mainViewModel.getUnlockStateLive().observe(
            viewLifecycleOwner,
            { state: String ->
                val binding = viewDataBinding
                val ctx = context
                if (ctx == null) return@observe
                // The strings must match exactly what setupClickListeners sends; any other value
                // only re-registers the observers.
                if (state == "stateUnlocked") {
                    // The active tab gets colorTitle and an active icon, the inactive one
                    // colorTitleDisabled and an inactive icon.
                    binding.subtitleView.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorTitleDisabled
                        )
                    )
                    binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(ctx, R.drawable.ic_locked_tab_inactive), null, null
                    )
                    binding.counterView.setTextColor(ContextCompat.getColor(ctx, R.color.colorTitle))
                    binding.counterView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unlocked_tab_active),
                        null,
                        null
                    )
                    AppUtils.hideView(binding.listView)
                    showUnlockedAppsList()
                } else if (state == "stateLocked") {
                    binding.subtitleView.setTextColor(ContextCompat.getColor(ctx, R.color.colorTitle))
                    binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(ctx, R.drawable.ic_locked_tab_active), null, null
                    )
                    binding.counterView.setTextColor(ContextCompat.getColor(ctx, R.color.colorTitleDisabled))
                    binding.counterView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unlocked_tab_inactive),
                        null,
                        null
                    )
                    showLockedAppsList()
                    AppUtils.hideView(binding.secondListView)
                }

                // Registering again on each state change makes LiveData deliver its latest list to
                // the new observers, so the list for the newly chosen tab is drawn at once.
                observeLockedApps()
                observeUnlockedApps()
            })
        // The first registration happens here, before any state value arrives.
        observeLockedApps()
        observeUnlockedApps()
    }

    /**
     * Only MODE_ALLOWED counts as granted; any other mode, or a null package name that leaves mode
     * null, returns false.
     */
    override fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = context.packageName?.let {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                it
            )
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun showPermissionDialog(
        usagePermissionConfirmed: Boolean,
        overlayPermissionConfirmed: Boolean
    ) {
        val activity = activity ?: return

        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated taps cannot stack dialogs.
        if (permissionDialog == null || permissionDialog?.isShowing == false) {
            val dialog = PermissionDialog2(activity, usagePermissionConfirmed, overlayPermissionConfirmed)
            showPermissionDialogFor(dialog, usagePermissionConfirmed, overlayPermissionConfirmed)
            permissionDialog = dialog
        }
    }

    /**
     * subtitleView acts as the locked tab and counterView as the unlocked tab.
     */
    fun setupClickListeners() {
        val binding = viewDataBinding
        AppUtils.setOnClickCallback(binding.subtitleView) {
            // A click on the tab that is already active does nothing; otherwise the field is
            // flipped before the view model is told, so the observers see the new tab.
            if (unlockedState == true) {
                unlockedState = false
                mainViewModel.updateUnlockState("stateLocked")
            }
        }
        AppUtils.setOnClickCallback(binding.counterView) {
            if (unlockedState == false) {
                unlockedState = true
                mainViewModel.updateUnlockState("stateUnlocked")
            }
        }
        // The title and icon both open the sort dialog, and the second icon behaves like back.
        binding.titleView.setOnClickListener { showSelectAppDialog() }
        binding.iconView.setOnClickListener { showSelectAppDialog() }
        binding.secondIconView.setOnClickListener { onSearchAction() }
        // Opening search swaps the header views for the input field and shows the keyboard.
        AppUtils.setOnClickCallback(binding.footerDividerView) {
            AppUtils.showView(binding.inputField)
            AppUtils.hideView(binding.titleView)
            AppUtils.hideView(binding.iconView)
            AppUtils.hideView(binding.footerDividerView)
            AppUtils.showKeyboard(binding.inputField)
        }
    }

    /**
     * Listeners, observers and adapters are set up before any parked lock is resumed, so the
     * locked app shows up in the lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            progressDialog = ProgressDialog2(it)
        }
        setupClickListeners()
        observeUnlockedState()
        setupAdapters()
        viewDataBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Each keystroke, including the empty text set by clearSearch, starts a new
                // search.
                val query = editable.toString()
                Log.d("SearchApp", "Search Text: $query")
                mainViewModel.searchApps(query)
            }
        })

        // Back uses the same path as the search icon, so an open search closes before the screen
        // is left.
        setOnBackPressed {
            onSearchAction()
        }

        // Without a context the pending-lock check and the keyboard hiding are both skipped.
        val ctx = context ?: return

        // A parked app is locked only when both permissions are now granted and the service
        // permission is allowed. If the service permission is not allowed it stays parked. If a
        // system permission is still missing, ensurePermissions shows the dialog again.
        if (AppUtils.appNameIcon != null) {
            if (hasUsageStatsPermission(ctx) && Settings.canDrawOverlays(ctx)) {
                val isServiceAllowed = AppPreferences(ctx).servicePermissionAllowed
                if (isServiceAllowed) {
                    AppUtils.appNameIcon?.let { icon ->
                        icon.packageName?.let { packageName ->
                            addToLockedAppsNow(packageName, AppUtils.appNameIcon!!)
                        }
                    }
                }
            } else ensurePermissions(AppUtils.appNameIcon!!)
        }

        // Hides any keyboard left open when the view was created.
        activity?.let { AppUtils.hideKeyboard(it, viewDataBinding.inputField) }
    }

    fun showSelectAppDialog() {
        activity?.let {
            // The callback acts only when the chosen sort differs from the saved one (default 1).
            // Example: saved 1, chosen 3 shows the progress dialog, saves 3 and reloads with the
            // current search text.
            val sortDialog = SortDialog.newInstance { sortType: Int ->
                context?.let { it1 ->
                    if (sharedPreferences?.getSorted(it1, 1) != sortType) {
                        progressDialog?.show()

                        Log.e("CHECK_DATA", "showSelectAppDialog: ${sortType}")

                        sharedPreferences?.setSorted(it1, sortType)
                        Log.e("CHECK_DATA", "showSelectAppDialog: ${sortType}")
                        // Only sort types 1, 2 and 3 start a reload; both branches call
                        // loadMatchingApps the same way.
                        when (sortType) {
                            1 -> {
                                sharedPreferences?.setSorted(it1, sortType)

                                mainViewModel.loadMatchingApps(
                                    searchText,
                                    sortType
                                ) {
                                // Looper.myLooper()!! assumes the completion callback runs on a
                                // thread with a Looper; the 700 ms delay keeps the progress dialog
                                // up briefly after loading finishes.
                                Handler(Looper.myLooper()!!).postDelayed({
                                    progressDialog?.dismiss()


                                }, 700)
                                    Log.e("CHECK_DATA", "12365")
                                }
                            }

                            2, 3 -> {
                                mainViewModel.loadMatchingApps(
                                    searchText,
                                    sortType
                                ) {
                                    Handler(Looper.myLooper()!!).postDelayed({
                                        progressDialog?.dismiss()


                                    }, 700)
                                    Log.e("CHECK_DATA", "12365")

                                }
                            }
                        }
                    }


                }
            }
            // The dialog can be cancelled, which leaves the saved sort unchanged.
            sortDialog.isCancelable = true
            sortDialog.show(childFragmentManager, null)
        }
    }

    fun showUnlockDialog(icon: AppNameIcon) {
        unlockDialog = UnlockDialog.newInstance {
            // Confirming resets the setting-lock preference before unlocking the settings package.
            context?.let { sharedPreferences?.resetSettingLock(it) }
            unlockAppByPackage(AppUtils.settingsPackage, icon)
        }
        unlockDialog?.isCancelable = true
        unlockDialog?.show(childFragmentManager, "UnlockDialog")
    }


    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs the fragment;
     * it drives the usage-access polling.
     */
    val mainHandler = Handler()
    override fun openUsageAccessSettings() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // Polling starts one second after the settings screen opens and continues until access is
        // granted or onDestroy removes it.
        startActivityForResult(intent, 1000)
        mainHandler.postDelayed(navigateToMainRunnable, 1000)
    }

    // Polls until usage access is granted, then restarts MainActivity
    private val navigateToMainRunnable: Runnable = object : Runnable {
        override fun run() {
            // With no activity attached the runnable skips the check and simply reposts itself.
            activity?.let { lockUnlockFragment ->
                if (hasUsageStatsPermission(lockUnlockFragment)) {
                    // Sets the returned-from-overlay flag before relaunching.
                    AppUtils.setReturnedFromOverlay(true)
                    val intent = Intent(lockUnlockFragment, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK replaces the current task, so MainActivity starts
                    // as its only activity and this fragment is recreated from scratch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    return
                }
            }
            // Reposting only while access is still missing keeps the poll running at one-second
            // steps.
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Shows the dialog and, through its two flags, decides which system settings screens to open.
     */
    fun showPermissionDialogFor(
        dialog: PermissionDialog2, usagePermissionConfirmed: Boolean,
        overlayPermissionConfirmed: Boolean
    ) {
        val b = activity ?: return

        dialog.showWithCallback(
            usagePermissionConfirmed,
            overlayPermissionConfirmed
        ) { usageGranted: Boolean, overlayGranted: Boolean ->
            Log.d("permissionStateCheck","showDialog: ${overlayGranted} ${usageGranted}")
            // With both flags false, usage access is requested first; the overlay screen opens
            // only if usage access is already granted, and only that path starts overlay polling.
            if (!usageGranted && !overlayGranted) {

                val ctx = context
                if (ctx != null) {
                    if (!hasUsageStatsPermission(ctx)) {
                        openUsageAccessSettings()
                    } else if (!Settings.canDrawOverlays(ctx)) {
                        val context = b
                        // Records that overlay permission was requested; onResume resets the flag
                        // once the permission is granted.
                        AppUtils.setOverlayPermissionRequested(true)
                        startActivityForResult(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.packageName)
                            ), 1
                        )
                        overlayHandler.postDelayed(overlayCheckRunnable, 1000)
                    }
                }
            } else {
                // Otherwise each missing permission opens its own screen, and no overlay polling
                // starts here. Example: usage true and overlay false opens only the overlay screen
                // with request code 1.
                if (!usageGranted) {
                    openUsageAccessSettings()
                }
                if (!overlayGranted) {
                    AppUtils.setOverlayPermissionRequested(true)

                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.data = Uri.parse("package:" + b.packageName)
                    startActivityForResult(intent, 1)
                }
            }
        }
    }

    /**
     * A separate handler lets the overlay poll be cancelled on its own in onDestroy.
     */
    val overlayHandler = Handler()

    // Polls until the overlay permission is granted, then restarts MainActivity
    private val overlayCheckRunnable: Runnable = object : Runnable {
        override fun run() {
            Log.d("checkOverlaySetting", "run: checkOverlaySetting ")
            // Same pattern as the usage-access poll: relaunch MainActivity once overlays are
            // allowed, otherwise check again in one second.
            activity?.let { lockUnlockActivity ->
                if (Settings.canDrawOverlays(lockUnlockActivity)) {
                    Log.d("checkOverlaySetting", "run: checkOverlaySetting -> startActivity Main")
                    AppUtils.setReturnedFromOverlay(true)
                    val intent = Intent(lockUnlockActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    return
                }
            }
            overlayHandler.postDelayed(this, 1000)
        }
    }


    /**
     * Chooses between the empty footer and the locked list using the view model's hasNoLockedApps
     * flag, not a list passed in; errors are logged.
     */
    fun showLockedAppsList() {
        Log.e("flow33", "showLockedAppsOrRv ${AppUtils.getLockFlowState()} ${AppUtils.getAdFlowState()}")

        try {
            val binding = viewDataBinding
            // The empty case points the footer at the empty-locked icon and text and hides the
            // list and shimmer.
            if (mainViewModel.hasNoLockedApps) {
                Log.e("hui1", "showLockedAppsOrRv:2 = not empty " + binding.secondListView.isVisible + " ")
                val ctx = context
                if (ctx != null) {
                    binding.footerView.setCompoundDrawablesWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(ctx, R.drawable.ic_empty_locked_apps), null, null
                    )
                    viewDataBinding.footerView.text = getStringOrEmpty(R.string.alert_empty_locked_apps)
                }

                AppUtils.hideView(binding.listView)
                AppUtils.showView(binding.footerView)
                AppUtils.hideView(binding.shimmerContainer)
            } else {
                Log.e("hui1", "showLockedAppsOrRv:1 = not empty " + binding.secondListView.isVisible)
                // The non-empty case also hides secondListView so only the locked list is visible.
                AppUtils.showView(binding.listView)
                AppUtils.hideView(binding.footerView)
                AppUtils.hideView(binding.shimmerContainer)
                AppUtils.hideView(binding.secondListView)
            }


        } catch (e: Exception) {
            Log.e("TAG", "showLockedAppsOrRv-EX: " + e + " ")
        }
    }

    /**
     * Same choice for the unlocked tab using hasNoUnlockedApps; exceptions are silently ignored
     * here.
     */
    fun showUnlockedAppsList() {
        Log.d("flow33","showNoResultOrRvUnlockedApps ${AppUtils.getLockFlowState()} ${AppUtils.getAdFlowState()}")
        try {
            val binding = viewDataBinding
            if (mainViewModel.hasNoUnlockedApps) {
                val ctx = context
                if (ctx != null) {
                    binding.footerView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(ctx, R.drawable.ic_unlocked_apps_empty), null, null
                    )
                    viewDataBinding.footerView.text = getStringOrEmpty(R.string.alert_empty_unlocked_apps)
                }
                AppUtils.hideView(binding.secondListView)
                AppUtils.showView(binding.footerView)
                AppUtils.hideView(binding.shimmerContainer)
            } else {
                AppUtils.showView(binding.secondListView)
                AppUtils.hideView(binding.footerView)
                AppUtils.hideView(binding.shimmerContainer)
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "onPause: checkPermissionDialog  = onDestroy")
        // Clears the dialog-shown flag and stops both polls, so neither restarts MainActivity
        // after this fragment is destroyed.
        AppUtils.setPermissionDialogShown(false)
        mainHandler.removeCallbacks(navigateToMainRunnable)
        overlayHandler.removeCallbacks(overlayCheckRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Search is closed on every pause, which also reloads the lists unfiltered through the
        // text watcher.
        clearSearch()
        // Records in AppUtils that the permission dialog was showing before dismissing it.
        if (permissionDialog != null && permissionDialog!!.isShowing) {
            Log.d("TAG", "onPause: checkPermissilevonDialog  = onPause")
            AppUtils.setPermissionDialogShown(true)
            permissionDialog?.dismiss()
        }
        unlockDialog?.dismiss()
        // The service-permission dialog is reached through its static instance because this
        // fragment holds no reference to it.
        ServicePermissionDialog.instance?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Banner and native ads are refreshed only when MainActivity hosts the fragment and a
        // network connection exists.
        AppUtils.runIfFragmentMainActivity(this) { mainActivity ->
            if (AppUtils.hasNetworkConnection(mainActivity)) {
                mainActivity.refreshBannerAd()
                mainActivity.updateNativeAdVisibility()
            }
        }
        activity?.let { lockUnlockFragment ->
            AppUtils.setWindowColors(lockUnlockFragment)
            // A reload runs only when overlays are allowed and the unlocked list is empty, for
            // example when returning from the overlay settings screen before any apps have loaded.
            if (Settings.canDrawOverlays(lockUnlockFragment) && mainViewModel.hasNoUnlockedApps) {
                try {
                    Log.d("checkoverlay", "onResume: called ${mainViewModel.hasNoUnlockedApps}")
                    // Resets the overlay-requested flag set in showPermissionDialogFor.
                    AppUtils.setOverlayPermissionRequested(false)

                    // Uses the saved sort type, defaulting to 1, and writes it back before
                    // reloading with the current search text.
                    val sortType: Int = sharedPreferences?.getSorted(lockUnlockFragment, 1)
                        ?: 1
                    progressDialog?.show()

                    sharedPreferences?.setSorted(lockUnlockFragment, sortType)
                    // As in showSelectAppDialog, only types 1 to 3 reload, and each reload
                    // dismisses the progress dialog 700 ms after its completion callback.
                    when (sortType) {
                        1 -> {
                            sharedPreferences?.setSorted(lockUnlockFragment, sortType)

                            mainViewModel.loadMatchingApps(
                                searchText,
                                sortType
                            ) {
                                Handler(Looper.myLooper()!!).postDelayed({
                                    progressDialog?.dismiss()


                                }, 700)
                            }
                        }

                        2, 3 -> {
                            mainViewModel.loadMatchingApps(
                                searchText,
                                sortType
                            ) {
                                Handler(Looper.myLooper()!!).postDelayed({
                                    progressDialog?.dismiss()

                                }, 700)
                            }
                        }
                    }


                } catch (_: Exception) {
                }

            } else {
                // When no reload is needed, onResume only logs here.
                Log.d("checkoverlay", "onResume else: called ${mainViewModel.hasNoUnlockedApps}")

            }
        }

    }

}

/*
 * Home screen fragment: on view creation it reads the security-question preferences, shows or
 * hides the home native ad, binds each button to a separate action class and shows the intruder
 * dialog when a newer intruder timestamp is stored. It also starts a notification-permission chain
 * whose callbacks can end in OverlayServiceLauncher.startService and a move to the service-running
 * screen. Three ActivityResultLaunchers, registered when the fragment is constructed, carry
 * storage and notification results back into the static handle methods. After the all-files
 * settings screen opens, a main-thread runnable polls for access. Static accessors give the
 * standalone action classes a way to reach this fragment's handler, launcher, dialog and settings
 * methods, and onDestroyView stops the poll and releases the shared native ad if this fragment
 * showed it.
 */
package com.base.architecture.io.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.main_data.MainViewModel;
import com.base.architecture.io.ui.activity.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import java.util.Map;

import app.ads.NativeAds;

import analytics.Analytics;

import base.BaseHiltFragment;

import app.binding.ContentScreenBinding;

import app.dialogs.ActionConfirmDialog;
import app.dialogs.AllowPermissionDialog;
import app.dialogs.PermissionDialog;

import app.adutils.AdUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.prefs.AppPreferences;

import service.OverlayServiceLauncher;

import utils.AppAdManager;
import app.lock.util.AppUtils;
import app.lock.util.AutoStartHelper;
import app.lock.util.FileShareUtilsKt;
import app.lock.util.NotificationPermissions;
import app.lock.util.PermissionDialogHelper;

import app.lock.dao.AppLockViewModel;

public final class HomeFragment extends BaseHiltFragment<ContentScreenBinding, MainViewModel> {
    /**
     * Set in onViewCreated from the stored security answer, with "" as the default; stays null
     * when there is no context or getSharedPreferences returns null.
     */
    public String securityQuestion;
    /**
     * Starts false, but onViewCreated overwrites it with the "secrutiyq" flag, or with null when
     * preferences are unavailable, so readers must allow a null Boolean.
     */
    public Boolean securityQuestionSet = false;
    public AppLockViewModel appLockViewModel;
    /**
     * Assigned through setManager in onViewCreated, and only when a context exists; getManager
     * throws if it is read before that, which ThemeClickAction does on every theme click.
     */
    public SplitInstallManager manager;
    /**
     * Boxed flag set true by AdImpressionCallback, NativeAdLoadCallback or the cached-ad path in
     * NativeAdLoad; onDestroyView compares it with Intrinsics.areEqual, so null counts as not
     * shown.
     */
    public Boolean nativeAdShown = false;

    /**
     * Replaced by VaultClickAction on each click that lacks storage permission; onPause dismisses
     * whichever instance is stored.
     */
    public PermissionDialog permissionDialog;

    /**
     * Kotlin lazy over the shared AssetsPathSupplier, evaluated on the first getAssetsPath call
     * and cached afterwards.
     */
    public final Lazy assetsPath = LazyKt.lazy(AssetsPathSupplier.INSTANCE);

    /**
     * A single handler both posts and removes storageCheckRunnable; removeCallbacks only matches
     * callbacks posted on this same handler instance.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls every 1000 ms on the main thread. It stops after navigating, once the fragment is
     * attached and all-files access is held, or when removed on the settings result or in
     * onDestroyView. Otherwise it posts itself again. Only openManageStorageSettings posts it,
     * and only on API 30+, where
     * isExternalStorageManager is available.
     */
    public final HomeFragment.StorageCheckRunnable storageCheckRunnable = new HomeFragment.StorageCheckRunnable() {
        @Override
        public void run() {
            Context context = HomeFragment.this.getContext();
            if (context != null) {
                if (Environment.isExternalStorageManager()) {
                    Log.e("CHECK_APP_RETURN", "isExternalStorageManager: ");
                    // Returning here without reposting ends the poll; NavigateAfterStorageAction
                    // still checks that home is the current destination before it navigates.
                    AppUtils.runIfFragmentMainActivity(HomeFragment.this, new NavigateAfterStorageAction(HomeFragment.this));
                    return;
                }
            }
            // Reposts the same runnable object, so one removeCallbacks(storageCheckRunnable) call
            // cancels whichever poll is pending.
            HomeFragment.getMainHandler(HomeFragment.this).postDelayed(this, 1000L);
        }
    };
    /**
     * Both timestamps are loaded in checkIntruderDialog with 0 as the default, so with no stored
     * intruder the comparison is 0 > 0 and no dialog appears.
     */
    public long lastIntruderTime;
    public long lastTimeDialogShown;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; openManageStorageSettings launches it only below API 30,
     * with the storage permission names from FileShareUtilsKt.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> handlePermissionResult(this, result)
    );

    /**
     * Requests POST_NOTIFICATIONS; NotificationPermissionCallback launches it on API 33+ after a
     * denial without rationale, and the lambda unboxes the result into handlePermissionRequest.
     */
    public final ActivityResultLauncher<String> notificationLauncher = this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), (r) -> handlePermissionRequest(this, ((Boolean) r))
    );

    /**
     * Launched with the all-files-access settings intent; on return, whatever the result code,
     * handleActivityResult stops the poll and checks access directly.
     */
    public final ActivityResultLauncher<Intent> storageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityResult(this, result)
    );

    /**
     * The static accessors below give the standalone action classes, which hold only a
     * HomeFragment reference, a single route to each piece of this fragment's state and each
     * settings method.
     */
    public static final Handler getMainHandler(HomeFragment fragment) {
        return fragment.mainHandler;
    }

    public static final ActivityResultLauncher<String> getNotificationLauncher(HomeFragment fragment) {
        return fragment.notificationLauncher;
    }

    public static final String getAssetsPathOf(HomeFragment fragment) {
        return fragment.getAssetsPath();
    }

    public static final PermissionDialog getPermissionDialog(HomeFragment fragment) {
        return fragment.permissionDialog;
    }

    public static final void openStorageSettings(HomeFragment fragment) {
        fragment.openManageStorageSettings();
    }

    public static final void setNativeAdShown(HomeFragment fragment, Boolean shown) {
        fragment.nativeAdShown = shown;
    }

    public static final void setPermissionDialog(HomeFragment fragment, PermissionDialog dialog) {
        fragment.permissionDialog = dialog;
    }

    /**
     * Called by OverlayPermissionCallback when isIgnoringBatteryOptimizations2 is false and the
     * service therefore cannot start yet.
     */
    public static final void checkBatteryOptimizationOf(HomeFragment fragment) {
        fragment.checkBatteryOptimization();
    }

    /**
     * The first call forces the lazy; every call returns the same cached "assets" string.
     */
    private String getAssetsPath() {
        return (String) assetsPath.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getScreenName() {
        return "HomeFragment";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the shared home dialog from AppUtils, this fragment's permission dialog and the
        // AllowPermissionDialog instance; each is null-checked, so pausing with none open is a
        // no-op.
        Dialog homeDialog = AppUtils.getDialogHome();
        if (homeDialog != null) {
            homeDialog.dismiss();
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }

        AllowPermissionDialog allowPermissionDialog = AllowPermissionDialog.companion.getInstance();
        if (allowPermissionDialog != null) {
            allowPermissionDialog.dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending storage poll, since the runnable captures this fragment and would
        // otherwise keep reposting itself every second.
        mainHandler.removeCallbacks(storageCheckRunnable);
        Log.d("mTraceAds", "HomeFragment onDestroyView");
        // The shared NativeAds home ad is destroyed only when this fragment showed it. Clearing
        // the holder afterwards makes the next NativeAdLoad request a fresh ad instead of reusing
        // a destroyed one.
        if (Intrinsics.areEqual(nativeAdShown, true)) {
            Log.d("mTraceAds", "HomeFragment native ad destroyed");
            NativeAd homeNativeAd = NativeAds.getHomeNativeAd();
            if (homeNativeAd != null) {
                homeNativeAd.destroy();
            }
            NativeAds.setHomeNativeAd(null);
        }
    }

    /**
     * Requires a context. If isIgnoringBatteryOptimizations2 is false, it records that the prompt
     * was shown and opens the system request to ignore battery optimizations for this package. In
     * both branches, when AutoStartHelper reports a restriction, it calls AppAdManager.showAd with
     * an action that calls AppAdManager.loadAd.
     */
    public void checkBatteryOptimization() {
        Context context = this.getContext();
        if (context != null) {
            // Read once before the settings intent starts, so both branches act on the same
            // restriction value.
            boolean isRestricted = AutoStartHelper.INSTANCE.isAutoStartRestricted();

            if (!AppUtils.isIgnoringBatteryOptimizations2(context)) {
                AppUtils.setBatteryPromptShown(true);
                startActivity(new Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + context.getPackageName())
                ));

                if (isRestricted) {
                    AppAdManager.Companion.getInstance().showAd(
                            context,
                            new ResumeAdsOnBatteryExemptAction(context)
                    );
                }

            } else {
                if (isRestricted) {
                    AppAdManager.Companion.getInstance().showAd(
                            context,
                            new ResumeAdsOnBatteryPromptAction(context)
                    );
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks MainActivity, through ResetMainActivityAction, to hide its native ad.
        AppUtils.runIfFragmentMainActivity(this, ResetMainActivityAction.INSTANCE);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            AppUtils.setWindowColors(activity);
        }

        Context mContext = getContext();
        if (mContext != null) {
            // Covers a return from the battery settings request: with isAndroid14OrHigher and
            // isOverlayServiceRequired both true and the exemption now held, the prompt flag is
            // cleared, the service starts and home moves to the service-running screen; without
            // the exemption nothing happens here.
            if (NotificationPermissions.isAndroid14OrHigher() && AppUtils.isOverlayServiceRequired()) {

                boolean batteryPrassed = AppUtils.isIgnoringBatteryOptimizations2(mContext);
                if (batteryPrassed) {
                    AppUtils.setBatteryPromptShown(false);

                    Analytics.INSTANCE.log("checkoverlay: onresume -> startServiceCheckerWorker -> start service");
                    OverlayServiceLauncher.INSTANCE.startService(this.requireContext());
                    try {
                        NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                        if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                            NavHostFragment.findNavController(this).navigate(R.id.nav_service_running);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Runs on every resume, whichever branch above was taken, setting the shared view model's
        // unlock state to "stateUnlocked".
        this.getMainViewModel().updateUnlockState("stateUnlocked");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logEvent("home_screen_shown").withParam("home_screen_shown");

        // The split-install manager and the security preferences are initialised only when a
        // context is present; when it is absent, ThemeClickAction's getManager call later throws.
        Context context = this.getContext();
        if (context != null) {
            SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
            Intrinsics.checkNotNullExpressionValue(splitInstallManager, "create(...)");
            setManager(splitInstallManager);
            AppPreferences prefs = this.getSharedPreferences();
            this.securityQuestion = prefs != null ? prefs.getSecurityQueAns(context, "") : null;
            prefs = this.getSharedPreferences();
            this.securityQuestionSet = prefs != null ? prefs.getPreferenceFlag(context, "secrutiyq", false) : null;
        }

        this.showNativeAdIfNeeded();

        this.setupClickListeners();

        this.checkIntruderDialog();

        // Back presses on home run RateUsDialogAction, which shows the rate-us dialog while a
        // context exists.
        this.setOnBackPressed(new RateUsDialogAction());

        AppPreferences preferences = this.getSharedPreferences();
        // With ads removed, the remove-ads button is hidden and notification permission is
        // requested at once. Otherwise the request waits until the subscription screen has been
        // shown, or happens at once when preferences are unavailable.
        if (preferences != null && preferences.getRemoveAds()) {

            ImageView tvRemoveAds = ((ContentScreenBinding) this.getViewDataBinding()).tvRemoveAds;
            Intrinsics.checkNotNullExpressionValue(tvRemoveAds, "tvRemoveAds");
            FileShareUtilsKt.goneView(tvRemoveAds);

            this.requestNotificationPermission(false);
        }
        else {
            preferences = this.getSharedPreferences();
            if (preferences == null || preferences.getSubscriptionScreenShown()) {
                this.requestNotificationPermission(false);
            }
        }

        FragmentActivity activity = this.getActivity();
        // Only with an attached activity and the overlay prompt enabled. When isAndroid14OrHigher
        // holds and all foreground permissions are present, and on the other branch always, it
        // starts the checker dialog and navigates from home to the service-running screen. When
        // isAndroid14OrHigher holds but permissions are missing, it shows the permission dialog
        // instead. Exceptions inside this block are caught, so view creation still completes.
        if (activity != null && AppUtils.isOverlayPromptEnabled()) {
            try {
                if (NotificationPermissions.isAndroid14OrHigher()) {
                    AppUtils.setCheckerDialogShown(false);
                    if (AppUtils.hasAllPermissions(activity, AppUtils.getForegroundPermissions())) {
                        AppUtils.setCheckerDialogShown(false);
                        Analytics.INSTANCE.log("checkoverlay: onViewCreated -> startServiceCheckerWorkerDialog 1");
                        OverlayServiceLauncher.INSTANCE.startCheckerDialog(
                                requireActivity(),
                                this
                        );
                        NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                        if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                            NavHostFragment.findNavController(this).navigate(R.id.nav_service_running);
                        }

                    } else {
                        PermissionDialogHelper.showPermissionDialog(activity);
                    }
                } else {
                    AppUtils.setCheckerDialogShown(false);
                    Analytics.INSTANCE.log("checkoverlay: onViewCreated -> startServiceCheckerWorkerDialog 2");
                    OverlayServiceLauncher.INSTANCE.startCheckerDialog(
                            requireActivity(),
                            this
                    );
                    NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                    if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                        NavHostFragment.findNavController(this).navigate(R.id.nav_service_running);
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    private void setupClickListeners() {
        // Buttons are bound only when FileShareUtilsKt.isSameDestination(this, this) holds. The
        // remove-ads button additionally needs an attached activity, while the other five are
        // bound regardless.
        if (FileShareUtilsKt.isSameDestination(this, this)) {

            ContentScreenBinding binding = (ContentScreenBinding) this.getViewDataBinding();
            if (this.getActivity() != null) {
                ImageView tvRemoveAds = binding.tvRemoveAds;
                Intrinsics.checkNotNullExpressionValue(tvRemoveAds, "tvRemoveAds");

                AppUtils.setOnClickCallback(tvRemoveAds, new RemoveAdsClick());

            }

            View view = binding.view;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            AppUtils.setOnClickCallback(view, new LockAppsClick());
            ConstraintLayout btnSettings = binding.settingBtn;
            Intrinsics.checkNotNullExpressionValue(btnSettings, "settingBtn");

            AppUtils.setOnClickCallback(btnSettings, new SettingsClick());
            ConstraintLayout btnTheme = binding.themeBtn;
            Intrinsics.checkNotNullExpressionValue(btnTheme, "themeBtn");

            AppUtils.setOnClickCallback(btnTheme, new ThemeClick());
            ConstraintLayout btnVault = binding.vaultBtn;
            Intrinsics.checkNotNullExpressionValue(btnVault, "vaultBtn");

            AppUtils.setOnClickCallback(btnVault, new VaultClick());
            ConstraintLayout btnHacker = binding.hackerBtn;
            Intrinsics.checkNotNullExpressionValue(btnHacker, "hackerBtn");

            AppUtils.setOnClickCallback(btnHacker, new HackerClick());

        }
    }

    public void checkIntruderDialog() {
        if (FileShareUtilsKt.isSameDestination(this, this)) {
            Context mContext = this.getContext();
            if (mContext != null) {

                AppPreferences prefs = this.getSharedPreferences();
                if (prefs != null) {

                    // Show the intruder dialog when an intruder was recorded after the dialog was last shown
                    lastIntruderTime = prefs.getLastIntruderTimeStamp(mContext, 0L);
                    lastTimeDialogShown = prefs.getLastIntruderDialogShown(mContext, 0L);

                    Log.d("intruderCheckk", "lastIntruderTime : " + lastIntruderTime + "  ||  lastTimeDialogShown : " + lastTimeDialogShown);

                    // Example: intruder at 1500 and dialog last shown at 1200. Since 1500 > 1200,
                    // 1500 is saved as the shown time before the dialog opens, and the next check
                    // computes 1500 > 1500, false, staying quiet until a newer intruder is stored.
                    if (lastIntruderTime > lastTimeDialogShown) {
                        prefs.setLastIntruderDialogShown(mContext, lastIntruderTime);
                        // The dialog is built with IntruderDialogAction as its action, which
                        // navigates to the intruder screen only while home is current; it is shown
                        // cancelable, untagged, on the child fragment manager.
                        DialogFragment dialog = ActionConfirmDialog.companion.newInstance(new IntruderDialogAction());
                        dialog.setCancelable(true);
                        dialog.show(getChildFragmentManager(), null);

                    }

                }
            }

        }
    }

    /**
     * Works only through AppUtils.runIfFragmentMainActivity, since NativeAdLoad casts its argument
     * to MainActivity.
     */
    public void loadNativeAd() {
        AppUtils.runIfFragmentMainActivity(this, new NativeAdLoad());
    }

    /**
     * Loads the native ad only when all three hold: a network connection, preferences present with
     * ads not removed, and AdUtils.isAdAllowed. In every other case the native holder is hidden,
     * and without a context nothing changes.
     */
    public void showNativeAdIfNeeded() {
        Context mContext = this.getContext();
        if (mContext != null) {

            AppPreferences prefs = this.getSharedPreferences();
            if (AppUtils.hasNetworkConnection(mContext)) {
                if (prefs != null && !prefs.getRemoveAds()) {
                    if (AdUtils.isAdAllowed(mContext)) {
                        this.loadNativeAd();
                    } else {
                        FrameLayout nativeAdLayout = ((ContentScreenBinding) this.getViewDataBinding()).layoutNativeHolder;
                        Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "layoutNativeHolder");
                        FileShareUtilsKt.goneView(nativeAdLayout);
                    }
                } else {
                    FrameLayout nativeAdLayout = ((ContentScreenBinding) this.getViewDataBinding()).layoutNativeHolder;
                    Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "layoutNativeHolder");
                    FileShareUtilsKt.goneView(nativeAdLayout);
                }
            } else {
                FrameLayout nativeAdLayout = ((ContentScreenBinding) this.getViewDataBinding()).layoutNativeHolder;
                Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "layoutNativeHolder");
                FileShareUtilsKt.goneView(nativeAdLayout);
            }
        }
    }


    /**
     * showSettings is forwarded to NotificationPermissionCallback, where it matters only on a
     * denial with a rationale; both calls in onViewCreated pass false. Without an attached
     * activity nothing is requested.
     */
    public void requestNotificationPermission(boolean showSettings) {

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            NotificationPermissions.checkNotificationPermission(getActivity(),
                    new NotificationPermissionCallback(activity, this, showSettings)
            );
        }

    }

    public void postStorageCheck() {
        // The first check runs on the next main-loop turn, and the runnable then reposts itself
        // every 1000 ms.
        this.mainHandler.post(this.storageCheckRunnable);
    }

    public SplitInstallManager getManager() {
        SplitInstallManager splitInstallManager = this.manager;
        if (splitInstallManager == null) {
            // Throws UninitializedPropertyAccessException when onViewCreated had no context, so
            // callers must run after an onViewCreated that set the manager.
            Intrinsics.throwUninitializedPropertyAccessException("manager");
        }

        return splitInstallManager;
    }

    public void setManager(SplitInstallManager manager) {
        // Rejects null through the Kotlin parameter check, so the manager field is never reset to
        // null.
        Intrinsics.checkNotNullParameter(manager, "<set-?>");
        this.manager = manager;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 with all-files access now held restarts MainActivity as the root of a
        // new, cleared task.
        if (requestCode == 12) {
            if (Environment.isExternalStorageManager()) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    // Handles the result of the notification permission prompt (allow/deny)
    public static void handlePermissionRequest(HomeFragment fragment, boolean isGranted) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The permission-flow flag is set on allow and deny alike; a denial then ends here
            // with nothing else done.
            AppUtils.setPermissionFlowActive(true);
            if (isGranted) {
                // When isAndroid14OrHigher holds, the service starts at once only if all
                // foreground permissions are present. Otherwise the overlay permission is
                // requested, and LauncherNotificationCallback starts the service on a grant. On
                // the other branch the service starts directly.
                if (NotificationPermissions.isAndroid14OrHigher()) {
                    if (AppUtils.hasAllPermissions(activity, AppUtils.getForegroundPermissions())) {
                        Analytics.INSTANCE.log("checkoverlay: launcherNotification = registerForActivityResult -> start service 1");
                        OverlayServiceLauncher.INSTANCE.startService(
                                fragment.requireContext()
                        );
                    } else {
                        AppUtils.requestOverlayPermission(activity, new LauncherNotificationCallback(fragment));
                    }
                } else {
                    Analytics.INSTANCE.log("checkoverlay: launcherNotification = registerForActivityResult -> start service 3");
                    OverlayServiceLauncher.INSTANCE.startService(
                            fragment.requireContext()
                    );
                }

            }
        }
    }

    public static void handleActivityResult(HomeFragment fragment, ActivityResult result) {
        // The poll stops first because the result is now checked directly; this avoids a second
        // navigation from the runnable.
        fragment.mainHandler.removeCallbacks(fragment.storageCheckRunnable);
        // Navigates to the permission screen when access is granted and shows a permission-denied
        // toast when it is not; below API 30 only the poll is stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_PermissionFragment);
                Log.d("permissionResult", "onActivityResult: Manage External Storage Permissions Granted");
            } else {
                Toast.makeText(fragment.getContext(), fragment.getStringOrEmpty(R.string.permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * An empty map, from a cancelled request, is ignored.
     */
    public static void handlePermissionResult(HomeFragment fragment, Map<String, Boolean> result) {
        if (result.isEmpty()) {
            return;
        }
        // Unboxes each value, so a single false makes the whole result denied; for example, two
        // permissions granted and one refused fail allMatch.
        boolean allGranted = result.values().stream().allMatch(it -> it);
        if (allGranted) {
            // All permissions granted, proceed with accessing storage
            NavHostFragment.findNavController(fragment).navigate(R.id.nav_PermissionFragment);
        } else {
            // At least one permission was denied
            boolean shouldShowRationale = result.keySet().stream().anyMatch(it -> ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), it));

            // The rationale check runs over every key, granted or not, and any true answer means
            // the system can still prompt, so only a toast is shown.
            if (shouldShowRationale) {
                Toast.makeText(fragment.getContext(), fragment.getStringOrEmpty(R.string.permission_denied), Toast.LENGTH_LONG).show();
            } else {
                SharedPreferences sharedPref =
                        fragment.requireContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
                // The first denial without rationale shows a toast and stores isFirstDenied=false
                // in the "AppPreferences" file. Each later one also opens this app's details
                // settings page, where the permission can be granted by hand.
                boolean isFirstTimeDenial = sharedPref.getBoolean("isFirstDenied", true);

                if (isFirstTimeDenial) {
                    Toast.makeText(
                            fragment.getContext(), fragment.getStringOrEmpty(R.string.permission_denied), Toast.LENGTH_LONG
                    ).show();
                    sharedPref.edit().putBoolean("isFirstDenied", false).apply();
                } else {
                    Toast.makeText(
                            fragment.getContext(),
                            fragment.getStringOrEmpty(R.string.permission_denied),
                            Toast.LENGTH_LONG
                    ).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                    fragment.startActivity(intent);
                }
            }
        }
        // Logged for every non-empty result, after whichever branch ran.
        Log.d("permissionResult", "onActivityResult: " + result);
    }

    public void openManageStorageSettings() {
        // On API 30+ it opens this package's all-files-access page and starts the poll. If
        // launching throws, it falls back to the general all-files-access screen with no package
        // and no poll. Below API 30 it requests runtime storage permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Context context = this.getContext();
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));
                    this.storageLauncher.launch(intent);
                    // The poll starts only after a successful launch, so it can navigate as soon
                    // as access appears, even before the settings result returns.
                    this.postStorageCheck();
                }
            } catch (Exception e) {

                if (this.getContext() != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    this.storageLauncher.launch(intent);
                }
            }
        } else {

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                String[] permissions = FileShareUtilsKt.storagePermissions(activity);
                this.permissionLauncher.launch(permissions);
            }
        }
    }

    // Base Class for click lambdas
    private abstract class BaseClickAction extends Lambda implements Function1 {
        BaseClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            // Casts the clicked object to View; any other argument from
            // AppUtils.setOnClickCallback would throw ClassCastException.
            handleClick((View) view);
            return Unit.INSTANCE;
        }

        protected abstract void handleClick(View v);
    }


    /**
     * Logs the premium click, then opens the discount subscription screen only while home is the
     * current destination.
     */
    private class RemoveAdsClick extends BaseClickAction {

        @Override
        protected void handleClick(View it) {
            Analytics.INSTANCE.logEvent("home_screen_premium_button_click").withParam("home_screen_to_premium_subscription_button_click");
            NavDestination currentDestination = NavHostFragment.findNavController(HomeFragment.this).getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.nav_subscription_discount_fragment);
            }


        }

    }

    /**
     * Delegates entirely to LockAppsClickAction, which logs its own click event and starts the
     * notification and overlay permission chain.
     */
    private class LockAppsClick extends BaseClickAction {

        @Override
        protected void handleClick(View it) {


            AppUtils.runIfFragmentMainActivity(HomeFragment.this, new LockAppsClickAction(HomeFragment.this));


        }

    }


    /**
     * Logs the settings click and hands the MainActivity to SettingsClickAction.
     */
    private class SettingsClick extends BaseClickAction {

        @Override
        protected void handleClick(View it) {
            Analytics.INSTANCE.logEvent("home_screen_settings_button_click").withParam("home_screen_to_settings_button_click");

            AppUtils.runIfFragmentMainActivity(HomeFragment.this, new SettingsClickAction(HomeFragment.this));


        }


    }

    /**
     * Logs the themes click and hands the MainActivity to ThemeClickAction, which checks the
     * installed split module.
     */
    private class ThemeClick extends BaseClickAction {

        @Override
        protected void handleClick(View it) {

            Analytics.INSTANCE.logEvent("home_screen_themes_button_click").withParam("home_screen_to_themes_button_click");

            AppUtils.runIfFragmentMainActivity(HomeFragment.this, new ThemeClickAction(HomeFragment.this));


        }

    }


    /**
     * Logs the vault click and hands the MainActivity to VaultClickAction, which either asks for
     * storage access or opens the permission screen.
     */
    private class VaultClick extends BaseClickAction {

        @Override
        protected void handleClick(View it) {

            Analytics.INSTANCE.logEvent("home_screen_vault_button_click").withParam("home_screen_to_vault_button_click");

            AppUtils.runIfFragmentMainActivity(HomeFragment.this, new VaultClickAction(HomeFragment.this));

        }

    }
    /**
     * Logs the hacker click and hands the MainActivity to HackerClickAction.
     */
    private class HackerClick extends BaseClickAction {

        @Override
        protected void handleClick(View it) {

            Analytics.INSTANCE.logEvent("home_screen_hacker_button_click").withParam("home_screen_to_hacker_button_click");

            AppUtils.runIfFragmentMainActivity(HomeFragment.this, new HackerClickAction(HomeFragment.this));

        }

    }

    /**
     * Zero-argument action given to the intruder ActionConfirmDialog; it navigates to the intruder
     * screen only while home is still the current destination.
     */
    private class IntruderDialogAction extends Lambda implements Function0 {

        IntruderDialogAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            runAction();
            return Unit.INSTANCE;
        }

        private void runAction() {
            NavDestination currentDestination = NavHostFragment.findNavController(HomeFragment.this).getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.nav_intruder_fragment);
            }
        }
    }

    /**
     * Back-press action for home, which shows the rate-us dialog only while the fragment still has
     * a context.
     */
    private class RateUsDialogAction extends Lambda implements Function0 {
        RateUsDialogAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            runAction();
            return Unit.INSTANCE;
        }

        private void runAction() {
            Context context = HomeFragment.this.getContext();
            if (context != null) {
                AppUtils.showRateUsDialogHome(HomeFragment.this);
            }
        }
    }

    // Runnable to check external storage manager status
    private abstract static class StorageCheckRunnable implements Runnable {
        @Override
        public abstract void run();
    }

    /**
     * If NativeAds already holds a home ad, it is reused: the shimmer is hidden and the holder and
     * card shown before the ad is inflated with the medium template. Otherwise, with network and
     * AdUtils permission, the shimmer is shown and a load started whose results go to
     * NativeAdLoadCallback and AdImpressionCallback. Network without permission does nothing, and
     * no network hides the holder.
     */
    private class NativeAdLoad extends Lambda implements Function1 {

        NativeAdLoad() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            handleActivity((MainActivity) o);
            return Unit.INSTANCE;
        }

        private void handleActivity(MainActivity mContext) {
            NativeAd homeNativeAd = NativeAds.getHomeNativeAd();
            if (homeNativeAd != null) {
                FileShareUtilsKt.showMessage(mContext, "native ad already loaded, showing ... ");

                ShimmerFrameLayout shimmerViewContainer = ((ContentScreenBinding) getViewDataBinding()).shimmerViewContainer;
                Intrinsics.checkNotNullExpressionValue(shimmerViewContainer, "shimmerViewContainer");
                FileShareUtilsKt.goneView(shimmerViewContainer);

                FrameLayout layoutNativeHolder = ((ContentScreenBinding) getViewDataBinding()).layoutNativeHolder;
                Intrinsics.checkNotNullExpressionValue(layoutNativeHolder, "layoutNativeHolder");
                AppUtils.showView(layoutNativeHolder);

                CardView layoutNative = ((ContentScreenBinding) getViewDataBinding()).layoutNative;
                Intrinsics.checkNotNullExpressionValue(layoutNative, "layoutNative");
                AppUtils.showView(layoutNative);

                CardView layoutNative1 = ((ContentScreenBinding) getViewDataBinding()).layoutNative;
                Intrinsics.checkNotNullExpressionValue(layoutNative1, "layoutNative");
                NativeAds.inflateNativeAd(
                        mContext, layoutNative1, R.layout.gnt_medium_template_view,
                        homeNativeAd, null
                );

                // Marking the ad as shown makes onDestroyView destroy and clear the cached ad, so
                // the next home view requests a new one.
                setNativeAdShown(HomeFragment.this, true);
            } else {
                if (AppUtils.hasNetworkConnection(mContext)) {
                    if (AdUtils.isAdAllowed(mContext)) {
                        FileShareUtilsKt.showMessage(mContext, "Native ad load called");
                        Log.d("mTraceAds", "Home Native ad load called");

                        ShimmerFrameLayout shimmerViewContainer = ((ContentScreenBinding) getViewDataBinding()).shimmerViewContainer;
                        Intrinsics.checkNotNullExpressionValue(shimmerViewContainer, "shimmerViewContainer");
                        AppUtils.showView(shimmerViewContainer);

                        final Context context = ((ContentScreenBinding) getViewDataBinding()).getRoot().getContext();
                        // The ad unit id comes from the gnt_id_hm_native string resource, and the
                        // load receives both the activity and the binding root's context.
                        final String adUnitId = getResources().getString(R.string.gnt_id_hm_native);
                        NativeAds.loadAndReturnHomeNativeAd(
                                mContext,
                                context,
                                adUnitId,
                                new NativeAdLoadCallback(HomeFragment.this, mContext),
                                new AdImpressionCallback(HomeFragment.this)
                        );
                    }
                } else {
                    FrameLayout layoutNativeHolder = ((ContentScreenBinding) getViewDataBinding()).layoutNativeHolder;
                    Intrinsics.checkNotNullExpressionValue(layoutNativeHolder, "layoutNativeHolder");
                    FileShareUtilsKt.goneView(layoutNativeHolder);
                }
            }

        }
    }
}

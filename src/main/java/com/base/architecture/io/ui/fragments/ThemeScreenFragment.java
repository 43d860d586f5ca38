/*
 * Shows a grid of theme thumbnails read from the app's thumb/ assets, filtered by a category list,
 * and turns a tapped thumbnail into a global theme index before navigating to the apply screen. On
 * view creation it checks whether the split module named by assetsFolder is installed. If not, it
 * only builds an install listener, which onResume registers and onStop removes, and an INSTALLED
 * event recreates the activity so the check runs again. Category taps set selectedGroup, refill
 * the shared thumbnails list and rebuild the grid. Back arrow and system back both go through
 * showAdAndNavigate.
 */
package com.base.architecture.io.ui.fragments;

import com.base.architecture.io.R;
import app.adapter.DrawableAdapter;
import app.adapter.TextOptionAdapter;
import app.ads.InterstitialAdHelper;
import app.binding.ListItemBindingBase;
import app.hilt.fragment.ThemeScreenFragmentBase;
import app.lock.util.AppUtils;
import app.prefs.AppPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import delivery.SplitInstallSession;

import com.base.architecture.io.datalayer.main_data.MainViewModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Switches selected theme images and keeps ad/back-navigation flow consistent.
 */
public final class ThemeScreenFragment extends ThemeScreenFragmentBase<ListItemBindingBase, MainViewModel> {
    /**
     * Category holding the current theme index: 0–7 give 1, 8–14 give 2, 21–25 give 3 and 15–20
     * give 4. Any other index leaves the previous value.
     */
    public int themeGroup;
    /**
     * Category position last tapped in the category list, reset to 0 (the full list) in
     * onViewCreated; the theme click callback reads it to choose the offset from grid position to
     * theme index, where 3 covers themes 21–25 and 4 covers 15–20.
     */
    public int selectedGroup;
    /**
     * Set only by registerInstallListener, which runs after manager is assigned, so the null
     * checks in onResume and onStop also keep getInstallManager from throwing.
     */
    public SplitInstallStateUpdatedListener installListener;
    /**
     * Assigned through setInstallManager in onViewCreated when a context exists, and read through
     * getInstallManager.
     */
    public SplitInstallManager manager;
    /**
     * Shared buffer filled by the loader methods; each loader clears it first, so it holds only
     * the latest category, and setupThemeGrid hands it to a new adapter where list order becomes
     * grid position.
     */
    public final List<Drawable> thumbnails = new ArrayList();
    /**
     * Name of the split module checked in onViewCreated, computed once on first access from
     * AssetsFolderName.
     */
    public final Lazy assetsFolder = LazyKt.lazy(AssetsFolderName.INSTANCE);

    /**
     * Loads themes 21–25, the category at category position 3; grid position p maps to theme index
     * p + 21, so theme_thumb23.png at position 2 is index 23.
     */
    public final void loadThumbsGroup5() {
        AssetManager assetManager;
        try {
            Context context = getContext();
            if (context != null) {
                assetManager = context.getAssets();
            } else {
                assetManager = null;
            }
            List<String> filenames = CollectionsKt.listOf("theme_thumb21.png", "theme_thumb22.png", "theme_thumb23.png", "theme_thumb24.png", "theme_thumb25.png");
            this.thumbnails.clear();
            if (filenames != null) {
                Iterator<String> iterator = filenames.iterator();
                while (iterator.hasNext()) {
                    // Files come from the thumb/ folder of the app assets; with no context the
                    // asset manager stays null and no file is opened, and an IOException from any
                    // open ends the loop, keeping the thumbnails read so far, and is only printed.
                    InputStream stream = assetManager != null ? assetManager.open("thumb/" + iterator.next()) : null;
                    Drawable createFromStream = Drawable.createFromStream(stream, (String) null);
                    if (stream != null) {
                        stream.close();
                    }
                    // A file that does not decode is skipped, which moves every later thumbnail up
                    // one grid position.
                    if (createFromStream != null) {
                        this.thumbnails.add(createFromStream);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override 
    public int getLayoutId() {
        return R.layout.fragment_theme_screen;
    }

    @Override 
    public String getScreenName() {
        return "ThemeScreenFragment";
    }

    @Override 
    public void onResume() {
        super.onResume();
        AppUtils.runIfFragmentMainActivity(this, MainActivityRefresher.INSTANCE);
        // Registered on each resume and removed in onStop, so install updates are received only
        // between those two callbacks.
        if (this.installListener != null) {
            getInstallManager().registerListener(this.installListener);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.setWindowColors(activity);
        }
    }

    @Override 
    public void onStop() {
        super.onStop();
        // Removal pairs with the registration in onResume, so the manager stops calling into this
        // fragment once it is stopped.
        if (this.installListener != null) {
            getInstallManager().unregisterListener(this.installListener);
        }
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Starts on category 0, matching the full list that loadAllThumbs fills below, where grid
        // position equals theme index.
        this.selectedGroup = 0;
        Context context = getContext();
        if (context != null) {
            // A new manager is created for each view; setInstallManager has to run before anything
            // calls getInstallManager.
            SplitInstallManager create = SplitInstallManagerFactory.create(context);
            Intrinsics.checkNotNullExpressionValue(create, "create(...)");

            setInstallManager(create);
            // If the module is missing, only the listener is built here; the grid and category
            // list stay empty until an INSTALLED update recreates the activity and this check
            // passes.
            if (!getInstallManager().getInstalledModules().contains(getAssetsFolder())) {
                registerInstallListener(context);
            } else {
                // Order matters: restoreThemeGroup sets the global theme index and themeGroup, and
                // loadAllThumbs fills thumbnails before setupThemeGrid builds an adapter over them
                // and marks the saved theme.
                restoreThemeGroup(context);
                setupBackArrow(context);
                loadAllThumbs();
                setupThemeGrid(context, AppUtils.getThemeIndex());
                setupCategoryList(context);
            }

        }

        // Hooked to system back through setOnBackPressed, so back behaves like the on-screen
        // arrow: show a pending ad, then navigate up.
        final class NavigateBackAction extends Lambda implements Function0 {
            public NavigateBackAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onBack();
                return Unit.INSTANCE;
            }

            public final void onBack() {
                ThemeScreenFragment.this.showAdAndNavigate();
            }
        }
        setOnBackPressed(new NavigateBackAction());
    }

    private final String getAssetsFolder() {
        return (String) this.assetsFolder.getValue();
    }

    /**
     * Handles split-install updates: status 2 (DOWNLOADING) logs byte progress and shows a short
     * toast, status 5 (INSTALLED) recreates the host activity, and every other status is ignored.
     */
    public static final void registerInstallListener$lambda$0(Context mContext, ThemeScreenFragment this$0, SplitInstallSessionState state) {
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(state, "state");
        // Events from other install sessions are ignored. (Play's split-install state has no
        // failure acknowledgement: a failed session ends on its own.)
        if (state.sessionId() == SplitInstallSession.getCurrentSessionId()) {
            switch (state.status()) {
                case 2:
                    int totalBytesToDownload = (int) state.totalBytesToDownload();
                    int bytesDownloaded = (int) state.bytesDownloaded();
                    Log.d("dynamicDeliveryListener", "listener :  Downloading and status : " + state.status() + " ");
                    Log.d("dynamicDelivery", "totalBytes : " + totalBytesToDownload + " || downloadedBytes = " + bytesDownloaded + " ");
                    // Shown once per DOWNLOADING update, with duration 0 being Toast.LENGTH_SHORT.
                    Toast.makeText(mContext, "Downloading Theme", 0).show();
                    return;
                case 5:
                    Log.d("dynamicDeliveryListener", "listener :  Installed and status : " + state.status() + " ");
                    Activity activity = this$0.getActivity();
                    if (activity != null) {
                        Log.d("dynamicDeliveryListener", "listener :  activityRecreated");
                        // Recreating rebuilds this fragment's view, so onViewCreated runs again
                        // and finds the module in the installed set, taking the branch that builds
                        // the screen.
                        activity.recreate();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Loads themes 15–20 for category position 4; position p maps to index p + 15, so
     * theme_thumb20.png at position 5 is index 20.
     */
    public final void loadThumbsGroup4() {
        AssetManager assetManager;
        try {
            Context context = getContext();
            if (context != null) {
                assetManager = context.getAssets();
            } else {
                assetManager = null;
            }
            List<String> filenames = CollectionsKt.listOf("theme_thumb15.png", "theme_thumb16.png", "theme_thumb17.png", "theme_thumb18.png", "theme_thumb19.png", "theme_thumb20.png");
            this.thumbnails.clear();
            if (filenames != null) {
                Iterator<String> iterator = filenames.iterator();
                while (iterator.hasNext()) {
                    InputStream stream = assetManager != null ? assetManager.open("thumb/" + iterator.next()) : null;
                    Drawable createFromStream = Drawable.createFromStream(stream, (String) null);
                    if (stream != null) {
                        stream.close();
                    }
                    if (createFromStream != null) {
                        this.thumbnails.add(createFromStream);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads indices 0–7 for category position 1, with default_thumb.png as index 0 and
     * theme_thumbN.png as index N, so positions need no offset.
     */
    public final void loadThumbsGroup1() {
        AssetManager assetManager;
        try {
            Context context = getContext();
            if (context != null) {
                assetManager = context.getAssets();
            } else {
                assetManager = null;
            }
            List<String> filenames = CollectionsKt.listOf("default_thumb.png", "theme_thumb1.png", "theme_thumb2.png", "theme_thumb3.png", "theme_thumb4.png", "theme_thumb5.png", "theme_thumb6.png", "theme_thumb7.png");
            this.thumbnails.clear();
            if (filenames != null) {
                Iterator<String> iterator = filenames.iterator();
                while (iterator.hasNext()) {
                    InputStream stream = assetManager != null ? assetManager.open("thumb/" + iterator.next()) : null;
                    Drawable createFromStream = Drawable.createFromStream(stream, (String) null);
                    if (stream != null) {
                        stream.close();
                    }
                    if (createFromStream != null) {
                        this.thumbnails.add(createFromStream);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when manager was never set, for example
     * when onViewCreated had no context; the return after it is not reached.
     */
    public final SplitInstallManager getInstallManager() {
        SplitInstallManager installManager = this.manager;
        if (installManager != null) {
            return installManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("manager");
        return null;
    }

    /**
     * Reads the saved theme, defaulting to 0, into AppUtils' global theme index, then derives
     * themeGroup with the same ranges as updateThemeGroup. If getSharedPreferences() returns null,
     * checkNotNull throws a NullPointerException.
     */
    public final void restoreThemeGroup(Context context) {
        Integer valueOf;
        AppPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            valueOf = sharedPreferences.getThemeValue(context, 0);
        } else {
            valueOf = null;
        }
        Intrinsics.checkNotNull(valueOf);
        // The global index set here is what setupThemeGrid and the category and theme click
        // handlers read afterwards.
        AppUtils.setThemeIndex(valueOf.intValue());
        if (AppUtils.getThemeIndex() >= 0 && AppUtils.getThemeIndex() < 8) {
            this.themeGroup = 1;
        } else if (AppUtils.getThemeIndex() >= 8 && AppUtils.getThemeIndex() < 15) {
            this.themeGroup = 2;
        } else if (AppUtils.getThemeIndex() >= 21 && AppUtils.getThemeIndex() < 26) {
            this.themeGroup = 3;
        } else if (AppUtils.getThemeIndex() >= 15 && AppUtils.getThemeIndex() < 21) {
            this.themeGroup = 4;
        }
    }

    /**
     * Loads indices 8–14 for category position 2; position p is index p + 8, so theme_thumb10.png
     * at position 2 is index 10.
     */
    public final void loadThumbsGroup2() {
        AssetManager assetManager;
        try {
            Context context = getContext();
            if (context != null) {
                assetManager = context.getAssets();
            } else {
                assetManager = null;
            }
            List<String> filenames = CollectionsKt.listOf("theme_thumb8.png", "theme_thumb9.png", "theme_thumb10.png", "theme_thumb11.png", "theme_thumb12.png", "theme_thumb13.png", "theme_thumb14.png");
            this.thumbnails.clear();
            if (filenames != null) {
                Iterator<String> iterator = filenames.iterator();
                while (iterator.hasNext()) {
                    InputStream stream = assetManager != null ? assetManager.open("thumb/" + iterator.next()) : null;
                    Drawable createFromStream = Drawable.createFromStream(stream, (String) null);
                    if (stream != null) {
                        stream.close();
                    }
                    if (createFromStream != null) {
                        this.thumbnails.add(createFromStream);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new two-column adapter over thumbnails each call, so the wanted category has to be
     * loaded first; selected is a grid position, which callers derive from the theme index.
     */
    public final void setupThemeGrid(Context context, int selected) {
        DrawableAdapter adapter = new DrawableAdapter(this.thumbnails);
        adapter.setSelectedPosition(selected);
        ((ListItemBindingBase) getViewDataBinding()).secondaryList.setAdapter(adapter);
        ((ListItemBindingBase) getViewDataBinding()).secondaryList.setLayoutManager(new GridLayoutManager(context, 2));
        // The click listener goes on each new adapter, since the previous adapter and its listener
        // are replaced.
        setupThemeAdapterClick(adapter, context);
    }

    /**
     * Only builds and stores the listener; onResume, which runs after onViewCreated, registers it
     * with the manager.
     */
    public final void registerInstallListener(final Context mContext) {
        Log.d("dynamicDeliveryListener", "listener ");
        this.installListener = installState -> ThemeScreenFragment.registerInstallListener$lambda$0(mContext, this, (SplitInstallSessionState) installState);
    }

    public final void setInstallManager(SplitInstallManager installManager) {
        Intrinsics.checkNotNullParameter(installManager, "<set-?>");
        this.manager = installManager;
    }

    public final void setupThemeAdapterClick(DrawableAdapter adapter, final Context context) {
        final class ThemeClickCallback extends Lambda implements Function1 {
            public ThemeClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Turns a grid position into the global theme index through selectedGroup: category 2
             * adds 8, 3 adds 21, 4 adds 15, while 0 (full list) and 1 use the position as is.
             * Example: category 4, position 3 gives index 18.
             */
            public final void invoke(int position) {
                // Offset the position within the selected category into the full theme list
                AppUtils.setThemeIndex(0);
                if (ThemeScreenFragment.this.selectedGroup == 1) {
                    AppUtils.setThemeIndex(position);
                } else if (ThemeScreenFragment.this.selectedGroup == 2) {
                    AppUtils.setThemeIndex(position + 8);
                } else if (ThemeScreenFragment.this.selectedGroup == 3) {
                    AppUtils.setThemeIndex(position + 21);
                } else if (ThemeScreenFragment.this.selectedGroup == 4) {
                    AppUtils.setThemeIndex(position + 15);
                } else {
                    AppUtils.setThemeIndex(position);
                }
                NavDestination currentDestination = FragmentKt.findNavController(ThemeScreenFragment.this).getCurrentDestination();
                // Navigating only while this screen is current stops a second quick tap, made
                // after the first has left, from calling an action the new destination lacks,
                // which NavController rejects with an exception.
                if (currentDestination != null && currentDestination.getId() == R.id.themeScreenFragment) {
                    FragmentKt.findNavController(ThemeScreenFragment.this).navigate(R.id.action_themeScreenFragment_to_applyThemeFragment);
                }

            }
        }
        adapter.setOnSelectListener(new ThemeClickCallback());
    }

    /**
     * Loads all 26 thumbnails for category position 0 in index order, so grid position equals
     * theme index from 0 to 25.
     */
    public final void loadAllThumbs() {
        AssetManager assetManager;
        try {
            Context context = getContext();
            if (context != null) {
                assetManager = context.getAssets();
            } else {
                assetManager = null;
            }
            List<String> filenames = CollectionsKt.listOf("default_thumb.png", "theme_thumb1.png", "theme_thumb2.png", "theme_thumb3.png", "theme_thumb4.png", "theme_thumb5.png", "theme_thumb6.png", "theme_thumb7.png", "theme_thumb8.png", "theme_thumb9.png", "theme_thumb10.png", "theme_thumb11.png", "theme_thumb12.png", "theme_thumb13.png", "theme_thumb14.png", "theme_thumb15.png", "theme_thumb16.png", "theme_thumb17.png", "theme_thumb18.png", "theme_thumb19.png", "theme_thumb20.png", "theme_thumb21.png", "theme_thumb22.png", "theme_thumb23.png", "theme_thumb24.png", "theme_thumb25.png");
            this.thumbnails.clear();
            if (filenames != null) {
                Iterator<String> iterator = filenames.iterator();
                while (iterator.hasNext()) {
                    InputStream stream = assetManager != null ? assetManager.open("thumb/" + iterator.next()) : null;
                    Drawable createFromStream = Drawable.createFromStream(stream, (String) null);
                    if (stream != null) {
                        stream.close();
                    }
                    if (createFromStream != null) {
                        this.thumbnails.add(createFromStream);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the binding's image view as the back arrow; tapping it takes the same
     * ad-then-navigate-up path as system back.
     */
    public final void setupBackArrow(Context context) {
        ImageView imageView = ((ListItemBindingBase) getViewDataBinding()).image;
        Intrinsics.checkNotNullExpressionValue(imageView, "backArrowQuestion");
        final class BackArrowClickCallback extends Lambda implements Function1 {
            public BackArrowClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ThemeScreenFragment.this.showAdAndNavigate();
            }
        }
        AppUtils.setOnClickCallback(imageView, new BackArrowClickCallback());
    }

    /**
     * Category labels come from the view model, and their order has to match the positions handled
     * in setupCategoryClick: 0 for all themes, 1 to 4 for the groups.
     */
    public final void setupCategoryList(Context context) {
        List buildCategories = getMainViewModel().buildCategories(context);
        TextOptionAdapter adapter = new TextOptionAdapter(buildCategories);
        ((ListItemBindingBase) getViewDataBinding()).list.setAdapter(adapter);
        setupCategoryClick(adapter, context);
    }

    /**
     * Pops to the previous destination; reached only from showAdAndNavigate, either directly or
     * after the ad callback.
     */
    private final void navigateBack() {
        FragmentKt.findNavController(this).navigateUp();
    }

    public final void setupCategoryClick(TextOptionAdapter adapter, final Context context) {
        final class CategoryClickCallback extends Lambda implements Function1 {
            public CategoryClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Stores the tapped category, refreshes themeGroup from the current theme index, then
             * loads that category and rebuilds the grid. A thumbnail is marked only if the current
             * theme lies in this category: index 23 in category 3 gives position 23 - 21 = 2,
             * otherwise -1 is passed, which is no valid position.
             */
            public final void invoke(int position) {
                ThemeScreenFragment.this.selectedGroup = position;
                ThemeScreenFragment.this.updateThemeGroup();
                switch (position) {
                    case 0:
                        ThemeScreenFragment.this.loadAllThumbs();
                        // Categories 0 and 1 pass the theme index unchanged because their
                        // positions start at index 0.
                        ThemeScreenFragment.this.setupThemeGrid(context, AppUtils.getThemeIndex());
                        break;
                    case 1:
                        ThemeScreenFragment.this.loadThumbsGroup1();
                        ThemeScreenFragment.this.setupThemeGrid(context, AppUtils.getThemeIndex());
                        break;
                    case 2:
                        ThemeScreenFragment.this.loadThumbsGroup2();
                        if (ThemeScreenFragment.this.themeGroup == 2) {
                            ThemeScreenFragment.this.setupThemeGrid(context, AppUtils.getThemeIndex() - 8);
                        } else {
                            ThemeScreenFragment.this.setupThemeGrid(context, -1);
                        }

                        break;
                    case 3:
                        ThemeScreenFragment.this.loadThumbsGroup5();
                        if (ThemeScreenFragment.this.themeGroup == 3) {
                            ThemeScreenFragment.this.setupThemeGrid(context, AppUtils.getThemeIndex() - 21);
                        } else {
                            ThemeScreenFragment.this.setupThemeGrid(context, -1);
                        }

                        break;
                    case 4:
                        ThemeScreenFragment.this.loadThumbsGroup4();
                        if (ThemeScreenFragment.this.themeGroup == 4) {
                            ThemeScreenFragment.this.setupThemeGrid(context, AppUtils.getThemeIndex() - 15);
                        } else {
                            ThemeScreenFragment.this.setupThemeGrid(context, -1);
                        }

                        break;
                    // Any other position only refills thumbnails with the full list and keeps the
                    // current adapter.
                    default:
                        ThemeScreenFragment.this.loadAllThumbs();
                }

            }
        }
        adapter.setOnSelectListener(new CategoryClickCallback());
    }

    /**
     * Does nothing without an activity. When the view model holds an interstitial it is shown
     * through InterstitialAdHelper and navigation waits for its callback; otherwise it navigates
     * up at once.
     */
    private final void showAdAndNavigate() {
        FragmentActivity appCompatActivity = getActivity();
        if (appCompatActivity != null) {
            Log.e("SHOW_BACKPRESS_AD", "showAdAndMoveNext: " + getMainViewModel().getInterstitial());
            if (getMainViewModel().getInterstitial() != null) {
                InterstitialAd interstitialAd = getMainViewModel().getInterstitial();
                Intrinsics.checkNotNull(interstitialAd);
                final class BackPressAdCallback extends Lambda implements Function1 {
                    public BackPressAdCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * Both outcomes reset the back-press loading flag, drop the ad from the view
                     * model so it is not shown again, and navigate up, so isAdDismissed does not
                     * change the result.
                     */
                    public final void invoke(boolean isAdDismissed) {
                        if (isAdDismissed) {
                            InterstitialAdHelper.setBackPressAdLoading(false);
                            ThemeScreenFragment.this.getMainViewModel().setInterstitialAd(null);
                            ThemeScreenFragment.this.navigateBack();
                            return;
                        }
                        InterstitialAdHelper.setBackPressAdLoading(false);
                        ThemeScreenFragment.this.getMainViewModel().setInterstitialAd(null);
                        ThemeScreenFragment.this.navigateBack();
                    }
                }
                InterstitialAdHelper.showBackPressAd(appCompatActivity, interstitialAd, new BackPressAdCallback());
            } else {
                navigateBack();
            }

        }
    }

    /**
     * Recomputes themeGroup from the current theme index using the ranges described on
     * themeGroup.
     */
    public final void updateThemeGroup() {
        if (AppUtils.getThemeIndex() >= 0 && AppUtils.getThemeIndex() < 8) {
            this.themeGroup = 1;
        } else if (AppUtils.getThemeIndex() >= 8 && AppUtils.getThemeIndex() < 15) {
            this.themeGroup = 2;
        } else if (AppUtils.getThemeIndex() >= 21 && AppUtils.getThemeIndex() < 26) {
            this.themeGroup = 3;
        } else if (AppUtils.getThemeIndex() >= 15 && AppUtils.getThemeIndex() < 21) {
            this.themeGroup = 4;
        }
    }
}

/*
 * Previews the selected theme before it is applied. On view creation it reads the stored password
 * type and shows either the PIN layout or the pattern view. It also loads a preview image from
 * assets named after the theme index in AppUtils, and falls back to the app icon if that asset
 * cannot be opened. One button saves the selected theme to preferences as the applied theme. The
 * other copies the applied theme back into the selection. Both navigate up, and so does back. On
 * resume it clears the system UI flags, passes ResetMainActivityCallback to AppUtils and sets the
 * window flags.
 */
package com.base.architecture.io.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.ApplyThemeBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.hilt.fragment.ThemeBaseFragment;

import app.lock.util.AppUtils;
import app.lock.util.ViewUtils;

import app.prefs.AppPreferences;

import com.andrognito.patternlockview.PatternLockView;
import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.main_data.MainViewModel;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class ApplyThemeFragment extends ThemeBaseFragment<ApplyThemeBinding, MainViewModel> {

    /**
     * Password type read in onViewCreated; it stays empty when no context was available.
     */
    public String lockType = "";

    @Override
    public int getLayoutId() { return R.layout.fragment_apply_theme; }

    @Override
    public String getScreenName() { return "ApplyThemeFragment"; }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If there is no activity or no window, decorView stays null and the visibility reset is
        // skipped.
        View decorView = null;

        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }

        if (decorView != null) {
            // 0 clears every system UI visibility flag, so the status and navigation bars are
            // shown normally.
            decorView.setSystemUiVisibility(0);
        }

        AppUtils.runIfFragmentMainActivity(this, ResetMainActivityCallback.instance);
        Activity currentActivity = this.getActivity();
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            // Unlike the block above, a null window here fails the Kotlin null check and throws.
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            AppUtils.setWindowFlags(window);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        if (context != null) {
            // String.valueOf turns a null result into the text "null". Any value other than "pin",
            // including the "pattern" default, takes the pattern branch.
            String passwordType = String.valueOf(this.getSharedPreferences().getPasswordType(context, "pattern"));
            this.lockType = passwordType;
            if (Intrinsics.areEqual(passwordType, "pin")) {
                LinearLayoutCompat pinLockView = ((ApplyThemeBinding)this.getViewDataBinding()).pinLockView;
                Intrinsics.checkNotNullExpressionValue(pinLockView, "pinLockView");
                ViewUtils.makeVisible(pinLockView);
                PatternLockView patternLockView = ((ApplyThemeBinding)this.getViewDataBinding()).patternLockView;
                Intrinsics.checkNotNullExpressionValue(patternLockView, "patternLockView");
                ViewUtils.goneView(patternLockView);
            } else {
                PatternLockView patternLockView = ((ApplyThemeBinding)this.getViewDataBinding()).patternLockView;
                Intrinsics.checkNotNullExpressionValue(patternLockView, "patternLockView");
                ViewUtils.makeVisible(patternLockView);
                LinearLayoutCompat pinLockView = ((ApplyThemeBinding)this.getViewDataBinding()).pinLockView;
                Intrinsics.checkNotNullExpressionValue(pinLockView, "pinLockView");
                ViewUtils.goneView(pinLockView);
            }

            AssetManager assets = context.getAssets();
            // For example, a selected theme of 3 opens theme_image3.png from the assets.
            String imageName = "theme_image" + AppUtils.getSelectedTheme() + ".png";

            // try-with-resources closes the stream after decoding. If the asset cannot be opened,
            // the catch loads the app icon instead.
            try (InputStream stream = assets.open(imageName)) {
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                Drawable image = Drawable.createFromStream(stream, null);
                Glide.with(this).load(image).into(((ApplyThemeBinding)this.getViewDataBinding()).themeImageView);
            } catch (IOException e) {
                e.printStackTrace();
                Glide.with(this).load(R.drawable.icon).into(((ApplyThemeBinding)getViewDataBinding()).themeImageView);
            }
        }

        // Click listeners and the back handler are set up even when no context was available.
        this.setupClickListeners();
        this.setOnBackPressed(new Function0() {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(ApplyThemeFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });
    }

    private final void setupClickListeners() {
        ApplyThemeBinding binding = (ApplyThemeBinding) getViewDataBinding();
        ApplyThemeFragment  fragment = this;
        binding.applyThemeTv.setOnClickListener((View view) -> {
            onApplyThemeClicked(fragment, view);
        });
        binding.selectThemeTv.setOnClickListener((View view) -> {
            onSelectThemeClicked(fragment, view);
        });
    }

    // Stores the selected theme as the applied one and goes back
    public static final void onApplyThemeClicked(ApplyThemeFragment thisf, android.view.View view) {
        // Any exception thrown in this block is caught and ignored.
        try {
            Context context = thisf.getContext();
            if (context != null) {
                AppPreferences preferences = thisf.getSharedPreferences();
                if (preferences != null) {
                    // If preferences is null, the theme is not saved, but the toast and navigation
                    // still run.
                    preferences.setThemeValue(context, AppUtils.getSelectedTheme());
                }

                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, thisf.getStringOrEmpty(R.string.theme_applied), 0).show();
            }

            // Runs even when the context is null, so the button always tries to go back.
            NavHostFragment.findNavController(thisf).navigateUp();
        } catch (Exception e) {
        }
    }

    // Makes the applied theme the selected one again and goes back
    public static final void onSelectThemeClicked(ApplyThemeFragment thisf, android.view.View view) {
        try {
            Context context = thisf.getContext();

            if (context != null) {
                AppPreferences preferences = thisf.getSharedPreferences();
                Integer themeValue;
                if (preferences != null) {
                    // 0 is passed as the default for the stored theme value.
                    themeValue = preferences.getThemeValue(context, 0);
                } else {
                    themeValue = null;
                }

                // With null preferences, themeValue stays null and this check throws; the catch
                // swallows it, so the selection and navigation are both skipped.
                Intrinsics.checkNotNull(themeValue);
                AppUtils.saveSelectedTheme(themeValue);

                // Unlike the apply handler, this navigates only when a context is present.
                NavHostFragment.findNavController(thisf).navigateUp();
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Shows a pattern lock screen that closes when the user draws the pattern stored in preferences.
 * onCreate loads the saved pattern and then attaches the listener to the binding's pattern view.
 * Each completed drawing is turned into a string and compared with the saved one. The view is
 * cleared in both cases, and a match finishes the activity. Pressing back resets the selected app
 * and package held in AppUtils and opens the home screen in a new task.
 */
package com.base.architecture.io.ui.activity;

import app.binding.PatternSetupBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.lock.util.AppUtils;
import app.prefs.AppPreferences;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.main_data.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

public final class LockScreenActivity extends Hilt_LockScreenActivity<PatternSetupBinding, MainViewModel> {

   /**
    * Filled in onCreate before the listener is attached, so every completed drawing is compared
    * against the loaded value.
    */
   public String savedPattern;

    public final PatternLockViewListener patternListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onComplete(List pattern) {
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Log.d("patternnnnn", "pattern received");
            // equals is called on the converted drawing, so a null saved pattern gives false here
            // instead of throwing.
            if (AppUtils.patternToString(pattern).equals(savedPattern)) {
                ((PatternSetupBinding) LockScreenActivity.this.getViewDataBinding()).patternView.clearPattern();
                finish();
            } else {
                ((PatternSetupBinding) LockScreenActivity.this.getViewDataBinding()).patternView.clearPattern();
            }

            Log.d(getClass().getName(), "Pattern complete");
        }

        @Override
        public void onProgress(List progressPattern) {
            Intrinsics.checkNotNullParameter(progressPattern, "progressPattern");
            Log.d(getClass().getName(), "Pattern progress");
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.lock_screen_layout;
    }

    // Clears the app being unlocked and sends the user to the home screen
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("backkkbprssed", "onBackPressed: ");
        // Empty strings reset the app and package selection kept in AppUtils before the home
        // screen is shown.
        AppUtils.setSelectedApp("");
        AppUtils.setSelectedPackage("");

        // The home-category intent brings the launcher to the front, and finish then removes this
        // screen.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AppPreferences preferences1 = new AppPreferences(applicationContext);
        Context applicationContext1 = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext1, "getApplicationContext(...)");
        // The pattern is read with an empty-string default, and only after that is the listener
        // attached below.
        this.savedPattern = preferences1.getPatternKey(applicationContext1, "");

        ((PatternSetupBinding) this.getViewDataBinding()).patternView.addPatternLockListener(this.patternListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands this activity and the shared callback to AppUtils; the callback's own body only
        // checks its argument for null.
        AppUtils.runIfMainActivity(this, HandleActivityCallback.instance);
    }

}

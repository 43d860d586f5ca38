/*
 * Resolves the app's own launcher intent through the package manager and checks that exactly one
 * activity answers, SplashActivity. It then applies that activity's theme to a fresh Theme and
 * reads two attributes. These check that the primary color matches the app's colorPrimary resource
 * and that the action bar is switched off.
 */
package com.base.architecture.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void launcherIntentResolvesToSplashWithAnAppCompatThemeWithoutActionBar() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);

        assertEquals(1, found.size());
        ActivityInfo splash = found.get(0).activityInfo;
        assertEquals("com.base.architecture.io.ui.activity.SplashActivity", splash.name);

        Resources.Theme theme = context.getResources().newTheme();
        // getThemeResource falls back to the application theme when the activity sets none, so
        // either source is what gets checked.
        theme.applyStyle(splash.getThemeResource(), true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {R.attr.colorPrimary, R.attr.windowActionBar});
        try {
            assertEquals(context.getColor(R.color.colorPrimary), a.getColor(0, 0));
            // hasValue makes sure the theme itself sets windowActionBar; getBoolean must then
            // return false over its default of true.
            assertTrue(a.hasValue(1));
            assertFalse(a.getBoolean(1, true));
        } finally {
            a.recycle();
        }
    }
}

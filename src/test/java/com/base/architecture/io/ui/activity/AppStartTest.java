/*
 * Checks where the splash screen sends the user and that its view models are injected. Each test
 * builds the splash, waits for its next-screen intent through nextScreenAfterSplash, then builds
 * the target activity from that same intent and inspects it.
 */
package com.base.architecture.io.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.onboardingscreen.OnBoardingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPreferences;

/** The start job: the launcher's own routing, and Hilt's injection from the one app component. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Runs the splash as a device would (its waits, part of them off the main thread) until it starts the next screen. */
    private static Intent nextScreenAfterSplash(SplashActivity splash) throws InterruptedException {
        // Runs at most 200 rounds. Each sleeps 50 ms of real time so work on other threads can
        // progress, then moves the paused main looper 100 ms ahead so posted and delayed
        // main-thread work runs. That caps the wait at about 10 s real and 20 s of looper time.
        for (int tick = 0; tick < 200; tick++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // Reached only if no round found a started activity.
        throw new AssertionError("the splash started no screen");
    }

    @Test
    public void aFreshInstallGoesToOnboardingWithTheViewModelsInjected() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Non-null view models show that injection ran before setup returned.
        assertNotNull(splash.getAppLockViewModel());
        assertNotNull(splash.getMainViewModel());

        Intent next = nextScreenAfterSplash(splash);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        // The same instance in two activities shows that the view model is held above a single
        // activity rather than made per screen.
        assertSame(splash.getAppLockViewModel(), onBoarding.dataLayer);
    }

    @Test
    public void aStoredPinLeadsToTheAuthenticationPinScreen() throws Exception {
        // Preferences must be written before the splash is built, since its routing reads them.
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        preferences.setPinKey(context, "1234");
        preferences.setPinSet(context, true);
        preferences.setPasswordType(context, "pin");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreenAfterSplash(splash);
        assertEquals(AuthencationActivity.class.getName(), next.getComponent().getClassName());

        // Building from the splash's own intent keeps any extras it carried.
        Activity auth = Robolectric.buildActivity(AuthencationActivity.class, next).setup().get();
        NavHostFragment host = (NavHostFragment) ((AuthencationActivity) auth).getSupportFragmentManager()
                .findFragmentById(R.id.lock_nav_host);
        // With a pin set and the type "pin", the lock nav host must open on confirmPinFragment1.
        assertEquals(R.id.confirmPinFragment1, host.getNavController().getCurrentDestination().getId());
    }
}

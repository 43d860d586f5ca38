/*
 * Drives the app's lock screens under Robolectric, with preferences written through AppPreferences
 * before each activity is built. The SetupJobsTest helpers read the current destination and
 * fragment, draw a pattern given as dot ids, and let pending work finish. Two tests check which
 * lock fragment the authentication activity opens on. The third sends the main activity to the
 * background and back, then checks that the stored lock appears and that the right pattern returns
 * to the earlier screen.
 */
package com.base.architecture.io.jobs;

import static com.base.architecture.io.jobs.SetupJobsTest.current;
import static com.base.architecture.io.jobs.SetupJobsTest.destination;
import static com.base.architecture.io.jobs.SetupJobsTest.draw;
import static com.base.architecture.io.jobs.SetupJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.AuthencationActivity;
import com.base.architecture.io.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AppPreferences;

/** Unlocking the app: on launch and on coming back to it. */
@RunWith(RobolectricTestRunner.class)
public class UnlockJobsTest {

    /**
     * Robolectric gives every test a fresh application, so preferences written in one test do not
     * carry into the next.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @Test
    public void wrongPatternsAreCountedAndBlockedAtTheStoredLimitThenTheRightOneOpensTheApp() throws Exception {
        prefs.setPatternKey(app, "12369");
        prefs.setPatternSet(app, true);
        prefs.setPasswordType(app, "pattern");
        prefs.setFirstTimeCome(app, true);
        prefs.setSecurityQueAns(app, "Rex the dog");
        // With two tries allowed, the block must stay hidden after the first wrong pattern and
        // appear with the second.
        prefs.setMaxTries(app, 2);
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        assertEquals(R.id.loginFragmentPattern, destination(auth));
        View block = current(auth).requireView().findViewById(R.id.blockLayout);

        // Dots 0, 3, 6, 7 run down the left column and then one step right along the bottom row,
        // unlike the pattern drawn at the end.
        draw(current(auth), 0, 3, 6, 7);
        assertEquals(View.GONE, block.getVisibility());
        draw(current(auth), 0, 3, 6, 7);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertNull(shadowOf(auth).getNextStartedActivity());

        // Advancing the paused main looper by 11 seconds runs the delayed work that lifts the
        // block; the test shows only that this happens within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, block.getVisibility());
        // Dots 0, 1, 2, 5, 8 go across the top row and down the right column; this is the pattern
        // the test treats as matching the stored key.
        draw(current(auth), 0, 1, 2, 5, 8);
        Intent started = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPinLockWithNoStoredLockTypeOpensOnThePin() {
        // No password type is written, so the pin fragment must be chosen from the pin flags
        // alone.
        prefs.setPinKey(app, "2580");
        prefs.setPinSet(app, true);
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        assertEquals(R.id.confirmPinFragment1, destination(auth));
    }

    @Test
    public void comingBackToTheAppShowsTheStoredLockWhichTheRightPatternLifts() throws Exception {
        prefs.setPatternKey(app, "12369");
        prefs.setPatternSet(app, true);
        prefs.setPasswordType(app, "pattern");
        prefs.setFirstTimeCome(app, true);
        prefs.setSecurityQueAns(app, "Rex the dog");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        NavController nav = host.getNavController();
        int home = nav.getCurrentDestination().getId();

        // Pausing and stopping, then restarting and resuming, is how Robolectric plays the app
        // going to the background and coming back.
        controller.pause().stop();
        controller.restart().start().resume();
        settle();
        assertEquals(R.id.loginFragmentPattern, nav.getCurrentDestination().getId());

        // The lock fragment is the nav host's primary navigation fragment, so the pattern is drawn
        // on the lock shown over the main screen.
        draw(host.getChildFragmentManager().getPrimaryNavigationFragment(), 0, 1, 2, 5, 8);
        assertEquals(home, nav.getCurrentDestination().getId());
    }
}

package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives MainActivity as a user does: taps on the bound views of the screen (or dialog) shown. */
abstract class JobsTestBase {

    MainActivity main;
    ActivityController<MainActivity> mainController;

    void startMain() {
        // A device creates the process's providers at start (Picasso.get() needs its provider); Robolectric on first use
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso").close();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle(500);
    }

    /** The MainActivity the app started (NEW_TASK|CLEAR_TASK) replaces the one in front. */
    void restartedMain() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController.destroy();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainController.get();
        idle(1000);
    }

    /** The user leaves MainActivity for a system screen, does what the step gives there, and comes back. */
    void leaveAndReturn(Runnable there) {
        mainController.pause().stop();
        there.run();
        mainController.restart().resume();
        idle(1000);
    }

    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    NavController nav() {
        return host().getNavController();
    }

    int destination() {
        return nav().getCurrentDestination().getId();
    }

    private NavHostFragment host() {
        return (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    Fragment screen() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The dialog the current screen shows. */
    DialogFragment dialog() {
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        throw new AssertionError("no dialog on " + screen());
    }

    /** A bound view (by its binding field) of a fragment: the screen or one of its dialogs. */
    static <V extends View> V view(Fragment fragment, String name) {
        try {
            Object binding;
            try {
                binding = fragment.getClass().getMethod("getViewDataBinding").invoke(fragment);
            } catch (NoSuchMethodException e) {
                binding = fragment.getClass().getMethod("getBinding").invoke(fragment);
            }
            for (String part : name.split("\\.")) { // a view inside an included layout: "include.view"
                binding = binding.getClass().getField(part).get(binding);
            }
            @SuppressWarnings("unchecked") V v = (V) binding;
            return v;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    <V extends View> V view(String name) {
        return view(screen(), name);
    }

    /** A tap as the user makes it: the app's click guard ignores taps within 600 ms of the last. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(650);
        view.performClick();
        idle(500);
    }

    /** Main-looper time, with a little real time for work the app runs on other threads. */
    static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}

/*
 * These end-to-end tests drive the app-list screen from the splash into MainActivity by tapping
 * bound views through JobsTestBase. One test follows the lock-apps button through the
 * battery-optimisation screen, the PIN check and the overlay permission until LockService starts.
 * The other searches the unlocked tab, locks an app into the database and unlocks it from the
 * locked tab. Rows are found by the exact text that any TextView in them shows, and each position
 * is scrolled into view first, because RecyclerView binds only visible rows.
 */
package com.base.architecture.io.jobs;

import static com.base.architecture.io.app_lock_module.service.LockServiceTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;
import com.base.architecture.io.app_lock_module.service.LockService;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.datalayer.room_db.entity.LockedApp;
import com.base.architecture.io.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.dialogs.AllowPermissionDialog;
import app.dialogs.PermissionDialog2;
import app.lock.dao.LockDao;
import app.prefs.AppPreferences;

/** The app list: its two tabs, search, and locking and unlocking an installed app. */
@RunWith(RobolectricTestRunner.class)
public class AppListJobTest extends JobsTestBase {

    /**
     * The shadow of this Application records the activities and services the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the
        // position must be in view. A -1 from row() also fails here with a NullPointerException.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static boolean shows(android.view.View view, String text) {
        // The search is depth-first. A TextView matches only on its whole text, a ViewGroup
        // matches if any descendant matches, and any other view never matches. For example, "Map"
        // does not match a row showing "Maps".
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString().equals(text);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** MainActivity after the splash, whose preload fills the app list (and which then opens the lock screen). */
    private void startFromTheSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This polls at most 100 times, each with 100 ms of looper time and 50 ms of real sleep,
        // until the splash starts an activity. It does not fail if none is started.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            idle(100);
            Thread.sleep(50);
        }
        idle(8000); // the splash's last waits
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // MainActivity is built directly rather than from the splash's recorded intent.
        startMain();
    }

    /** The position of the list's row that shows the text, or -1. */
    private static int row(RecyclerView list, String text) {
        // The scan runs from the top and returns the first match, so a duplicated text gives the
        // lower position. An empty adapter gives -1.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The scrolled row is laid out only once the looper runs.
            idle(100);
            if (shows(list.findViewHolderForAdapterPosition(i).itemView, text)) return i;
        }
        return -1;
    }

    @Test
    public void theLockButtonGoesThroughThePermissionsToTheRunningServiceAndTheList() throws Exception {
        install("com.example.chat", "Chat");
        AppPreferences prefs = new AppPreferences(app);
        // The stored PIN "1234" is what the app asks for on the way back, and it is what gets
        // typed below.
        prefs.setPinKey(app, "1234");
        prefs.setPinSet(app, true);
        prefs.setPasswordType(app, "pin");
        // granted at install on a device, and the notification prompt answered
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE);
        startFromTheSplash();
        tap(view("view")); // Home's lock-apps button
        // The first tap sends the user to the battery-optimisation request.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).getNextStartedActivity().getAction());
        // The exemption is granted while MainActivity is stopped, as it would be on the system
        // screen.
        leaveAndReturn(() -> shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true));
        assertEquals(R.id.confirmPinFragment1, destination()); // the app asks for its lock on the way back
        SetupJobsTest.type(screen(), "1234");
        idle(1500);
        restartedMain(); // the PIN screen opens MainActivity afresh
        assertEquals(R.id.lockUnlockAppScreenFragment, destination());

        // The service also needs the overlay (usage access this host allows): a tap on an app asks for it
        RecyclerView unlocked = view("secondListView");
        // Tapping an unlocked app before the overlay is allowed raises PermissionDialog2.
        tapRow(unlocked, row(unlocked, "Chat"));
        tap(((PermissionDialog2) ShadowDialog.getLatestDialog()).getBinding().statusText);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // Only paused and stopped, not resumed as in leaveAndReturn, because the app replaces
        // MainActivity on the way back.
        mainController.pause().stop();
        // The overlay permission is granted while the user is away.
        ShadowSettings.setCanDrawOverlays(true);
        idle(1500);
        restartedMain(); // no lock on the way back from the permission screen

        assertEquals(R.id.lockUnlockAppScreenFragment, destination());
        // getNextStartedService gives the earliest service start that has not yet been consumed.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void searchLocksAnAppIntoTheLockedTabAndATapThereUnlocksIt() throws Exception {
        install("com.example.chat", "Chat");
        install("com.example.maps", "Maps");
        // Usage access and the overlay are both allowed up front, so the flow reaches the list
        // without the settings screens.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        startFromTheSplash();
        nav().navigate(R.id.nav_service_running); // where the Home lock-apps button lands once the service runs
        idle(2000);
        assertEquals(R.id.lockUnlockAppScreenFragment, destination());

        RecyclerView unlocked = view("secondListView");
        RecyclerView locked = view("listView");
        // On first entry: the installed apps, less the app itself
        assertTrue(row(unlocked, "Chat") >= 0 && row(unlocked, "Maps") >= 0);
        // The app's own label, read from its resources, is absent from the unlocked list.
        assertEquals(-1, row(unlocked, app.getString(R.string.app_name)));
        // The search field is reached by tapping this view first.
        tap(view("footerDividerView"));
        EditText search = view("inputField");
        // The lowercase query "map" leaves one row of the two installed apps.
        search.setText("map");
        idle(1500);
        assertEquals(1, unlocked.getAdapter().getItemCount());

        // The first tap raises AllowPermissionDialog. Once its title is tapped, the same row is
        // tapped again to lock the app.
        tapRow(unlocked, 0);
        tap(((AllowPermissionDialog) ShadowDialog.getLatestDialog()).getBinding().titleText);
        tapRow(unlocked, 0);
        idle(1500);
        // The lock is checked in the database itself, through the app's singleton.
        LockDao dao = AppDatabase.Companion.getDatabase(app).getDao();
        assertTrue(dao.getLockedApps().contains(new LockedApp("com.example.maps")));

        // Tapping the subtitle switches to the locked tab.
        tap(view("subtitleView"));
        idle(1500);
        int row = row(locked, "Maps");
        assertTrue(row >= 0);
        // A tap on a locked row unlocks the app, and the assertion below checks that its database
        // row is gone.
        tapRow(locked, row);
        idle(1500);
        assertFalse(dao.getLockedApps().contains(new LockedApp("com.example.maps")));
    }
}

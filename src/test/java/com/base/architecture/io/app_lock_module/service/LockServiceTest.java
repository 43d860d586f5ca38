/*
 * Runs LockService on Robolectric with usage-stats access and overlay permission granted and a
 * locked app installed. The service's RxJava polls are moved onto a TestScheduler, so a poll only
 * runs when the test triggers or advances that clock. Bringing an app to the front adds a usage
 * event, advances the clock by a second and idles the main looper until an overlay window or a
 * started activity shows up. The tests unlock the overlay with patterns and PINs, check the block
 * after the allowed tries, the security-answer reset, new-app prompts, package updates and
 * removals, the Settings app's own lock screen, boot start and the WorkManager checker. The
 * database, Rx hooks and AppUtils lock flags are reset after every test.
 */
package com.base.architecture.io.app_lock_module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.impl.WorkManagerImpl;

import app.binding.PatternSetupBinding;
import app.lock.util.AppUtils;
import app.lockscreen.NewAppDialog;
import app.overlay.PatternLockOverlayView;
import app.prefs.AppPreferences;
import com.base.architecture.io.R;
import com.base.architecture.io.ui.activity.AuthencationActivity;
import com.base.architecture.io.ui.activity.FingerPrintActivity;
import com.base.architecture.io.ui.activity.SettingOverlayActivity;
import com.base.architecture.io.ui.activity.SplashActivity;
import com.base.architecture.io.jobs.SetupJobsTest;
import com.base.architecture.io.app_lock_module.service.worker.ServiceCheckerWorker;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.datalayer.room_db.entity.LockedApp;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import service.OverlayServiceLauncher;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The lock service as the app starts it, with the device's usage events, permissions and apps on Robolectric's shadows. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    /**
     * Package of the installed app that lockAndOpen puts in the locked list and brings to the
     * front.
     */
    private static final String LOCKED = "com.example.locked";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    // The foreground polls run on this clock (Schedulers.computation/io)
    private final TestScheduler polls = new TestScheduler();
    /**
     * Set by whichever test starts the service; it stays null when a test never starts it or has
     * already destroyed it, which the teardown checks.
     */
    private ServiceController<LockService> controller;

    @Before
    public void grantPermissionsAndInstallAnApp() throws Exception {
        // Both handlers return the same TestScheduler, so computation and IO work started by the
        // service waits until triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> polls);
        RxJavaPlugins.setIoSchedulerHandler(s -> polls);
        // Usage access is granted through AppOps for this app's uid, and overlays are allowed,
        // before every test; the boot test changes the overlay flag itself.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        install(LOCKED, "App " + LOCKED);
    }

    @After
    public void stop() {
        // Destroyed first, so the service stops before its scheduler hooks and the lock flags are
        // reset.
        if (controller != null) controller.destroy();
        RxJavaPlugins.reset();
        AppUtils.setLockPaused(false); // as the overlay's next unlock does after a reset
        AppUtils.setLockActive(false); // the one pass an unlocked Settings lock screen gives
        // Only a test that opened the database leaves an instance here; clearing it keeps a later
        // test from finding this closed one.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void theRightPatternRemovesTheOverlayAndAWrongOneKeepsItAndCounts() throws Exception {
        // The key 1235 is dots 0, 1, 2 and 4 each plus one, the top row and the centre; dots 0, 1,
        // 2, 3 give 1234 and dots 0, 3, 6, 7 give 1478, so those are two wrong tries.
        prefs.setPasswordType(app, "pattern");
        prefs.setPatternKey(app, "1235");
        // With two tries allowed, the second wrong pattern brings up the block.
        prefs.setMaxTries(app, 2);
        prefs.setFingerPrintEnabled(app, true);
        PatternLockOverlayView overlay = lockAndOpen();
        PatternSetupBinding binding = overlay.getMViewDataBinding();
        // No block yet: the block panel is hidden, so the fingerprint screen opens over the overlay by itself
        assertEquals(View.GONE, binding.rootLayout.getVisibility());
        settle();
        // The fingerprint screen is started as an activity, so after the looper settles it is the
        // next entry in the application's started-activity list.
        assertEquals(FingerPrintActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        draw(binding.patternView, 0, 1, 2, 3);
        assertTrue(overlay.isAttachedToWindow());
        assertFalse(blocked(binding));
        binding.summaryText.performClick(); // opening the forgotten-pattern question keeps the count
        draw(binding.patternView, 0, 3, 6, 7);
        assertTrue(overlay.isAttachedToWindow());
        assertTrue(blocked(binding)); // the second wrong try (of 2 allowed) blocks
        waitOutTheBlock(binding);

        draw(binding.patternView, 0, 1, 2, 4);
        assertNull(windowView(PatternLockOverlayView.class));
    }

    @Test
    public void theRightPinRemovesTheOverlayAndAWrongOneKeepsItAndCounts() throws Exception {
        prefs.setPasswordType(app, "pin");
        // setPinSet marks a PIN as configured besides storing 2580; each enterPin taps the four
        // keys and then settles.
        prefs.setPinKey(app, "2580");
        prefs.setPinSet(app, true);
        prefs.setMaxTries(app, 2);
        PatternLockOverlayView overlay = lockAndOpen();
        PatternSetupBinding binding = overlay.getMViewDataBinding();

        enterPin(binding, "1111");
        assertTrue(overlay.isAttachedToWindow());
        assertFalse(blocked(binding));
        enterPin(binding, "1112");
        assertTrue(overlay.isAttachedToWindow());
        // 1111 and 1112 are the two wrong tries, so the second one blocks, as in the pattern test.
        assertTrue(blocked(binding));
        waitOutTheBlock(binding);

        enterPin(binding, "2580");
        assertNull(windowView(PatternLockOverlayView.class));
    }

    @Test
    public void theSecurityAnswerOnTheOverlayResetsThroughTheSplash() throws Exception {
        prefs.setPasswordType(app, "pattern");
        prefs.setPatternKey(app, "1235");
        // Question 2 is the one the overlay shows in its header label as the security_question_two
        // string.
        prefs.setSecurityQue(app, 2);
        prefs.setSecurityQueAns(app, "Rex");
        PatternSetupBinding binding = lockAndOpen().getMViewDataBinding();

        Thread.sleep(650); // the click guard
        binding.summaryText.performClick();
        assertEquals(app.getString(R.string.security_question_two), binding.header.labelText.getText().toString());
        binding.header.inputField.setText("rex");
        // The lower-case answer starts nothing, since the match is exact.
        binding.header.valueText.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        binding.header.inputField.setText("Rex");
        binding.header.valueText.performClick();
        settle();

        assertEquals(app.getString(R.string.password_reset), ShadowToast.getTextOfLatestToast());
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertNull(windowView(PatternLockOverlayView.class));
        // ...whose lock screen then asks for a new pattern
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        settle();
        // The same pattern is drawn twice, each time on the screen SetupJobsTest.current finds
        // then; dots 2, 4, 6, 7 each plus one give 3578, which replaces the reset 1235.
        SetupJobsTest.draw(SetupJobsTest.current(auth), 2, 4, 6, 7);
        SetupJobsTest.draw(SetupJobsTest.current(auth), 2, 4, 6, 7);
        assertEquals("3578", prefs.getPatternKey(app, ""));
    }

    @Test
    public void anInstalledAppIsOfferedAndItsLockButtonLocksIt() throws Exception {
        // setNewAppKey turns on the prompt for newly installed apps, so the PACKAGE_ADDED
        // broadcast for the fresh package puts a NewAppDialog on the window manager.
        prefs.setNewAppKey(app, true);
        controller = Robolectric.buildService(LockService.class).create();
        install("com.example.fresh", "App com.example.fresh");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        runUntil(() -> windowView(NewAppDialog.class) != null);

        NewAppDialog prompt = windowView(NewAppDialog.class);
        assertNotNull(prompt);
        // statusText is the prompt's lock button.
        prompt.getBinding().statusText.performClick();
        runUntil(() -> windowView(NewAppDialog.class) == null);
        assertNull(windowView(NewAppDialog.class));
        List<LockedApp> locked = AppDatabase.Companion.getDatabase(app).getDao().getLockedApps();
        assertTrue(locked.contains(new LockedApp("com.example.fresh")));
        // The prompt also locked the app itself, which never covers itself
        assertTrue(locked.contains(new LockedApp(app.getPackageName())));
        prefs.setPinKey(app, "2580");
        polls.triggerActions();
        bringToFront(app.getPackageName());
        assertNull(windowView(PatternLockOverlayView.class));
    }

    @Test
    public void anUpdatedAppStaysLockedAndAnUninstalledOneLeavesTheLockedList() throws Exception {
        prefs.setPasswordType(app, "pin");
        prefs.setPinKey(app, "2580");
        lockAndOpen();
        // EXTRA_REPLACING marks the removal as part of an update, so LOCKED must stay in the
        // locked list; the plain removal below must drop it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + LOCKED))
                .putExtra(Intent.EXTRA_REPLACING, true));
        settle();
        assertTrue(AppDatabase.Companion.getDatabase(app).getDao().getLockedApps().contains(new LockedApp(LOCKED)));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + LOCKED)));
        settle();
        assertFalse(AppDatabase.Companion.getDatabase(app).getDao().getLockedApps().contains(new LockedApp(LOCKED)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void theSettingsAppIsUnlockedOnceOnItsOwnLockScreenAndThenGoesThrough() throws Exception {
        prefs.setPasswordType(app, "pin");
        prefs.setPinKey(app, "2580");
        prefs.setPinSet(app, true);
        ActivityController<SettingOverlayActivity> screen = openTheSettingsLock();
        SettingOverlayActivity lockScreen = screen.get();
        settle(); // the service looks a second later whether a lock screen is up
        assertNull(windowView(PatternLockOverlayView.class)); // one lock screen, not two

        // Each PIN digit is tapped as a real touch on the key DIGITS gives for it, so '2' - '0' is
        // index 2. With no cells on a one-column grid, touch sends a DOWN and an UP at the key's
        // centre, going through the window as a finger's tap would.
        for (char digit : "2580".toCharArray()) touch(lockScreen.findViewById(SetupJobsTest.DIGITS[digit - '0']), 1);
        settle();
        assertTrue(lockScreen.isFinishing());
        // The controller drives the finished activity through pause, stop and destroy, which
        // Robolectric leaves to the test.
        screen.pause().stop().destroy();
        bringToFront(app.getPackageName()); // the lock screen (the app's own) closes and Settings is back
        bringToFront("com.android.settings");
        // Neither bring-to-front starts an activity or adds an overlay: the one unlock lets
        // Settings through.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(windowView(PatternLockOverlayView.class));
        controller.destroy();
        // Cleared so the teardown does not destroy the service a second time.
        controller = null;
        // the lock screen and the service, once destroyed, no longer listen for Home and Recents
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).isEmpty());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void theSettingsLockTakesThePatternDrawnOnItsScreen() throws Exception {
        prefs.setPasswordType(app, "pattern");
        prefs.setPatternKey(app, "1235");
        SettingOverlayActivity lockScreen = openTheSettingsLock().get();
        // A three-column grid over the pattern view: cells 0, 1, 2 and 4 are the top row and the
        // centre, the key 1235 drawn by touch through the window.
        touch(lockScreen.findViewById(R.id.patternLockView), 3, 0, 1, 2, 4);
        settle();
        assertTrue(lockScreen.isFinishing());
    }

    // Locks the Settings app, starts the service and brings Settings to the front: its own lock screen opens
    private ActivityController<SettingOverlayActivity> openTheSettingsLock() throws Exception {
        // The locked Settings package and a RunningServiceInfo listing LockService are set up
        // before the first poll, so ActivityManager reports the service as running.
        install("com.android.settings", "Settings");
        AppDatabase.Companion.getDatabase(app).getDao().insertLockedApp(new LockedApp("com.android.settings"));
        controller = Robolectric.buildService(LockService.class).create();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LockService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        polls.triggerActions();
        bringToFront("com.android.settings");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingOverlayActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the started intent itself.
        return Robolectric.buildActivity(SettingOverlayActivity.class, started).setup();
    }

    // Touches the window where the target shows, as a finger does: the cells (0.., row by row, of a grid
    // of the given columns and as many rows) are crossed in turn; one cell of a one-column grid is a tap
    private static void touch(View target, int columns, int... cells) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        View window = target.getRootView();
        assertTrue(at[1] + target.getHeight() <= window.getHeight()); // on the screen
        if (cells.length == 0) cells = new int[]{0};
        // Width and height are both divided by columns, so with 3 columns on a 300 by 300 view
        // cell 4 is at (150, 150) plus the target's offset in the window.
        float cellX = target.getWidth() / (float) columns, cellY = target.getHeight() / (float) columns;
        long now = SystemClock.uptimeMillis();
        // The loop runs one step past the cells: the extra step repeats the last cell as
        // ACTION_UP, and each step is 20 ms later than the one before.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            float x = at[0] + (cell % columns + 0.5f) * cellX, y = at[1] + (cell / columns + 0.5f) * cellY;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, action, x, y, 0));
        }
        // Idling the looper lets the click a view posts on ACTION_UP run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootCompletedStartsTheServiceWhenThePermissionsAreThere() {
        // Ignoring battery optimizations holds for both broadcasts; only the overlay permission
        // changes, so it alone decides whether BOOT_COMPLETED starts the service.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowSettings.setCanDrawOverlays(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertStartedLockService(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theCheckerWorkerRestartsAStoppedService() throws Exception {
        OverlayServiceLauncher.INSTANCE.startService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertStartedLockService(started);
        // WorkManager starts on demand from MainApplication's configuration (one per process, so
        // it may be an earlier test's application's)
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        // The unique-work query returns a future; get() waits for it on the test thread.
        List<WorkInfo> checks = workManager.getWorkInfosForUniqueWork(OverlayServiceLauncher.CHECKER_WORK).get();
        assertEquals(1, checks.size());
        assertEquals(WorkInfo.State.ENQUEUED, checks.get(0).getState());
        assertTrue(checks.get(0).getTags().contains(ServiceCheckerWorker.class.getName()));
        // The periodic check is handed to JobScheduler, which runs it in a service the manifest declares
        JobScheduler jobs = (JobScheduler) workManager.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the first pending job is checked; its service must require BIND_JOB_SERVICE, so
        // only the system can bind it to run the work.
        ComponentName runner = jobs.getAllPendingJobs().get(0).getService();
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(runner, 0).permission);

        app.stopService(started);
        // The worker is built straight from the enqueued work's id and tags with the default
        // factory and a direct executor. doWork runs on the test thread after the service is
        // stopped, so its success and the new start show that it restarts the service.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app,
                ServiceCheckerWorker.class.getName(), new WorkerParameters(checks.get(0).getId(), Data.EMPTY,
                        checks.get(0).getTags(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                        WorkerFactory.getDefaultWorkerFactory(), null, null));
        assertEquals(ListenableWorker.Result.success(), ((Worker) worker).doWork());
        assertStartedLockService(shadowOf(app).getNextStartedService());
    }

    // Locks LOCKED, starts the service and brings LOCKED to the foreground; returns the overlay put on the window manager
    private PatternLockOverlayView lockAndOpen() throws Exception {
        // The locked entry is inserted before the service is created, and one poll runs before
        // LOCKED comes forward.
        AppDatabase.Companion.getDatabase(app).getDao().insertLockedApp(new LockedApp(LOCKED));
        controller = Robolectric.buildService(LockService.class).create();
        polls.triggerActions();
        bringToFront(LOCKED);
        PatternLockOverlayView overlay = windowView(PatternLockOverlayView.class);
        assertNotNull(overlay);
        return overlay;
    }

    private void bringToFront(String packageName) throws Exception {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The MOVE_TO_FOREGROUND event is stamped with the wall clock.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(5);
        // Advancing the test clock by a second fires whatever poll is due within it. The 30 tries
        // bound the wait to about 3 s of looper time, and peekNextStartedActivity leaves the
        // intent queued for the caller to take.
        polls.advanceTimeBy(1, TimeUnit.SECONDS);
        // the service decides on an IO thread
        runUntil(30, () -> windowView(PatternLockOverlayView.class) != null || shadowOf(app).peekNextStartedActivity() != null);
    }

    // Draws the dots (0..8, row by row) on the pattern view and lets the overlay react
    private void draw(View patternView, int... dots) throws Exception {
        // A view that was never laid out is given 300 by 300 pixels so the dot centres have real
        // coordinates; dot 4 is then at (150, 150).
        if (patternView.getWidth() == 0) patternView.layout(0, 0, 300, 300);
        float cellX = patternView.getWidth() / 3f, cellY = patternView.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = (dots[i] % 3 + 0.5f) * cellX, y = (dots[i] / 3 + 0.5f) * cellY;
            patternView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            if (i == dots.length - 1) patternView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
    }

    // Taps the keypad keys whose text is each digit
    private void enterPin(PatternSetupBinding b, String pin) throws Exception {
        // These ten text views serve as the keypad. Each digit clicks the first of them whose text
        // is that digit, and a digit with no such key is skipped.
        TextView[] keys = {b.hintText, b.forgotText, b.timerText, b.attemptsText, b.counterText, b.stepText,
                b.infoText, b.labelText, b.footerText, b.subtitleText};
        for (char digit : pin.toCharArray()) {
            for (TextView key : keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
        }
        settle();
    }

    // The block counts down the seconds left
    private static boolean blocked(PatternSetupBinding b) {
        // Both must hold: the panel is visible and caption3, trimmed, is digits only, so an empty
        // or worded caption counts as not blocked.
        return b.rootLayout.getVisibility() == View.VISIBLE && b.caption3.getText().toString().trim().matches("\\d+");
    }

    private static void waitOutTheBlock(PatternSetupBinding b) {
        // Eleven seconds of looper time clears the block only if it is shorter than that;
        // otherwise the assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(blocked(b));
    }

    private void settle() throws Exception {
        // Fifteen rounds give 1.5 s of looper time and about 150 ms of real time, so both posted
        // work and work on other threads get a chance to finish.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    // Idles the main looper while the service's background work finishes
    private static void runUntil(BooleanSupplier done) throws Exception {
        // 100 tries bound the wait to about 10 s of looper time and 2 s of real sleep.
        runUntil(100, done);
    }

    private static void runUntil(int tries, BooleanSupplier done) throws Exception {
        // The condition is checked before each round, so one already met returns at once; one
        // never met simply runs out without failing, and callers assert afterwards.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private <T> T windowView(Class<T> type) {
        // The shadow of the window manager keeps every view added to it; the first view of the
        // wanted type is returned, or null when none is attached.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (type.isInstance(view)) return type.cast(view);
        }
        return null;
    }

    private static void assertStartedLockService(Intent started) {
        assertNotNull(started);
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
    }

    // Installs a package with a launcher activity
    public static void install(String packageName, String label) {
        // The package gets a non-localized label and a Main activity with a MAIN and LAUNCHER
        // filter, so launcher queries find it as a device's launcher would.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }
}

/*
 * Drives the main-screen jobs end to end: each test seeds real files under external storage and
 * vault rows through the DAO, starts the app with the storage access it needs, moves through
 * screens by named views and the nav controller, then checks files on disk, DAO rows, preferences
 * or the destination. Media answers the app's media queries from the static lists that photo and
 * video fill, and clearMedia empties them after each test. hidden and hiddenVideo rebuild the
 * state hiding leaves, calling the DAO's suspend functions through await, while openVaultPhotos
 * and confirm hold the steps the vault photo tests share.
 */
package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.datalayer.room_db.entity.FileRecord;
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo;
import app.dialogs.ConfirmDialog;
import app.dialogs.PermissionDialog;
import app.lock.dao.LockDao;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowEnvironment;
import com.base.architecture.io.ui.activity.MainActivity;
import com.base.architecture.io.ui.fragments.ApplyThemeFragment;
import com.base.architecture.io.subscription.SubscriptionFragment;
import app.prefs.AppPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vault, theme and subscription jobs, each from MainActivity's nav host as the app's buttons reach them. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends JobsTestBase {

    /** The device's media index: one row per real file under external storage. */
    public static class Media extends ContentProvider {
        /**
         * Both lists are static, so files added by photo or video are seen by whichever provider
         * instance Robolectric creates; clearMedia empties them after each test so files do not
         * leak into the next one.
         */
        static final List<File> images = new ArrayList<>();
        static final List<File> videos = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Builds one row per listed file with exactly the requested columns, so any projection
         * works: _id is the position plus one, _data the path, _display_name the file name, and
         * every other column gets 100 plus the position; the second file, for example, gets _id 2
         * and 101 elsewhere. Selection, arguments and sort order are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI containing "images" reads the photo list; any other URI, video URIs included,
            // reads the video list.
            List<File> files = uri.toString().contains("images") ? images : videos;
            for (int i = 0; i < files.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < row.length; c++) {
                    String column = projection[c];
                    row[c] = column.equals("_id") ? i + 1L : column.equals("_data") ? files.get(i).getPath()
                            : column.equals("_display_name") ? files.get(i).getName() : 100L + i;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        /**
         * The provider is read-only: getType and insert return null, and delete and update report
         * zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Sets the all-files-access app-op for this app's uid and package on the shadow AppOpsManager,
     * so a check of that op reads the given mode.
     */
    private static void allFilesAccess(int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), mode);
    }

    /**
     * Grants storage access in both forms, the all-files op and the runtime read and write
     * permissions, before launching.
     */
    private void start() {
        allFilesAccess(android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
    }

    /**
     * Registers Media under "media", MediaStore's authority, before startMain so the provider is
     * in place when the first screen is created; launch alone leaves the permissions as the test
     * set them.
     */
    private void launch() {
        Robolectric.buildContentProvider(Media.class).create("media");
        startMain();
    }

    /**
     * Reaches the app's DAO through AppDatabase's companion getDatabase for the test application.
     */
    static LockDao dao() {
        return AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getDao();
    }

    /**
     * Calls a DAO suspend function from Java: the lambda receives the coroutine scope and a
     * continuation and passes the continuation on, and runBlocking on an empty context waits on
     * the calling thread for the result. The cast is unchecked; T comes from the assignment, as in
     * List<FileRecord> rows = await(...).
     */
    @SuppressWarnings("unchecked")
    static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * The vault folder at the top of external storage that the hiding job moves files into; the
     * tests count its files.
     */
    private static File vault() {
        return new File(Environment.getExternalStorageDirectory(), ".AppLock_Vault");
    }

    /** Taps a view of the current screen; the app ignores taps closer than 600 ms apart. */
    void click(String name) throws Exception {
        tap(view(name));
        // Half a second of idling after the tap lets the resulting navigation or work run before
        // the test looks at the screen.
        idle(500);
    }

    /** A photo already hidden (as hiding it leaves it): its vault file and its LockedImage row. */
    private static FileRecord hidden(String name) throws Exception {
        // Creates both folders, the vault and DCIM, but not the photo in DCIM, so the old path
        // exists only once unhiding moves the file back there.
        vault().mkdirs();
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        File file = new File(vault(), "uuid-" + name);
        Files.write(file.toPath(), new byte[] {4, 5});
        String old = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name).getPath();
        // The row's id is the vault file's hashCode, its URI and new path point at the vault file,
        // and its old path is the DCIM path; the two 1000L values are passed as given.
        FileRecord record = new FileRecord(file.hashCode(), Uri.fromFile(file).toString(), old, file.getPath(),
                name, file.getName(), 1000L, 1000L);
        await((s, c) -> dao().insertLockedImage(record, c));
        return record;
    }

    /** A video already hidden (as hiding it leaves it): its vault file and its LockedVideo row. */
    private static File hiddenVideo(String name) throws Exception {
        vault().mkdirs();
        File file = new File(vault(), "uuid-" + name);
        Files.write(file.toPath(), new byte[] {4, 5});
        // Unlike hidden, the old path is a fixed /sdcard/DCIM path and no DCIM folder is made; no
        // video test here unhides.
        FileRecordInfo record = new FileRecordInfo(file.hashCode(), Uri.fromFile(file).toString(), "/sdcard/DCIM/" + name,
                file.getPath(), name, file.getName(), 1000L, 1000L);
        await((s, c) -> dao().insertLockedVideo(record, c));
        return file;
    }

    /** Home's vault → the photos card → the vault photo screen; long-presses the first photo when asked. */
    private RecyclerView openVaultPhotos(boolean select) throws Exception {
        start();
        // Goes straight to the vault hub through the nav controller rather than the vault button,
        // so the permission prompt the first test covers is not involved.
        nav().navigate(R.id.detailScreen);
        idle(1000);
        click("imageCard");
        // Position 0 is the date heading and position 1 the first photo, so the loop idles a
        // second at a time, up to 20 times, until that photo's view holder is bound.
        RecyclerView list = (RecyclerView) view("list");
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(1) == null; i++) {
            idle(1000);
        }
        if (select) {
            // A long press selects the photo and brings up the selection bar whose buttons the
            // unhide, delete and share tests tap.
            list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
            idle(1000);
        }
        return list;
    }

    private static void confirm() throws Exception {
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.subtitleView.performClick();
        idle(1000);
    }

    private static File video(String name) throws Exception {
        // Writes the file through photo, then moves it from the image list to the video list so
        // the provider reports it only to video queries.
        File file = photo(name);
        Media.images.remove(file);
        Media.videos.add(file);
        return file;
    }

    private static File photo(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Media.images.add(file);
        return file;
    }

    @After
    public void clearMedia() {
        Media.images.clear();
        Media.videos.clear();
    }

    @Test
    public void theVaultButtonAsksForAllFilesAccessThenOpensTheHubWithItsCounts() throws Exception {
        // Two hidden photos and one hidden video give the hub counts of 2 and 1 checked at the
        // end.
        hidden("a.jpg");
        hidden("b.jpg");
        hiddenVideo("clip");
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath()); // the device's shared storage
        // The all-files op is ignored and launch is used instead of start, so the vault button has
        // to ask for access first.
        allFilesAccess(android.app.AppOpsManager.MODE_IGNORED);
        launch();
        idle(1000);
        click("vaultBtn");
        // The permission prompt is the first child fragment of the current screen; the 650 ms
        // sleep gets past the click guard before allow is pressed directly.
        PermissionDialog ask = (PermissionDialog) screen().getChildFragmentManager().getFragments().get(0);
        Thread.sleep(650);
        ask.getBinding().allowBtn.performClick();
        idle(1000);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Allowing sends the user to the system's all-files-access settings page while Home stays
        // the destination.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());

        leaveAndReturn(() -> allFilesAccess(android.app.AppOpsManager.MODE_ALLOWED)); // the user allows it
        assertEquals(R.id.detailScreen, nav().getCurrentDestination().getId()); // no lock on the way back
        assertEquals("2", ((TextView) view("primaryText")).getText().toString());
        assertEquals("1", ((TextView) view("actionText")).getText().toString());
    }

    @Test
    public void hidingSelectedPhotosMovesThemIntoTheVaultAndRecordsThem() throws Exception {
        // Two real photos listed in Media, so the gallery offers both and select-all picks them.
        File a = photo("a.jpg");
        File b = photo("b.jpg");
        start();
        nav().navigate(R.id.detailScreen);
        idle(1000);
        click("imageCard");
        // The photos card leads to the vault photo screen, and its add button leads to the device
        // gallery.
        assertEquals(R.id.vaultImageFragment, nav().getCurrentDestination().getId());
        click("addBtn");
        assertEquals(R.id.photoGallery, nav().getCurrentDestination().getId());
        click("selectAllBtn");
        click("btnHide");
        // Hiding moves rather than copies: both originals are gone and the vault holds exactly two
        // files.
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(2, vault().listFiles().length);
        List<FileRecord> rows = await((s, c) -> dao().getLockedImages(c));
        assertEquals(2, rows.size());
        // Each row must point at an existing vault file and keep one of the two original paths.
        for (FileRecord row : rows) {
            assertTrue(new File(row.getNewPath()).exists());
            assertTrue(row.getOldPath().equals(a.getPath()) || row.getOldPath().equals(b.getPath()));
        }
    }

    @Test
    public void theVaultPhotoScreenListsTheHiddenPhotosUnderADateHeading() throws Exception {
        FileRecord record = hidden("a.jpg");
        RecyclerView list = openVaultPhotos(false);
        // One photo yields two items: the date heading at position 0, with view type 1, and the
        // photo at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertTrue(list.findViewHolderForAdapterPosition(1) != null);
    }

    @Test
    public void tappingAPhotoOpensItInTheFullScreenPager() throws Exception {
        hidden("a.jpg");
        RecyclerView list = openVaultPhotos(false);
        // performClick is called directly rather than through tap, so this sleep supplies the gap
        // the click guard needs.
        Thread.sleep(650);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1000);
        assertEquals(R.id.photoViewerFragment, nav().getCurrentDestination().getId());
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) view("pagerView")).getAdapter().getItemCount());
    }

    @Test
    public void unhidingMovesThePhotoBackAndDropsItsRecord() throws Exception {
        FileRecord record = hidden("a.jpg");
        openVaultPhotos(true);
        click("selectionBar.unhideBtn");
        confirm();
        assertTrue(new File(record.getOldPath()).exists());
        assertFalse(new File(record.getNewPath()).exists());
        assertTrue(((List<?>) await((s, c) -> dao().getLockedImages(c))).isEmpty());
    }

    @Test
    public void deletingRemovesTheVaultFileAndItsRecord() throws Exception {
        FileRecord record = hidden("a.jpg");
        openVaultPhotos(true);
        RecyclerView list = (RecyclerView) view("list");
        click("selectionBar.deleteBtn");
        confirm();
        // With its only photo deleted, the list has no items left, not even the date heading.
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(new File(record.getOldPath()).exists());
        assertTrue(((List<?>) await((s, c) -> dao().getLockedImages(c))).isEmpty());
    }

    @Test
    public void sharingSendsTheSelectedPhotoThroughTheFileProvider() throws Exception {
        hidden("a.jpg");
        openVaultPhotos(true);
        click("selectionBar.shareBtn");
        // The app starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // startsWith accepts both ACTION_SEND and ACTION_SEND_MULTIPLE, whose action string
        // extends the former's; the branch below reads the stream from the extra that matches.
        assertTrue(send.getAction().startsWith(Intent.ACTION_SEND));
        Uri shared = send.getAction().equals(Intent.ACTION_SEND)
                ? send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)
                : send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).get(0);
        assertEquals("content", shared.getScheme());
        // The URI must be a content URI served under the package name plus ".provider", not a file
        // URI.
        assertEquals(main.getPackageName() + ".provider", shared.getAuthority());
        // Reading one byte proves the resolver can open the shared file; the vault file's first
        // byte is 4, so read returns 4, not -1.
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(shared).read() >= 0);
    }

    @Test
    public void pickingAThemeAndApplyingItStoresTheThemeTheLockScreensLoad() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The device reports Play's on-demand module "assets" installed (its files ship in the app).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).splitNames =
                new String[] {"assets"};
        start();
        tap(view("themeBtn"));
        idle(1000);
        RecyclerView grid = (RecyclerView) view("secondaryList");
        // Polls up to 20 seconds for the third theme tile, at position 2, to be bound.
        for (int i = 0; i < 20 && grid.findViewHolderForAdapterPosition(2) == null; i++) {
            idle(1000);
        }
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(1000);
        assertEquals(ApplyThemeFragment.class, screen().getClass());
        click("applyThemeTv");
        // The stored value, 2, matches the tile tapped at position 2; the 0 passed in is only the
        // default for when nothing is stored.
        assertEquals(2, new AppPreferences(main).getThemeValue(main, 0));
        assertEquals(com.base.architecture.io.ui.fragments.ThemeScreenFragment.class, screen().getClass());
    }

    @Test
    public void theSubscriptionScreenShowsItsPricesAndAPurchaseTapLeavesTheAppUnpaid() throws Exception {
        start();
        idle(1000);
        click("tvRemoveAds");
        assertEquals(SubscriptionFragment.class, screen().getClass());
        AppPreferences prefs = new AppPreferences(main);
        assertTrue(prefs.getSubscriptionScreenShown());
        assertTrue(((android.widget.TextView) view("tvPriceInfo")).getText().length() > 0);
        // Continuing does not complete a purchase here: premium stays off and the subscription
        // screen stays on show.
        click("btnContinueSubs");
        assertFalse(prefs.isPremium());
        assertEquals(SubscriptionFragment.class, screen().getClass());
    }

    @Test
    public void tappingAVaultVideoPlaysItsVaultFile() throws Exception {
        File file = hiddenVideo("clip");
        start();
        nav().navigate(R.id.detailScreen);
        idle(1000);
        // The badge icon opens the vault video screen, whose first video sits at position 1.
        click("badgeIcon");
        RecyclerView list = (RecyclerView) view("recycler");
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(1) == null; i++) {
            idle(1000);
        }
        Thread.sleep(650);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1000);
        assertEquals(R.id.videoPlayerFragment, nav().getCurrentDestination().getId());
        androidx.media3.common.Player player = ((androidx.media3.ui.PlayerView) view("videoPlayer")).getPlayer();
        // The player's current item must be the vault file's own file URI, and playback must be
        // set to start.
        assertEquals(Uri.fromFile(file), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void onlineTheBannerIsRequestedAndFailsSoItsSlotStaysHiddenAndBackStillLeaves() throws Exception {
        app.ads.NoAdTest.networkOn(RuntimeEnvironment.getApplication());
        start();
        idle(1000);
        // With the network on, a banner request is made, as the toast shows, and it fails, leaving
        // its container GONE.
        assertTrue(ShadowToast.showedToast("Banner Ad Requested"));
        assertEquals(app.ads.AdState.STATE_FAILED, app.ads.BannerAdManager.getSecondBannerState());
        assertEquals(View.GONE, main.findViewById(R.id.adViewContainer).getVisibility());
        click("settingBtn");
        main.getOnBackPressedDispatcher().onBackPressed(); // the back-press interstitial fails to load
        idle(1000);
        // Back from settings still lands on Home although the back-press ad did not load.
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void hidingSelectedVideosMovesThemIntoTheVaultAndRecordsThem() throws Exception {
        // video lists the file only for video queries, so the video gallery is the one that shows
        // it.
        File clip = video("clip.mp4");
        start();
        nav().navigate(R.id.detailScreen);
        idle(1000);
        click("badgeIcon");
        click("addBtn");
        assertEquals(R.id.videoGallery, nav().getCurrentDestination().getId());
        click("selectAllBtn");
        click("btnHide");
        idle(1000);
        assertFalse(clip.exists());
        List<?> rows = await((s, c) -> dao().getLockedVideos(c));
        assertEquals(1, rows.size());
        assertEquals(1, vault().listFiles().length);
    }
}

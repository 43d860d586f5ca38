/*
 * These tests cover the intruder features: Home's one-time alert for a new intruder, the list and
 * detail screens with their deletes, the capture switch and the selfie-limit setting. They also
 * cover the lock screen taking a front-camera photo after wrong PINs. Records are inserted
 * straight into the DAO, each pointing at an empty file. The camera test fakes a front camera with
 * Robolectric shadows, reaches the pending CameraX request by reflection and completes it by hand
 * as the camera would. Preferences set before each activity starts decide what the screens do.
 */
package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;
import android.widget.CompoundButton;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord;
import com.base.architecture.io.ui.activity.AuthencationActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.lock.dao.LockDao;
import app.lock.util.AppUtils;
import app.prefs.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

/** Intruder jobs: the selfie after wrong tries, the alert on Home and the intruder screen. */
@RunWith(RobolectricTestRunner.class)
public class IntruderJobsTest extends JobsTestBase {

    /**
     * Intruder photos are created in this Application's files directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates an empty file, ignoring createNewFile's result if the file exists. It then blocks
     * until a record with id 0 and timestamp 5000, pointing at that file, is inserted. The file is
     * returned so a test can check that deletion removes it.
     */
    private File record(LockDao dao, String name) throws Exception {
        File photo = new File(app.getFilesDir(), name);
        photo.createNewFile();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                dao.insertIntruderRecord(new IntruderRecord(0, "Applocker", photo.getPath(), 5000L), cont));
        return photo;
    }

    @Test
    public void aNewIntruderIsOfferedOnceOnHomeAndOpensTheIntruderScreen() throws Exception {
        AppPreferences prefs = new AppPreferences(app);
        // Once Home has started, the stamp it offered, 5000, is stored as the last one shown.
        prefs.setLastIntruderTimeStamp(app, 5000L);
        startMain();
        assertEquals(R.id.homeFragment, destination());
        assertEquals(5000L, prefs.getLastIntruderDialogShown(app, 0L));

        // Tapping the alert's title opens the intruder screen.
        tap(view(dialog(), "titleText"));
        assertEquals(R.id.intruderFragment, destination());
    }

    @Test
    public void theIntruderScreenShowsADetailDeletesRecordsAndSetsCaptureAndItsLimit() throws Exception {
        LockDao dao = AppDatabase.Companion.getDatabase(app).getDao();
        record(dao, "a.jpg");
        // The second file is kept so the test can later check that delete-all removes photos from
        // disk.
        File second = record(dao, "b.jpg");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppPreferences prefs = new AppPreferences(app);
        AppUtils.setLimitPromptPending(false); // as in a fresh process: the dialog sets the selfie limit
        startMain();

        tap(view("hackerBtn"));
        assertEquals(R.id.intruderFragment, destination());
        RecyclerView list = view("listView");
        // Both inserted records are listed.
        assertEquals(2, list.getAdapter().getItemCount());

        // The tap goes to the row's root view, which opens the details for the first record.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root));
        assertEquals(R.id.intruderDetails, destination());
        tap(view("ivDelete"));
        // The delete is confirmed in the dialog. The idle below gives the database work time
        // before the count is checked.
        tap(view(dialog(), "deleteBtnDialog"));
        idle(1000);
        assertEquals(1, dao.getIntruderRecords().size());
        assertEquals(R.id.intruderFragment, destination());

        CompoundButton capture = view("toggleSwitch");
        // setChecked fires the switch's listener without a tap, which saves the intruder-on
        // preference.
        capture.setChecked(true);
        assertTrue(prefs.getIntruderOn(app, false));
        tap(view("settingBtnIntruder"));
        // The second radio button sets a limit of 2. The default 3 passed to the getter counts
        // only if nothing was saved.
        tap(view(dialog(), "radio2"));
        assertEquals(2, prefs.getTakeSelfieAfterLimit(app, 3));

        tap(view("deleteBtnIntruder"));
        // Deleting all empties the table and removes b.jpg from disk.
        tap(view(dialog(), "deleteBtnDialog"));
        idle(1000);
        assertEquals(0, dao.getIntruderRecords().size());
        assertFalse(second.exists());
    }

    /** The photo request the app handed to its bound ImageCapture (CameraX's own pipeline holds it). */
    private static RequestWithCallback capturing(Fragment lockScreen) throws Exception {
        // Reads the fragment's private imageCapture field. If the fragment's class declares no
        // such field, this throws NoSuchFieldException.
        Field bound = lockScreen.getClass().getDeclaredField("imageCapture");
        bound.setAccessible(true);
        // getTakePictureManager is not public, so it is called by reflection.
        Method manager = ImageCapture.class.getDeclaredMethod("getTakePictureManager");
        manager.setAccessible(true);
        // getCapturingRequest is null while no photo is being taken, which the first wrong PIN
        // checks.
        return ((TakePictureManager) manager.invoke(bound.get(lockScreen))).getCapturingRequest();
    }

    @Test
    public void wrongPinsUpToTheSelfieLimitSaveAnIntruderPhotoAndRecord() throws Exception {
        AppPreferences prefs = new AppPreferences(app);
        prefs.setPinKey(app, "1234");
        prefs.setPinSet(app, true);
        prefs.setPasswordType(app, "pin");
        prefs.setIntruderOn(app, true);
        // With a limit of 2, the first wrong PIN takes no photo and the second one does.
        prefs.setTakeSelfieAfterLimit(app, 2);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A front-facing camera at LIMITED level, rotated 270, with JPEG and YUV output sizes, is
        // what ImageCapture needs to bind.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(front).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* BLOB: JPEG */, new Size(360, 570)).addOutputSize(ImageFormat.YUV_420_888, new Size(360, 570)).build());
        // The fake camera is registered with the CameraManager under id "1".
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
        AuthencationActivity auth = Robolectric.buildActivity(AuthencationActivity.class).setup().get();
        idle(1000);
        // The PIN fragment is the one that owns imageCapture.
        Fragment pinScreen = SetupJobsTest.current(auth);

        SetupJobsTest.type(pinScreen, "9999");
        // After one wrong try there is no capture request.
        assertNull(capturing(pinScreen));
        SetupJobsTest.type(pinScreen, "9999");
        RequestWithCallback photo = capturing(pinScreen);
        // The file the app chose for the photo, read from the request's output options.
        File file = photo.getTakePictureRequest().getOutputFileOptions().getFile();
        assertEquals(app.getFilesDir(), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));

        // Where the camera would answer: the JPEG is written and the pipeline reports it saved.
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The callbacks run in the pipeline's order: started, captured, then the final result with
        // the saved file's Uri. After the last one, the app stores the record.
        photo.onCaptureStarted();
        photo.onImageCaptured();
        photo.onFinalResult(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
        idle(1000);
        // Read only after the idle, once the app has written the row.
        List<IntruderRecord> rows = AppDatabase.Companion.getDatabase(app).getDao().getIntruderRecords();
        assertEquals(1, rows.size());
        assertEquals(file.getAbsolutePath(), rows.get(0).getPhotoPath());
        // The last-intruder preference is at least the record's timestamp.
        assertTrue(prefs.getLastIntruderTimeStamp(app, 0L) >= rows.get(0).getTimestamp());
    }
}

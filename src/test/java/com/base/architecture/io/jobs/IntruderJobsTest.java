package com.base.architecture.io.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lock.dao.LockDao;
import app.lock.util.AppUtils;
import app.prefs.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

/** Intruder jobs: the alert on Home (J15) and the intruder screen (J16). */
@RunWith(RobolectricTestRunner.class)
public class IntruderJobsTest extends JobsTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private File record(LockDao dao, String name) throws Exception {
        File photo = new File(app.getFilesDir(), name);
        photo.createNewFile();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                dao.insertIntruderRecord(new IntruderRecord(0, "Applocker", photo.getPath(), 5000L), cont));
        return photo;
    }

    @Test
    public void j15_aNewIntruderIsOfferedOnceOnHomeAndOpensTheIntruderScreen() throws Exception {
        AppPreferences prefs = new AppPreferences(app);
        prefs.setLastIntruderTimeStamp(app, 5000L);
        startMain();
        assertEquals(R.id.homeFragment, destination());
        assertEquals(5000L, prefs.getLastIntruderDialogShown(app, 0L));

        tap(view(dialog(), "titleText"));
        assertEquals(R.id.intruderFragment, destination());
    }

    @Test
    public void j16_theIntruderScreenShowsADetailDeletesRecordsAndSetsCaptureAndItsLimit() throws Exception {
        LockDao dao = AppDatabase.Companion.getDatabase(app).getDao();
        record(dao, "a.jpg");
        File second = record(dao, "b.jpg");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppPreferences prefs = new AppPreferences(app);
        AppUtils.setLimitPromptPending(false); // as in a fresh process: the dialog sets the selfie limit
        startMain();

        tap(view("hackerBtn"));
        assertEquals(R.id.intruderFragment, destination());
        RecyclerView list = view("listView");
        assertEquals(2, list.getAdapter().getItemCount());

        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root));
        assertEquals(R.id.intruderDetails, destination());
        tap(view("ivDelete"));
        tap(view(dialog(), "deleteBtnDialog"));
        idle(1000);
        assertEquals(1, dao.getIntruderRecords().size());
        assertEquals(R.id.intruderFragment, destination());

        CompoundButton capture = view("toggleSwitch");
        capture.setChecked(true);
        assertTrue(prefs.getIntruderOn(app, false));
        tap(view("settingBtnIntruder"));
        tap(view(dialog(), "radio2"));
        assertEquals(2, prefs.getTakeSelfieAfterLimit(app, 3));

        tap(view("deleteBtnIntruder"));
        tap(view(dialog(), "deleteBtnDialog"));
        idle(1000);
        assertEquals(0, dao.getIntruderRecords().size());
        assertFalse(second.exists());
    }
}

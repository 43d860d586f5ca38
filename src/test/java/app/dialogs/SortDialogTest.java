/*
 * Opens SortDialog on a FragmentActivity, clicks one of its options and feeds the choice through
 * the same steps the app list screen uses: the chosen sort is stored in AppPreferences and
 * AppLockRepository reloads its apps with it. Three fake launcher apps are registered with the
 * package manager first. After each choice the test reads the repository's order of just those
 * three.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.DialogSortingListBinding;
import app.lock.repository.AppLockRepository;
import app.prefs.AppPreferences;
import com.base.architecture.io.anchors.model_classes.AppNameIcon;
import com.base.architecture.io.datalayer.room_db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortDialogTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final AppPreferences prefs = new AppPreferences(activity);
    private AppLockRepository repository;

    @After
    public void closeDatabase() {
        // The static instance is closed and cleared so no later test finds this test's closed
        // database in it.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    // As LockUnlockAppScreenFragmentNew's callback: store the choice, then reload the list with it
    private void choose(Function<DialogSortingListBinding, View> option) {
        SortDialog dialog = SortDialog.newInstance(sortType -> {
            prefs.setSorted(activity, sortType);
            try {
                // runBlocking waits on the test thread for the suspend reload to finish, so the
                // list is already reordered when choose returns; the sort read back defaults to 1
                // when none is stored.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> repository.updateAppState(prefs.getSorted(activity, 1), c));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), null);
        // Running the pending transaction and idling the main looper lets the dialog create its
        // view, so its binding exists before an option is clicked.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        option.apply((DialogSortingListBinding) dialog.getBinding()).performClick();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (AppNameIcon app : repository.getLockedApps()) {
            // Only the three packages installed here are kept, in the repository's order, so any
            // other app in the list does not affect the comparison.
            if (Set.of("com.alpha", "com.zulu", "com.mike").contains(app.getPackageName())) names.add(app.getAppName());
        }
        return names;
    }

    @Test
    public void theChosenSortReordersTheAppListAsTheStoredSetting() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String[][] apps = {{"Alpha", "com.alpha"}, {"Zulu", "com.zulu"}, {"Mike", "com.mike"}};
        for (String[] app : apps) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = app[0];
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[1];
            info.activityInfo.name = app[1] + ".Main";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = app[1];
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
        repository = new AppLockRepository(AppDatabase.Companion.getDatabase(activity).getDao(), activity.getApplication());

        // Option 3 stores 3 and yields Zulu, Mike, Alpha, the reverse order of name; option 2 then
        // overwrites it with 2 and yields Alpha, Mike, Zulu.
        choose(b -> b.sortOption3);
        assertEquals(3, prefs.getSorted(activity, 1));
        assertEquals(List.of("Zulu", "Mike", "Alpha"), names());

        choose(b -> b.sortOption2);
        assertEquals(2, prefs.getSorted(activity, 1));
        assertEquals(List.of("Alpha", "Mike", "Zulu"), names());
    }
}

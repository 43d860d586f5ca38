package scheduling;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.utils.PackageManagerHelper;

/**
 * Utility class for {@link Scheduler}.
 */
public abstract class SchedulerHelper {

    @NonNull
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    @NonNull
    public static Scheduler createSystemJobScheduler(@NonNull Context context,
            @NonNull WorkManagerImpl workManager) {
        // The service is enabled here, next to the scheduler that uses it, so a scheduler is never
        // returned while its service component is still disabled.
        SystemJobScheduler scheduler = new SystemJobScheduler(context, workManager.getWorkDatabase(), workManager.getConfiguration());
        PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger
                .get()
                .debug(TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return scheduler;
    }

    /**
     * Schedules work for eligible workers.
     *
     * @param configuration The {@link androidx.work.Configuration}
     * @param workDatabase  The {@link WorkDatabase}
     * @param schedulers    The list of {@link Scheduler}s
     */
    public static void scheduleWorkSpecs(@NonNull Configuration configuration,
            @NonNull WorkDatabase workDatabase,
            List<Scheduler> schedulers) {
        // A null or empty scheduler list returns before the database is touched, so nothing is
        // marked as scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        // Work is eligible for execution
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;
        // Both queries and the marking run between beginTransaction() and setTransactionSuccessful(). endTransaction() sits in finally so it runs
        // even when a query or update throws.
        workDatabase.beginTransaction();
        try {
            // Enqueued workSpecs when scheduling limits are applicable.
            eligibleWorkSpecs =
                    workSpecDao.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());

            // Enqueued workSpecs when scheduling limits are NOT applicable.
            allEligibleWorkSpecs =
                    workSpecDao.getAllEligibleWorkSpecsForScheduling(200);

            if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
                // One timestamp is read once, so every WorkSpec marked in this pass gets the same
                // value.
                long now = System.currentTimeMillis();

                // Mark all the WorkSpecs as scheduled.
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    // Only the list for limited-slot schedulers is marked. The second list is
                    // handed out unmarked.
                    workSpecDao.markWorkSpecScheduled(workSpec.id, now);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Scheduling starts only after the database section has closed. Each array is built once
        // and shared by every scheduler of its kind.
        if (eligibleWorkSpecs != null && eligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligibleWorkSpecsArray =
                    eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                // Each scheduler receives exactly one of the two lists, chosen by
                // hasLimitedSchedulingSlots().
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }
        if (allEligibleWorkSpecs != null && allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedWorkSpecsArray =
                    allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedWorkSpecsArray);
                }
            }
        }
    }
}

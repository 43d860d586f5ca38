/*
 * Declares data access for locked apps, intruder records, locked images and locked videos. Locked
 * apps and intruder-record reads use blocking calls. The other reads, inserts and deletes take a
 * Continuation so they can be called as Kotlin suspend functions.
 */
package app.lock.dao;

import kotlin.coroutines.Continuation;

import com.base.architecture.io.datalayer.room_db.entity.FileRecord;
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo;
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord;
import com.base.architecture.io.datalayer.room_db.entity.LockedApp;

import java.util.List;

/**
 * Methods that take a Continuation return Object instead of a typed result; the rest return their rows, or
 * nothing, directly.
 */
public interface LockDao {
    List<LockedApp> getLockedApps();

    void insertLockedApp(LockedApp lockedPack);

    void deleteLockedApp(LockedApp lockedPack);

    // Intruder DAO methods
    List<IntruderRecord> getIntruderRecords();

    /**
     * The Object result follows Kotlin's suspend convention: it is either the finished value or a
     * marker that the caller will be resumed later through the continuation.
     */
    Object insertIntruderRecord(IntruderRecord intruderRecord, Continuation continuation);

    Object getLockedVideos(Continuation continuation);

    Object insertLockedVideo(FileRecordInfo fileRecordInfo, Continuation continuation);

    Object deleteLockedVideo(long id, Continuation continuation);

    Object getLockedImages(Continuation continuation);

    Object insertLockedImage(FileRecord fileRecord, Continuation continuation);

    Object deleteLockedImage(long id, Continuation continuation);


    /**
     * Takes an int id, unlike the long ids used by the image and video deletes.
     */
    Object deleteIntruderRecord(int id, Continuation continuation);

    Object deleteAllIntruderRecords(Continuation continuation);

}

package app.lock.dao;

import Y7.d_2;

import app.model.FileRecord;
import app.model.FileRecordInfo;
import app.model.IntruderRecord;
import app.model.LockedApp;

import java.util.List;

/**
 * Methods that take a d_2 return Object instead of a typed result; the rest return their rows, or
 * nothing, directly.
 */
public interface LockDao {
    List<LockedApp> getLockedApps();

    void insertLockedApp(LockedApp lockedPack);

    void deleteLockedApp(LockedApp lockedPack);

    // Intruder DAO methods
    List<IntruderRecord> getIntruderRecords();

    Object insertIntruderRecord(IntruderRecord intruderRecord, d_2 continuation);

    Object getLockedVideos(d_2 continuation);

    Object insertLockedVideo(FileRecordInfo fileRecordInfo, d_2 continuation);

    Object deleteLockedVideo(long id, d_2 continuation);

    Object getLockedImages(d_2 continuation);

    Object insertLockedImage(FileRecord fileRecord, d_2 continuation);

    Object deleteLockedImage(long id, d_2 continuation);


    /**
     * Intruder record ids are int, while image and video ids are long.
     */
    Object deleteIntruderRecord(int id, d_2 continuation);

    Object deleteAllIntruderRecords(d_2 continuation);

}

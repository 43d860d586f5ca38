/*
 * Row of the LockedVideo table, with the same columns and aliases as the photo row plus isChecked.
 * Room ignores isChecked, so it is never stored, and both secondary constructors set it false.
 */
package com.base.architecture.io.datalayer.room_db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A video hidden in the vault (table LockedVideo), same columns as FileRecord. */
@Entity(tableName = "LockedVideo")
data class FileRecordInfo(
    @PrimaryKey val id: Long,
    val uri: String,
    val oldPath: String,
    val newPath: String,
    val oldName: String,
    val newName: String,
    val date: Long,
    val timeStamp: Long,
    var isSelected: Boolean = false,
    val visibility: Boolean = false,
    @Ignore var isChecked: Boolean = false,
) {
    // The ten stored columns, as LockDaoImpl reads a row
    constructor(id: Long, uri: String, oldPath: String, newPath: String, oldName: String, newName: String, date: Long, timeStamp: Long, isSelected: Boolean, visibility: Boolean) :
        this(id, uri, oldPath, newPath, oldName, newName, date, timeStamp, isSelected, visibility, false)
    /**
     * Arguments map by position: parentDirectoryPath goes into date and timeAdded into timeStamp,
     * and isSelected, visibility and isChecked all start false.
     */
    constructor(id: Long, uri: String, oldPath: String, newPath: String, oldName: String, newName: String, parentDirectoryPath: Long, timeAdded: Long) :
        this(id, uri, oldPath, newPath, oldName, newName, parentDirectoryPath, timeAdded, false, false, false)

    /**
     * path gives the vault copy, while name gives the original file name, not newName; timestamp
     * and lastModified both read timeStamp.
     */
    val path get() = newPath
    val originalPath get() = oldPath
    val name get() = oldName
    val timestamp get() = timeStamp
    val lastModified get() = timeStamp
}

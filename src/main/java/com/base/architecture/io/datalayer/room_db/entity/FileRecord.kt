/*
 * Row of the LockedImage table, keyed by id. The properties after the constructor are read-only
 * aliases: path is the vault copy, while originalPath and name come from the original location.
 */
package com.base.architecture.io.datalayer.room_db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A photo hidden in the vault (table LockedImage), moved from oldPath/oldName to newPath/newName. */
@Entity(tableName = "LockedImage")
data class FileRecord(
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
) {
    /**
     * Arguments map by position: pin fills date and lockedTimeStamp fills timeStamp, and
     * isSelected and visibility start false.
     */
    constructor(id: Long, uri: String, originalFilePath: String, vaultFilePath: String, originalFileName: String, vaultFileName: String, pin: Long, lockedTimeStamp: Long) :
        this(id, uri, originalFilePath, vaultFilePath, originalFileName, vaultFileName, pin, lockedTimeStamp, false, false)

    val path get() = newPath
    val originalPath get() = oldPath
    val name get() = oldName
    val timestamp get() = timeStamp
    val lastModified get() = timeStamp
}

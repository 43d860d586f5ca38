package com.base.architecture.io.datalayer.room_db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A photo taken after a wrong unlock attempt (table IntruderRecord); id 0 lets SQLite assign one. */
@Entity
data class IntruderRecord(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val lockedAppName: String,
    val photoPath: String,
    val timestamp: Long,
    var isSelected: Boolean = false,
) {
    constructor(id: Int, appName: String, imagePath: String, timeStamp: Long) : this(id, appName, imagePath, timeStamp, false)

    val path get() = photoPath
    val name get() = lockedAppName
}

package com.base.architecture.io.datalayer.room_db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A package the user has locked (table lockedApp). */
@Entity(tableName = "lockedApp")
data class LockedApp(@PrimaryKey val packageName: String)

package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo

// Sorts records by timestamp, newest first; null records and timestamps come last.
class VaultItemComparator :Comparator<FileRecordInfo?>{
    override fun compare(o1: FileRecordInfo?, o2: FileRecordInfo?): Int {
        // Arguments are swapped for newest first; compareValues ranks null lowest, so nulls sort
        // last.
        return compareValues(o2?.timestamp, o1?.timestamp)
    }
}

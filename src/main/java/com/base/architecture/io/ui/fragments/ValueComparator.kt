/*
 * Sorts FileRecordInfo newest first because the arguments to compareValues are swapped; null
 * lastModified values, including null entries, sort last.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo

class ValueComparator : Comparator<FileRecordInfo?> {
    override fun compare(o1: FileRecordInfo?, o2: FileRecordInfo?): Int {
        return compareValues(o2?.lastModified, o1?.lastModified)
    }
}

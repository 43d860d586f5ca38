/*
 * Sorts file records newest first by comparing lastModified in reverse order, so null records or
 * dates sort last.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import java.util.Comparator

class FileRecordDateComparator : Comparator<FileRecord?> {
    override fun compare(o1: FileRecord?, o2: FileRecord?): Int {
        return compareValues(o2?.lastModified, o1?.lastModified)
    }
}

package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecord

/**
 * Sorts records by id, descending; null records compare as a null id.
 */
class DescendingIdComparator : java.util.Comparator<FileRecord?> {
    /**
     * Operands are swapped for descending order; compareValues ranks null lowest, so null ids sort
     * last.
     */
    override fun compare(first: FileRecord?, second: FileRecord?): Int = compareValues(second?.id, first?.id)
}

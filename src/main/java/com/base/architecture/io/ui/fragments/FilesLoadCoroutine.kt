/*
 * Suspending wrapper that passes the given FileRecordInfo list and the selected flag unchanged to
 * the fragment's applySelection.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo

class FilesLoadCoroutine(private val fragment: vaultVideoFragment, private val list:List<FileRecordInfo>, private val selected:Boolean) {
    suspend fun createAndInvoke() {
        fragment.applySelection(list, selected)
    }
}

/*
 * Suspending call that passes the record list and the selected flag unchanged to the fragment's
 * setImagesSelectedAsync.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecord

class SelectionUpdater(
    private val fragment: VaultImageFragment,
    private val list: List<FileRecord>,
    private val selected: Boolean
) {
    suspend fun invokeCoroutine() {
        fragment.setImagesSelectedAsync(list, selected)
    }
}

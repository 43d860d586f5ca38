/*
 * Marks each record selected or unselected, mirrors that in the fragment's selectedVideos list,
 * then sets selection mode from whether the list is non-empty.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo

private fun selectionUpdateCoroutine(list:List<FileRecordInfo>,isChecked: Boolean,fragment: vaultVideoFragment){
    for (s in list) {
        if (isChecked) {
            s.isSelected = true
            // The contains check keeps a record from being added twice.
            if (!fragment.selectedVideos.contains(s)) fragment.selectedVideos.add(s)
        } else {
            s.isSelected = false
            fragment.selectedVideos.remove(s)
        }
        val isSelectionMode = fragment.selectedVideos.isNotEmpty()
        fragment.isSelectionMode = isSelectionMode
    }
}

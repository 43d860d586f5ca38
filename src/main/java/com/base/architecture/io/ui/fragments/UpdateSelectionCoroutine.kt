/*
 * Marks each record selected or unselected and mirrors this in the fragment's selectedImages list,
 * adding a record only if it is absent and removing it otherwise.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.datalayer.room_db.entity.FileRecord

class UpdateSelectionCoroutine(
    private val list: List<FileRecord>,
    private val selected: Boolean,
    private val fragment: VaultImageFragment
) {
    suspend fun invokeCoroutine() {
        list.forEach { item ->
            if (selected) { item.isSelected = true; if (!fragment.selectedImages.contains(item)) fragment.selectedImages.add(item) }
            else { item.isSelected = false; fragment.selectedImages.remove(item) }
            // Recomputed after every record, so selection mode ends up on only if the list is
            // non-empty after the last record. An empty input list leaves it untouched.
            fragment.selectionMode = fragment.selectedImages.isNotEmpty()
        }
    }
}

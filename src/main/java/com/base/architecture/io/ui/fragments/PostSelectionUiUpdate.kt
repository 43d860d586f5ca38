/*
 * Refreshes the fragment's list, title and selection bar after a selection change. Being a
 * (Throwable?) -> Unit, it can be passed where a handler taking a cause is expected. The cause is
 * accepted but never read.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R
import android.view.View

class PostSelectionUiUpdate(
    private val fragment: VaultImageFragment,
    private val selecting: Boolean
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = updateUi(cause)
    fun updateUi(e: Throwable?) {
        fragment.adapter.notifyDataSetChanged()
        val binding = fragment.viewDataBinding
        val title = binding.titleText
        // With selected images, the title shows their count, for example "2" followed by the
        // selected string, and the bar is shown. With none, the title shows the details string and
        // the bar is hidden.
        if (fragment.selectedImages.isNotEmpty()) {
            title.text = "${fragment.selectedImages.size} ${fragment.getString(R.string.selected)}"
            binding.selectionBar.root.visibility = View.VISIBLE
        } else {
            title.text = fragment.getString(R.string.details)
            binding.selectionBar.root.visibility = View.GONE
        }

        if (selecting) {
            // The check passes only when the selected count equals the total across folderModels,
            // e.g. 3 == 1 + 2. A null folderModels yields a null sum, so the check fails. When it
            // fails, allSelected keeps its old value.
            if (fragment.selectedImages.size == fragment.folderModels?.sumOf { it.imageList.size }) {
                fragment.allSelected = true
                binding.selectionBar.subtitleText.text = fragment.getString(R.string.diselect_all)
            }
        } else {
            // Any update made while not selecting resets the flag and the select-all label,
            // whatever the count is.
            fragment.allSelected = false
            binding.selectionBar.subtitleText.text = fragment.getString(R.string.select_all)
        }
    }
}

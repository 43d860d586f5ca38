/*
 * Refreshes the selection UI and ignores the Throwable it receives. It sets the count text and
 * selection bar visibility from selectedVideos, redraws the whole adapter, then updates the
 * select-all button and isSelectingAll.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R
import android.annotation.SuppressLint
import android.view.View
import app.binding.ShimmerListBinding

@SuppressLint("NotifyDataSetChanged")
class UpdateEmptyStateLambda(private val fragment: vaultVideoFragment, private val isSelectAll: Boolean) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        updateUi(p1)
    }
    private fun updateUi(it: Throwable) {
        // An empty selection shows the no-videos text and hides the bar; three selected gives "3"
        // followed by the selected label.
        if (fragment.selectedVideos.isEmpty()) {
            (fragment.viewDataBinding as ShimmerListBinding).selectedCountText.text = fragment.getString(R.string.no_videos_hidden)
            (fragment.viewDataBinding as ShimmerListBinding).selectionBar.root.visibility = View.GONE
        } else {
            (fragment.viewDataBinding as ShimmerListBinding).selectedCountText.text = "${fragment.selectedVideos.size} ${fragment.getString(R.string.app_selected_image)}"
            (fragment.viewDataBinding as ShimmerListBinding).selectionBar.root.visibility = View.VISIBLE
        }
        fragment.adapter.notifyDataSetChanged()
        // When isSelectAll is false, the state resets to not selecting all and the button offers
        // select all.
        if (!isSelectAll) {
            fragment.isSelectingAll = false
            (fragment.viewDataBinding as ShimmerListBinding).selectionBar.selectAllBtn.text = fragment.getString(R.string.select_all)
        } else {
            // Sums videoList sizes over every folder, so folders holding 4 and 6 videos need 10
            // selected. A null videoList never matches, which leaves the button unchanged.
            if (fragment.selectedVideos.size == fragment.videoList?.fold(0) { acc, folder -> acc + folder.videoList.size }) {
                fragment.isSelectingAll = true
                (fragment.viewDataBinding as ShimmerListBinding).selectionBar.selectAllBtn.text = fragment.getString(R.string.deselect_all)
            }
        }
    }
}

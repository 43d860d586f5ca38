/*
 * Makes a bottom-sheet dialog open fully expanded instead of at its default peek height, and
 * shares the activity-scoped MainViewModel and a lazily built AppPreferences with subclasses.
 * onViewCreated registers a one-shot layout listener, which expands the sheet once the view has
 * been laid out.
 */
package app.di

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.base.architecture.io.datalayer.main_data.MainViewModel
import app.prefs.AppPreferences
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetFragment : BaseBottomSheetFragment2() {

    val viewModel: MainViewModel by activityViewModels()
    val mySharedPreferences: AppPreferences? by lazy {
        context?.let { AppPreferences(it) }
    }

    fun expandBottomSheetOnLayout(view: View) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing itself first makes this run only on the first layout pass, so later
                    // relayouts never force the sheet back open after the user collapses it.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog = dialog as BottomSheetDialog
                    // The dialog must be a BottomSheetDialog holding Material's
                    // design_bottom_sheet container; the try above covers only registering the
                    // listener, not this code.
                    val behavior = BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheetOnLayout(view)
    }
}

package app.dialogs

import android.os.Bundle
import android.view.View
import app.binding.DialogSortingListBinding
import app.di.BaseBindingDialogFragment
import com.base.architecture.io.R

/**
 * The app list's sort choice. The stored sort type (AppPreferences.getSorted) starts checked; a tap
 * reports the chosen type (1, 2 or 3) and closes. Storing it is the caller's part.
 */
class SortDialog : BaseBindingDialogFragment<DialogSortingListBinding>() {
    private var onSortChosen: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_sorting_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = getBinding() as DialogSortingListBinding
        val current = context?.let { getLockerRepo()?.getSorted(it, 1) } ?: 1
        listOf(views.sortOption1, views.sortOption2, views.sortOption3).forEachIndexed { index, option ->
            option.isChecked = current == index + 1
            option.setOnClickListener {
                onSortChosen?.invoke(index + 1)
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(onSortChosen: (Int) -> Unit): SortDialog =
            SortDialog().also { it.onSortChosen = onSortChosen }
    }
}

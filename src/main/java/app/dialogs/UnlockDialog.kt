/*
 * Dialog fragment whose factory stores a no-argument callback. The button view dismisses and then
 * runs the callback; the footer view only dismisses.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import app.binding.FrameTextBinding
import app.di.BaseBindingDialogFragment
import com.base.architecture.io.R

/** Confirms unlocking the settings app: "unlock" runs the callback, cancel only closes. */
class UnlockDialog : BaseBindingDialogFragment<FrameTextBinding>() {
    /**
     * Kept only in a field, so a fragment created without newInstance closes on the unlock button
     * without running anything.
     */
    private var onUnlock: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.lock_unlock_dialog_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = getBinding() as FrameTextBinding
        views.buttonView.setOnClickListener { dismiss(); onUnlock?.invoke() }
        views.footerView.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(onUnlock: () -> Unit): UnlockDialog =
            UnlockDialog().also { it.onUnlock = onUnlock }
    }
}

/*
 * Two dialog fragments of the same shape. A factory stores a Boolean callback, and onViewCreated
 * wires two buttons; each tap dismisses first and then reports true for the confirming button or
 * false for cancel. The callback lives only in a field, so a fragment rebuilt without newInstance
 * has none, and its taps just close it.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import app.binding.DialogUninstallProtectionLayoutBinding
import app.binding.DialogUninstallProtectionOffBinding
import app.di.BaseBindingDialogFragment
import com.base.architecture.io.R

/** Asks to turn uninstall protection on: true for "turn on", false for cancel; either closes it. */
class TurnOnDialog : BaseBindingDialogFragment<DialogUninstallProtectionLayoutBinding>() {
    /**
     * Null until newInstance sets it; the safe call then turns a tap into a plain dismiss.
     */
    private var onAnswer: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_uninstall_protection_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the base class to inflate getLayoutId's layout into this binding type;
        // any other binding throws ClassCastException.
        val views = getBinding() as DialogUninstallProtectionLayoutBinding
        views.turnOnBtn.setOnClickListener { dismiss(); onAnswer?.invoke(true) }
        views.cancelBtn.setOnClickListener { dismiss(); onAnswer?.invoke(false) }
    }

    companion object {
        /**
         * Lets Java callers write TurnOnDialog.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(onAnswer: (Boolean) -> Unit): TurnOnDialog =
            TurnOnDialog().also { it.onAnswer = onAnswer }
    }
}

/** Asks to turn uninstall protection off: true for "turn off", false for cancel; either closes it. */
class TurnOffDialog : BaseBindingDialogFragment<DialogUninstallProtectionOffBinding>() {
    private var onAnswer: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_uninstall_protection_off

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = getBinding() as DialogUninstallProtectionOffBinding
        // As in TurnOnDialog, dismiss runs before the callback, so the callback runs with this
        // dialog already closing.
        views.turnOffBtn.setOnClickListener { dismiss(); onAnswer?.invoke(true) }
        views.cancelBtn.setOnClickListener { dismiss(); onAnswer?.invoke(false) }
    }

    companion object {
        @JvmStatic
        fun newInstance(onAnswer: (Boolean) -> Unit): TurnOffDialog =
            TurnOffDialog().also { it.onAnswer = onAnswer }
    }
}

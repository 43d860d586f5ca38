package app.dialogs

import android.os.Bundle
import android.view.View
import app.binding.InfoPanelBinding
import app.di.BaseBindingDialogFragment
import com.base.architecture.io.R

/**
 * Says a security question must be set first (before uninstall protection): true for "set
 * answer", false for close; either closes it.
 */
class SecurityQuestionDialog : BaseBindingDialogFragment<InfoPanelBinding>() {
    private var onAnswer: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_set_security_question

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = getBinding() as InfoPanelBinding
        views.buttonTextView.setOnClickListener { dismiss(); onAnswer?.invoke(true) }
        views.button.setOnClickListener { dismiss(); onAnswer?.invoke(false) }
    }

    companion object {
        @JvmStatic
        fun newInstance(onAnswer: (Boolean) -> Unit): SecurityQuestionDialog =
            SecurityQuestionDialog().also { it.onAnswer = onAnswer }
    }
}

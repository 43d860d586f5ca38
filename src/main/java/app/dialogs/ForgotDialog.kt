package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import app.binding.DialogInputBinding
import com.base.architecture.io.R

/**
 * The forgot-password dialog: shows the security question text and calls back only when the
 * stored answer is typed, matched exactly as the lock overlay matches it. No stored answer lets
 * nobody in.
 */
class ForgotDialog(context: Context, private val detailText: String, private val storedAnswer: String) :
    Dialog(context) {
    lateinit var binding: DialogInputBinding
    private var onAnswered: (() -> Unit)? = null

    /** Shows the dialog; onAnswered runs once the stored answer is given. */
    fun show(onAnswered: () -> Unit) {
        this.onAnswered = onAnswered
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(-1, -2)
        binding.labelText.text = detailText
        binding.inputField.hint = context.getString(R.string.text_security_answer)
        binding.titleText.setOnClickListener { dismiss() }
        binding.valueText.setOnClickListener {
            if (storedAnswer.isNotEmpty() && binding.inputField.text.toString() == storedAnswer) {
                dismiss()
                onAnswered?.invoke()
            } else {
                binding.inputField.error = context.getString(R.string.invalid_answer)
            }
        }
    }
}

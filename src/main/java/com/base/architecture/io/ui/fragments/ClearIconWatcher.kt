package com.base.architecture.io.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import app.binding.AbstractFormBinding

/**
 * A text watcher that clears the compound drawables of [AbstractFormBinding.inputField]
 * when a text change starts at the beginning of the input.
 */

class ClearIconWatcher(
    private val binding: AbstractFormBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    /**
     * start 0 covers typing into an empty field or replacing the whole text. Edits further along
     * keep the icon.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (start == 0) {
            binding.inputField.setCompoundDrawables(
                null,
                null,
                null,
                null
            )
        }
    }
}

package com.base.architecture.io.ui.fragments

import android.content.Context
import util.showMessage

internal fun ShowMissingSourceThenDismiss(
    context: Context,
    fragment: VaultImageFragment,
) {
    showMessage(context, "Source File Doesnot Exists")
    fragment.progressDialog?.dismiss()
}

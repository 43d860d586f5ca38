package com.base.architecture.io.ui.fragments

import android.content.Context
import util.showMessage

internal fun MissingSourceDismissToast(
    fragment: VaultImageFragment,
    context: Context,
) {
    fragment.progressDialog?.dismiss()
    showMessage(context, "Source File Doesnot Exists")
}

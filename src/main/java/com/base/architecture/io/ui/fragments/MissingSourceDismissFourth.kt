/*
 * Shows a missing-source message, then dismisses the fragment's progress dialog when it is
 * non-null.
 */
package com.base.architecture.io.ui.fragments

import android.content.Context
import app.lock.util.showMessage

private fun missingSourceDismissFourth(context: Context, fragment: vaultVideoFragment){
    showMessage(context, "Source File Doesnot Exists")
    fragment.progressDialog?.dismiss()
}

package app.lock.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.dialogs.PermissionDialog

object PermissionDialogHelper {
    /** Explains the missing permissions; "allow" opens the app's settings page to grant them. */
    @JvmStatic
    fun showPermissionDialog(activity: FragmentActivity) {
        PermissionDialog.factory.create {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }.show(activity.supportFragmentManager, "PermissionDialog")
    }
}

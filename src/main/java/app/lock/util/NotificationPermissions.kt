package app.lock.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Android 13/14 version checks and the notification permission the lock service's notice needs. */
object NotificationPermissions {

    @JvmStatic fun isAndroid13OrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic fun isAndroid14OrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /**
     * Passes true at once when POST_NOTIFICATIONS is held or not needed (below Android 13);
     * otherwise asks for it and passes the user's answer back.
     */
    @JvmStatic
    fun checkNotificationPermission(activity: ComponentActivity, onResult: (Boolean) -> Unit) {
        if (!isAndroid13OrHigher() ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            onResult(true)
            return
        }
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "notificationPermission", ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            onResult(granted)
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    @JvmStatic
    fun shouldShowNotificationRationale(activity: Activity): Boolean =
        isAndroid13OrHigher() &&
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)

    @JvmStatic
    fun openNotificationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }

    /** MainActivity calls this on resume and ignores the result: there is no handle to return. */
    @JvmStatic fun getNullHandle(): Any? = null
}

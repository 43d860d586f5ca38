package app.lock.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

// Small helpers the screens and the vault tasks call.

/** True on makers whose ROMs stop apps from starting in the background unless allowed. */
object AutoStartHelper {
    private val restrictingMakers = listOf("xiaomi", "redmi", "poco", "oppo", "realme", "vivo", "letv", "honor", "huawei", "asus", "oneplus")

    fun isAutoStartRestricted() = Build.MANUFACTURER.lowercase() in restrictingMakers
}

object TimeUtils {
    /** "1.234 s" for 1234 ms. */
    fun formatDuration(millis: Long) = String.format("%d.%03d s", millis / 1000, millis % 1000)
}

/** Turns a picked content Uri into the file path behind it; null when there is none. */
object UriPathResolver {
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        }
        return null
    }

    fun resolvePath(context: Context, uri: Uri?) = getPath(context, uri)
}

object FeedbackSender {
    /** An e-mail draft about the app, in whatever mail app the user picks. */
    fun openFeedback(activity: Activity) {
        val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "$appName feedback")
        activity.startActivity(Intent.createChooser(intent, appName))
    }
}

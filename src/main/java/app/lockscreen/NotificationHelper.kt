/*
 * Builds the notification for the lock service, which opens SplashActivity when tapped.
 * buildNotification creates the notification channel first, so callers need no separate setup
 * step. The same channel id string ties the channel to the builder.
 */
package app.lockscreen

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.base.architecture.io.R
import com.base.architecture.io.ui.activity.SplashActivity

class NotificationHelper(val context: Context) {

    fun createNotificationChannel(){

        // Channels exist only from API 26; on older versions the channel id given to the builder
        // is ignored. Creating a channel that already exists does not replace its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "CHANNEL_ID_APPLOCKER_SERVICE",
                "Lock Service",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "description"
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun buildNotification(): Notification {
        createNotificationChannel()
        // With request code 0 and the same Intent, each call gets a matching PendingIntent, not a
        // separate one.
        var notificationId = 0
        val intent = Intent(context, SplashActivity::class.java)

        var notificationPendingIntent: PendingIntent? = null
        // From API 31 a PendingIntent must state its mutability, and FLAG_IMMUTABLE satisfies
        // that.
        notificationPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        val collapsedBuilder = NotificationCompat.Builder(context, "CHANNEL_ID_APPLOCKER_SERVICE")
            .setSmallIcon(R.drawable.ic_app)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.allow_us_to_locck_your_app))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(notificationPendingIntent)

        return collapsedBuilder.build()
    }

    companion object
}

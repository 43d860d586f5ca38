/*
 * Thin wrapper over the NotificationChannel constructor; that class exists only from API 26, so
 * callers need that level.
 */
package app.lockscreen;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createChannel(
            String id,
            CharSequence name,
            int importance) {
        return new NotificationChannel(id, name, importance);
    }
}

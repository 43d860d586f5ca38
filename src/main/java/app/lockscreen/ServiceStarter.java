/*
 * Starts LockService when PermissionChecker grants permission and AppUtils reports the service is
 * not already running. On API 26 and up it first tries a plain startService; if that throws
 * anything, it retries with startForegroundService and logs any further failure instead of
 * rethrowing. Below API 26 it calls startService with no catch, so an exception there reaches the
 * caller.
 */
package app.lockscreen;

import app.lock.util.AppUtils;
import app.lock.util.NotificationPermissions;

import app.overlay.PermissionChecker;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.base.architecture.io.app_lock_module.service.LockService;

public final class ServiceStarter {

    /**
     * Shared instance; the class keeps no state between calls.
     */
    public static final ServiceStarter INSTANCE = new ServiceStarter();

    public final void startLockService(Context context) {
        Log.d("ServiceStarter", "Attempting to start LockService");
        if (Build.VERSION.SDK_INT >= 26) {
            // This branch checks permission before the running state, while the other API 26+
            // branch checks the running state first. Both then run the same start-and-fallback
            // sequence.
            if (NotificationPermissions.isAndroid14OrHigher()) {
                if (PermissionChecker.instance.hasPermission(context) && !AppUtils.isLockServiceRunning(context)) {
                    Log.d("ServiceStarter", "Service is not running, starting service");
                    Intent intent = new Intent(context, LockService.class);

                    try {
                        context.startService(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();

                        // Fall back to a foreground start when a plain start is refused.
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                // The platform requires a service started this way to call
                                // startForeground shortly after it starts.
                                context.startForegroundService(intent);
                            }
                        } catch (Throwable e1) {
                            Log.e("CHECK_SERVICE_CRASH", "startService: 39 " + e1.getMessage());
                            e1.printStackTrace();
                        }
                    }
                }
            } else if (!AppUtils.isLockServiceRunning(context)) {
                if (PermissionChecker.instance.hasPermission(context)) {
                    Intent intent = new Intent(context, LockService.class);

                    try {
                        context.startService(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                context.startForegroundService(intent);
                            }
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        } else if (PermissionChecker.instance.hasPermission(context)) {
            if (!AppUtils.isLockServiceRunning(context)) {
                context.startService(new Intent(context, LockService.class));
            }
        }
    }
}

/*
 * Restarts the lock service once the device has finished booting. On the boot-completed broadcast
 * it starts the service through ServiceStarter. On Android 14 or higher it does so only when the
 * app is already exempt from battery optimizations. Any exception thrown while starting is caught
 * and logged, not propagated.
 */
package com.base.architecture.io.manager;

import app.lockscreen.ServiceStarter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.lock.util.AppUtils;
import app.lock.util.NotificationPermissions;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which never equals the boot action, so nothing runs.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
            try {
                // On newer releases the start depends on the battery-optimization exemption;
                // without it the service is not started at all.
                if (NotificationPermissions.isAndroid14OrHigher()) {
                    if (context != null && AppUtils.isIgnoringBatteryOptimizations2(context)) {
                        Log.e("CHECK_SERVICE_CRASH", "onReceive: 20");
                        ServiceStarter.INSTANCE.startLockService(context);
                    }
                } else if (context != null) {
                    ServiceStarter.INSTANCE.startLockService(context);
                }
            } catch (Exception e) {
                Log.e("CHECK_SERVICE_CRASH", "onReceive: 28 " + e.getMessage());
            }
        }
    }
}

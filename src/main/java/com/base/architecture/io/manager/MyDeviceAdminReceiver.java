/*
 * Keeps the stored uninstall-protection setting in step with the app's device-admin status.
 * Granting admin rights writes the flag as true, and revoking them writes it as false. Each
 * callback builds a new AppPreferences from the incoming context and stores it in the protection
 * field, replacing any earlier instance.
 */
package com.base.architecture.io.manager;

import app.prefs.AppPreferences;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class MyDeviceAdminReceiver extends DeviceAdminReceiver {

    /**
     * Null until the first enable or disable callback, then reassigned on every later one.
     */
    public AppPreferences protection;

    @Override
    public void onDisabled(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The framework handling runs first, and the stored flag is updated after it.
        super.onDisabled(context, intent);
        // Handle device admin disable
        protection = new AppPreferences(context);
        protection.setWriteUninstallProtectionEnabled(context, false);

        Log.d("uninstallProtection", "onDisabled: ");
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onEnabled(context, intent);

        // Handle device admin enable
        protection = new AppPreferences(context);
        protection.setWriteUninstallProtectionEnabled(context, true);
        Log.d("uninstallProtection", "onEnabled: ");

    }

}

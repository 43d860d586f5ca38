/*
 * Reports app readiness by always asking MainApplication.Companion.isAppReady(); the Application
 * passed in is not read.
 */
package com.base.architecture.io.baseclasses;

import android.app.Application;

public abstract class ApplicationExtensionsKt {
    public static final boolean isAppReady(Application $this$isAppReady) {
        return MainApplication.Companion.isAppReady();
    }
}

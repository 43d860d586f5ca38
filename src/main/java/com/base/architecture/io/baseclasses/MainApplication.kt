package com.base.architecture.io.baseclasses

import app.di.FirebaseLogTree
import app.lockscreen.AppInitializer
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

/**
 * The Application: Hilt_MainApplication builds the app component and injects it before onCreate.
 * Logs go to Firebase through FirebaseLogTree. WorkManager (ServiceCheckerWorker) starts on demand
 * from its configuration here.
 */
@HiltAndroidApp
class MainApplication : Hilt_MainApplication(), Configuration.Provider {

    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        AppInitializer.prepare()
        Timber.plant(FirebaseLogTree())
        appReady = true
    }

    companion object {
        private var appReady = false

        // True once onCreate has set the app going.
        fun isAppReady(): Boolean = appReady
    }
}

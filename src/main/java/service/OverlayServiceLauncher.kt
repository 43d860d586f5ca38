package service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.lockscreen.ServiceStarter
import com.base.architecture.io.app_lock_module.service.worker.ServiceCheckerWorker
import java.util.concurrent.TimeUnit

/**
 * Starts the lock service (through ServiceStarter, which checks the permissions and whether it
 * already runs) and keeps ServiceCheckerWorker going to restart it if the system stops it.
 */
object OverlayServiceLauncher {
    const val CHECKER_WORK = "ServiceCheckerWorker"

    fun startService(context: Context) {
        ServiceStarter.INSTANCE.startLockService(context)
        startServiceCheckerWorker(context)
    }

    /** Home's start once every permission is held: the same start, from the screen's activity. */
    @Suppress("UNUSED_PARAMETER")
    fun startCheckerDialog(activity: Activity, fragment: Fragment) {
        startService(activity)
    }

    private fun startServiceCheckerWorker(context: Context) {
        val request = PeriodicWorkRequest.Builder(ServiceCheckerWorker::class.java, 15, TimeUnit.MINUTES).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(CHECKER_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}

/*
 * A WorkManager job that, on each run, calls ServiceStarter.INSTANCE.startLockService with the
 * application context and logs when it starts and how it ends.
 */
package com.base.architecture.io.app_lock_module.service.worker;

import app.lockscreen.ServiceStarter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class ServiceCheckerWorker extends Worker {
    public ServiceCheckerWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("ServiceCheckerWorker", "doWork: Starting" );
        try {
            ServiceStarter.INSTANCE.startLockService(getApplicationContext());

            Log.d("ServiceCheckerWorker", "doWork: Completed successfully" );
        }catch (Exception e){
            Log.d("serviceStarter", "doWork: Exception : "+ e.getMessage());
        }
        // Success is returned whether or not the start call threw, so WorkManager does not retry
        // this run.
        return Result.success();
    }
}

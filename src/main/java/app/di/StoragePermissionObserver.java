/*
 * Singleton lifecycle observer that registers a storage-permission request launcher for one
 * activity held in static fields. setContext must be called before the activity reaches ON_CREATE,
 * because create registers the launcher against that activity, and registerForActivityResult must
 * run before the activity is started. On ON_DESTROY it clears both static fields once the activity
 * is fully destroyed, so the activity is not kept after it ends.
 */
package app.di;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionObserver implements LifecycleObserver {
    public static AppCompatActivity context;
    public static ActivityResultLauncher launcher;
    public static final StoragePermissionObserver INSTANCE = new StoragePermissionObserver();
    public static final String STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public final void setContext(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        context = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        registerLauncher();
    }

    public final void registerLauncher() {
        AppCompatActivity appCompatActivity = context;
        if (appCompatActivity == null) {
            // Without an earlier setContext call, this throws the uninitialized-property exception
            // naming "context".
            Intrinsics.throwUninitializedPropertyAccessException("context");
            appCompatActivity = null;
        }
        ActivityResultLauncher registered = appCompatActivity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                value -> onPermissionResult((Boolean) value));
        Intrinsics.checkNotNullExpressionValue(registered, "registerForActivityResult(...)");
        launcher = registered;
    }

    public static final void onPermissionResult(Boolean result) {
        // The result is not used.
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        // The fields are cleared only when the stored activity is itself destroyed; if a live
        // activity was stored in the meantime, its fields are kept.
        if (context != null && context.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            context = null;
            launcher = null;
        }
    }
}

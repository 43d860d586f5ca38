// Holder of the shrunk names of Hilt's ActivityRetainedComponentManager entry points.
package x7;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class b_2 {
    private b_2() {
    }

    public interface b_3 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        v7.b_2 d();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return d();
        }
    }

    public interface d_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        r7.a_2 b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b().lifecycle;
        }
    }
}

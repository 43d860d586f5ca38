// Holds Hilt's ActivityRetainedLifecycle under its shrunk name (Hilt unwraps it to dispatch onCleared).
package r7;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class a_2 {
    public final ActivityRetainedLifecycle lifecycle;

    public a_2(ActivityRetainedLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}

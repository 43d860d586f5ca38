// Holds Hilt's ViewModelLifecycle under its shrunk name.
package r7;

import dagger.hilt.android.ViewModelLifecycle;

public final class c_2 {
    public final ViewModelLifecycle lifecycle;

    public c_2(ViewModelLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}

// Holds Hilt's SavedStateHandleHolder (a final class) under its shrunk name.
package x7;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class g_2 {
    public final SavedStateHandleHolder holder;

    public g_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }
}

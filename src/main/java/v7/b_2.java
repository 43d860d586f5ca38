// Thin interface for Hilt's ActivityRetainedComponentBuilder (a = savedStateHandleHolder).
package v7;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public interface b_2 extends ActivityRetainedComponentBuilder {
    b_2 a(x7.g_2 holder);

    @Override
    default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return a(new x7.g_2(holder));
    }
}

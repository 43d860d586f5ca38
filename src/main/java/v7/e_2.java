// Thin interface for Hilt's ViewModelComponentBuilder (b = savedStateHandle, a = viewModelLifecycle).
package v7;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface e_2 extends ViewModelComponentBuilder {
    e_2 b(SavedStateHandle handle);

    e_2 a(r7.c_2 lifecycle);

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return b(handle);
    }

    @Override
    default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return a(new r7.c_2(lifecycle));
    }
}

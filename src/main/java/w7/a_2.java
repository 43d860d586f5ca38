// Thin class over Hilt's DefaultViewModelFactories, its entry points and InternalFactoryFactory.
package w7;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
        c_2 a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a().factory;
        }
    }

    public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {
        c_2 a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a().factory;
        }
    }

    // Holds the InternalFactoryFactory (a final class).
    public static final class c_2 {
        public final DefaultViewModelFactories.InternalFactoryFactory factory;

        public c_2(DefaultViewModelFactories.InternalFactoryFactory factory) {
            this.factory = factory;
        }
    }
}

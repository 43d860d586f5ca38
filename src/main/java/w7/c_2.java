// Holder of the shrunk name of Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint.
package w7;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class c_2 {
    private c_2() {
    }

    public interface c_3 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map a();

        Map b();

        @Override
        default Map getHiltViewModelMap() {
            return a();
        }

        @Override
        default Map getHiltViewModelAssistedMap() {
            return b();
        }
    }
}

// Holder of the shrunk name of Hilt's ServiceComponentManager entry point.
package x7;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class h_2 {
    private h_2() {
    }

    public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        v7.d_2 a();

        @Override
        default ServiceComponentBuilder serviceComponentBuilder() {
            return a();
        }
    }
}

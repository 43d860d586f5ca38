// Holds Hilt's ApplicationContextModule (a final class) under its shrunk name.
package y7;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class a_2 {
    public final ApplicationContextModule module;

    public a_2(ApplicationContextModule module) {
        this.module = module;
    }
}

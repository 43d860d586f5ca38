// Thin class over Hilt's DefaultViewModelFactories_InternalFactoryFactory_Factory.
package w7;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class b_2 {
    public static a_2.c_2 a(Set<String> keys, v7.e_2 builder) {
        return new a_2.c_2(DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder));
    }
}

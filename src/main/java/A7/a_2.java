// Thin class over dagger.internal.DoubleCheck: a provider that builds its value once.
package A7;

import dagger.internal.DoubleCheck;

public final class a_2 {
    public static <T> T7.a_2<T> a(T7.a_2<T> provider) {
        javax.inject.Provider<T> once = DoubleCheck.provider((javax.inject.Provider<T>) provider);
        return once::get;
    }
}

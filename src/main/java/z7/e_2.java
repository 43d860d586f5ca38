// Thin class over dagger.hilt.internal.UnsafeCasts.
package z7;

public final class e_2 {
    public static <T> T a(Object object) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(object);
    }
}

// Thin class over dagger.hilt.internal.Preconditions.
package z7;

public final class d_2 {
    public static void c(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}

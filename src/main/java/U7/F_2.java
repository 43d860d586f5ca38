package U7;

/** Shrunk name of kotlin.Unit (final there): F_2.a is Unit.INSTANCE. */
public final class F_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private F_2() {
    }
}

package i8;

/** Shrunk name of kotlin.jvm.internal.DefaultConstructorMarker (final there): a marker type, never made. */
public final class j_2 {
    private j_2() {
    }
}

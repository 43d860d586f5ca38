package collections;

import java.util.List;

/** Cut-down name of kotlin.collections.CollectionsKt, for its listOf(vararg). */
public final class Collections2 {
    private Collections2() {
    }

    public static List listOf(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}

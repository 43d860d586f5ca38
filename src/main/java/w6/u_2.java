package w6;

import com.google.common.collect.ImmutableSet;

/** Shrunk name of Guava's ImmutableSet: p() and r(e1, e2) are of(..). */
public final class u_2 {
    private u_2() {
    }

    public static <E> ImmutableSet<E> p() {
        return ImmutableSet.of();
    }

    public static <E> ImmutableSet<E> r(E e1, E e2) {
        return ImmutableSet.of(e1, e2);
    }
}

package w6;

import com.google.common.collect.ImmutableMap;

/** Shrunk name of Guava's ImmutableMap: l() and m(k1, v1, k2, v2) are of(..). */
public final class t {
    private t() {
    }

    public static <K, V> ImmutableMap<K, V> l() {
        return ImmutableMap.of();
    }

    public static <K, V> ImmutableMap<K, V> m(K k1, V v1, K k2, V v2) {
        return ImmutableMap.of(k1, v1, k2, v2);
    }
}

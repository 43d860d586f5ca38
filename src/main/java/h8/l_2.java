package h8;

/** Shrunk name of kotlin.jvm.functions.Function1. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}

package functions;

/** Cut-down name of kotlin.jvm.functions.Function2. */
public interface AdCallback<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

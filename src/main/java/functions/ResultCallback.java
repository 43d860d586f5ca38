package functions;

/** Cut-down name of kotlin.jvm.functions.Function1. */
public interface ResultCallback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}

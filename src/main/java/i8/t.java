package i8;

/** Shrunk name of kotlin.jvm.internal.Lambda. */
public abstract class t<R> extends kotlin.jvm.internal.Lambda<R> {
    public t(int arity) {
        super(arity);
    }
}

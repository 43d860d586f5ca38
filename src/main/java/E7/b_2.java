package E7;

import io.reactivex.rxjava3.disposables.Disposable;

/** Shrunk name of RxJava's Disposable: a() is dispose(), b() is isDisposed(). */
public interface b_2 extends Disposable {
    default void a() {
        dispose();
    }

    default boolean b() {
        return isDisposed();
    }
}

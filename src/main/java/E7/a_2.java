package E7;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Shrunk name of RxJava's CompositeDisposable (final there), over one: e add, b isDisposed, a dispose. */
public final class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean e(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean b() {
        return disposables.isDisposed();
    }

    public void a() {
        disposables.dispose();
    }
}

package androidx.lifecycle;

/** Shrunk name of androidx.lifecycle.MutableLiveData: l(value) is setValue. */
public class F_2<T> extends MutableLiveData<T> {
    public F_2() {
        super();
    }

    public F_2(T value) {
        super(value);
    }

    public void l(T value) {
        setValue(value);
    }
}

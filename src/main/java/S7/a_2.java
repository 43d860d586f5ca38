package S7;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Shrunk name of RxJava's Schedulers: c() is io(). */
public final class a_2 {
    private a_2() {
    }

    public static Scheduler c() {
        return Schedulers.io();
    }
}

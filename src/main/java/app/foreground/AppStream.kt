package app.foreground

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

/** The Rx stream LockService subscribes to, under its shrunk member names, over an RxJava 3 Observable. */
class AppStream<T : Any>(private val source: Observable<T>) {
    /** subscribeOn */
    fun n(scheduler: Scheduler): AppStream<T> = AppStream(source.subscribeOn(scheduler))

    /** observeOn */
    fun h(scheduler: Scheduler): AppStream<T> = AppStream(source.observeOn(scheduler))

    /** subscribe(onNext, onError) */
    fun j(onNext: (T) -> Unit, onError: (Throwable) -> Unit): E7.b_2 {
        val real = source.subscribe({ onNext(it) }, { onError(it) })
        return object : E7.b_2, Disposable by real {}
    }
}

// Stand-in for bymvvm's RxBus (me.jingbin.bymvvm, never published): messages posted under a code reach its subscribers.
package me.jingbin.bymvvm.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus private constructor() {

    private val bus = PublishSubject.create<RxBusBaseMessage>().toSerialized()

    fun post(code: Int, o: Any) = bus.onNext(RxBusBaseMessage(code, o))

    fun <T> toObservable(code: Int, eventType: Class<T>): Observable<T> =
            bus.filter { it.code == code && eventType.isInstance(it.`object`) }.map { eventType.cast(it.`object`)!! }

    companion object {
        private val defaultBus = RxBus()

        fun getDefault() = defaultBus
    }
}

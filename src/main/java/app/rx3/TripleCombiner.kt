/*
 * Combines three Observables into a stream of Triples, reusing one untyped combiner that is cast
 * to the caller's types.
 */
package app.rx3

import io.reactivex.functions.Function3
import io.reactivex.Observable

object TripleCombiner {
    private object Combiner : Function3<Any, Any, Any, Triple<Any, Any, Any>> {
        override fun apply(t1: Any, t2: Any, t3: Any): Triple<Any, Any, Any> {
            return Triple(t1, t2, t3)
        }
    }

    /**
     * RxJava emits only after every source has emitted at least once. After that it emits a new
     * Triple whenever any source emits, holding the latest value from each source.
     */
    fun <T1, T2, T3> combineLatest(
        source1: Observable<T1>,
        source2: Observable<T2>,
        source3: Observable<T3>
    ): Observable<Triple<T1, T2, T3>> {
        // The shared combiner only wraps its arguments, so the unchecked cast is safe
        return Observable.combineLatest(
            source1,
            source2,
            source3,
            Combiner as Function3<T1, T2, T3, Triple<T1, T2, T3>>
        )
    }
}

/*
 * Zips two Singles into a Pair through one shared untyped zipper. The zipper is cast to the
 * caller's types because it only wraps its arguments.
 */
package app.rx3

import io.reactivex.functions.BiFunction
import io.reactivex.Single
import io.reactivex.SingleSource

object PairZipper {
    private object Zipper : BiFunction<Any, Any, Pair<Any, Any>> {
        override fun apply(t: Any, u: Any): Pair<Any, Any> {
            return Pair(t, u)
        }
    }


    fun <T, U> zip(s1: SingleSource<T>, s2: SingleSource<U>): Single<Pair<T, U>> {
        return Single.zip(s1, s2, Zipper as BiFunction<T, U, Pair<T, U>>)
    }
}

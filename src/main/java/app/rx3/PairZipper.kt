package app.rx3

import ef.b_2
import ze.s_2
import ze.w_2

object PairZipper {
    private object Zipper : b_2<Any, Any, Pair<Any, Any>> {
        override fun apply(t: Any, u: Any): Pair<Any, Any> {
            return Pair(t, u)
        }
    }


    fun <T, U> zip(s1: w_2<T>, s2: w_2<U>): s_2<Pair<T, U>> {
        // The cast holds because the shared zipper only wraps both arguments.
        return s_2.G(s1, s2, Zipper as b_2<T, U, Pair<T, U>>)
    }
}

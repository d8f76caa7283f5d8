package app.rx3

import ef.g_2
import ze.m_2

object TripleCombiner {
    /**
     * One stateless instance serves every type combination, because it only packs its three
     * arguments into a Triple.
     */
    private object Combiner : g_2<Any, Any, Any, Triple<Any, Any, Any>> {
        override fun a(t1: Any, t2: Any, t3: Any): Triple<Any, Any, Any> {
            return Triple(t1, t2, t3)
        }
    }

    fun <T1, T2, T3> combineLatest(
        source1: m_2<T1>,
        source2: m_2<T2>,
        source3: m_2<T3>
    ): m_2<Triple<T1, T2, T3>> {
        // The shared combiner only wraps its arguments, so the unchecked cast is safe
        return m_2.g(
            source1,
            source2,
            source3,
            Combiner as g_2<T1, T2, T3, Triple<T1, T2, T3>>
        )
    }
}

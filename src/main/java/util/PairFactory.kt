/*
 * Builds a Kotlin Pair from two values, first then second.
 */
package util

object PairFactory {
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}

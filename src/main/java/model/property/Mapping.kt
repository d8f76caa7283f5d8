package model.property

import kotlin.jvm.functions.Function1

/**
 * A named reader that maps a single input of type T to a value of type V through get.
 */
interface Mapping<T, V> : Readable<V>, Function1<T, V> {

	/**
	 * Mapping source, providing values applicable as input for
	 * the [Mapping] and mapping itself.
	 */
	val source: Source<T, V>

	/**
	 * Looks and returns value for provided [input].
	 */
	fun get(input: T): V

	/**
	 * Mapping source, providing values applicable as input for
	 * the [Mapping] and mapping itself.
	 */
	interface Source<T, V> : NamedItem<V>, Function1<T, V>

}

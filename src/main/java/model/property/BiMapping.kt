package model.property

import kotlin.jvm.functions.Function2

/**
 * The two-key form of Mapping: lookup takes a D and an E and returns a V.
 */
interface BiMapping<D, E, V> : Readable<V>, Function2<D, E, V> {

	/**
	 * Mapping source, providing values applicable as input for
	 * the [BiMapping] and mapping itself.
	 */
	val source: BiSource<D, E, V>

	/**
	 * Looks and returns value for provided [d] and [e].
	 */
	fun lookup(d: D, e: E): V

	/**
	 * Mapping source, providing values applicable as input for
	 * the [BiMapping] and mapping itself.
	 */
	interface BiSource<D, E, V> : NamedItem<V>, Function2<D, E, V>

}

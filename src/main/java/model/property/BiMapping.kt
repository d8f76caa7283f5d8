package model.property

import jg.p_2

/**
 * The two-key form of Mapping: lookup takes a D and an E and returns a V.
 */
interface BiMapping<D, E, V> : Readable<V>, p_2<D, E, V> {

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
	interface BiSource<D, E, V> : NamedItem<V>, p_2<D, E, V>

}

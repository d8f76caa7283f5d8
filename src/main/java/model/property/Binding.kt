package model.property

import jg.a_2

/**
 * Name-bound [get]ter for values of type [V].
 */
interface Binding<V> : Readable<V>, a_2<V> {

	/**
	 * Returns value currently bound.
	 */
	fun get(): V

	/**
	 * Accessor part of the [Binding].
	 */
	val editor: Editor<V>

	/**
	 * Named accessor part of the binding.
	 */
	interface Editor<V> : NamedItem<V>, a_2<V>

}

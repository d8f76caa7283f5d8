package model.property

import kotlin.jvm.functions.Function0

/**
 * Name-bound [get]ter for values of type [V].
 */
interface Binding<V> : Readable<V>, Function0<V> {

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
	interface Editor<V> : NamedItem<V>, Function0<V>

}

package model.property

/**
 * Named value, bearing [String] typed [name].
 */
interface Named<R> {

	/**
	 * Bound name.
	 */
	val name: String
}

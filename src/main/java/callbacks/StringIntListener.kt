/*
 * Single-method callback taking two strings and an int position.
 */
package callbacks

fun interface StringIntListener {
    fun onTextSelected(arg1: String, arg2: String, pos: Int)
}

/*
 * Returns age only when it is under 18, so 17 gives 17 and 18 gives null.
 */
package app.util

fun minorAgeOrNull(age: Int): Int? = if (age < 18) age else null

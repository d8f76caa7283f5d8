/*
 * Gives defaultText when the receiver is null or empty, else the receiver.
 */
package pl.draribex.mobile.tv.utils

fun String?.orDefault(defaultText: String) = if (isNullOrEmpty()) defaultText else this!!

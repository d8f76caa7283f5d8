/*
 * True when at least one list in the map is non-empty; an empty map gives false.
 */
package pl.draribex.mobile.tv.ui.gui.search

fun Map<*, List<*>>.hasAnyItems(): Boolean = values.flatten().isNotEmpty()

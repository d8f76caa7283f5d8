/*
 * Single-method callback taking the new sorting type; usable as a lambda.
 */
package app.ui.grid

import catalog.util.AbstractSortingType

fun interface SortListener {
    fun onSortChanged(sortingType: AbstractSortingType)
}

/*
 * Returns new instances of the six sort options in fixed order on each call.
 */
package catalog.util

internal fun sortingTypes(): List<AbstractSortingType> {
    return listOf(
        TitleAscendingSort(),
        TitleDescendingSort(),
        YearAscendingSort(),
        YearSortingType(),
        CreatedAtAscSorting(),
        CreatedAtDescSorting()
    )
}

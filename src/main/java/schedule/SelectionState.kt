package schedule

/**
 * The sorting selection a catalog screen keeps (CatalogItemAction.sortingState); nothing in it is
 * read yet.
 */
class SelectionState

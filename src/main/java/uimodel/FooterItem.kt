package uimodel

/**
 * The footer row at the end of a catalog; it is not counted as an item of the grid.
 */
class FooterItem

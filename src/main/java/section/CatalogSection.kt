package section

/**
 * Fixed sizing of the catalog's sections: the view type the rows are built for, the height of one
 * section row and the height of the whole catalog block (used by the EPG container).
 */
interface CatalogSection {
    val viewType: SectionViewType
    val height: Int
    fun getCatalogHeight(): Int
}
